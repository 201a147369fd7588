/*
 * A 70x70 button drawn with MyGame's shared rate texture that, on touch-down, asks the libGDX
 * backend to open the game's Play Store page.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de lam nut danh gia, mo trang cua game tren store
 */

public class ButtonRate extends Actor {

    public ButtonRate(float x,float y){
        setWidth(70);
        setHeight(70);
        setPosition(x,y);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The link goes to the platform through libGDX; TrafficGameTest checks that the
                // activity then starts an intent carrying this same address.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.dravetra.tapthefrog");
                return true;
            }
        });
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(MyGame.textureButtonRate,getX(),getY(),getWidth(),getHeight());
    }
}
