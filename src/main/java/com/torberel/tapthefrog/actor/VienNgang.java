package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de tao ra mot vien ngang trang chay xuong
 */

public class VienNgang extends Actor {

    private Rectangle bounds = new Rectangle();

    public VienNgang(float x,float y,float time,float toY){
        setWidth(MyGame.WIDTH);
        setHeight(5);
        setPosition(x,y);
        // A bar crossing a frog must not take the touch meant for the frog.
        setTouchable(Touchable.disabled);
        addAction(Actions.moveTo(x,toY,time));
    }

    public Rectangle getBounds() {
        return bounds.set(getX(),getY(),getWidth(),getHeight());
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(MyGame.texturevienngang,getX(),getY(),getWidth(),getHeight());
    }
}
