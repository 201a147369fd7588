/*
 * Draws a frame 25 pixels wide along the left, right and bottom screen edges, always at fixed
 * screen coordinates, whatever the actor's position.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de lam vien cho game
 */

public class Border extends Actor {

    /*Ham khoi tao*/
    public Border(){
        setWidth(25);
        setHeight(MyGame.HEIGHT);
        setPosition(0,0);
    }

    /*Ham draw*/
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(MyGame.textureboderleft,0,0,getWidth(),getHeight());
        // The right strip reuses the actor's 25-pixel width, so starting it at WIDTH-25 keeps it
        // flush with the right edge.
        batch.draw(MyGame.textureboderright,MyGame.WIDTH-25,0,getWidth(),getHeight());
        batch.draw(MyGame.textureboderbottom,0,0,640,25);
    }
}
