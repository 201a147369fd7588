/*
 * Draws MyGame's shared backgroundScore texture stretched to a fixed 110x37 box at the given
 * position; it has no listener, so it only paints.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de lam nen cho diem so
 */

public class BackgroundScore extends Actor {

    public BackgroundScore(float x,float y){
        setWidth(110);
        setHeight(37);
        setPosition(x,y);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(MyGame.backgroundScore,getX(),getY(),getWidth(),getHeight());
    }
}
