/*
 * A 150x60 start button that raises the public isclick flag on touch-down and picks one of two
 * textures by the language code it is given.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de lam nut bat dau choi
 */

public class ButtonStart extends Actor {

    /**
     * Only ever set here, never cleared; the owner polls and resets it.
     */
    public boolean isclick = false;
    int language;

    public ButtonStart(float x,float y,int language){
        setWidth(150);
        setHeight(60);
        setPosition(x,y);
        this.language = language;
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isclick = true;
                return true;
            }
        });
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Language 0 draws textureStart; any other value, negatives included, draws textureBatDau.
        batch.draw(language==0 ? MyGame.textureStart : MyGame.textureBatDau,getX(),getY(),getWidth(),getHeight());
    }
}
