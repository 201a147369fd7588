/*
 * A 60x60 frog that starts falling as soon as it is built, moving straight down to y=-100 over the
 * given seconds through a scene2d moveTo action, and sets clicked when touched. Stt holds the
 * order number its creator passes in.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de tao ra con ech roi tu tren xuong
 */

public class Frog extends Actor {

    public boolean clicked = false;
    public int Stt;
    private Rectangle bounds = new Rectangle();

    public Frog(float x,float y,float time,int stt){
        setWidth(60);
        setHeight(60);
        // x is the lane's center, so half the width is taken off: x=60 puts the left edge at 30.
        setPosition(x-getWidth()/2,y);
        Stt = stt;
        // moveTo starts from the current position, so speed depends on the start height: from
        // y=800 over 4 s the frog drops (800+100)/4 = 225 units per second.
        addAction(Actions.moveTo(getX(),-100,time));
        // The event is not stopped, so TrafficGame's listener still sees this touch.
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                clicked = true;
                return true;
            }
        });
    }

    public Rectangle getBounds() {
        // Refreshes one reused Rectangle from the current position, so a caller holding an earlier
        // result sees it change on the next call.
        return bounds.set(getX(),getY(),getWidth(),getHeight());
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(MyGame.texturefrog,getX(),getY(),getWidth(),getHeight());
    }
}
