/*
 * A 70x70 replay button that does nothing itself on touch: it only raises the public isclick flag,
 * which the owning code must read and act on.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de lam nut choi lai
 */

public class ButtonReplay extends Actor {

    /**
     * Set by every touch-down and never cleared in this class, so a second press looks the same as
     * the first until the owner resets it.
     */
    public boolean isclick = false;

    public ButtonReplay(float x,float y){
        setWidth(70);
        setHeight(70);
        setPosition(x,y);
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
        batch.draw(MyGame.textureButtonplay,getX(),getY(),getWidth(),getHeight());
    }
}
