/*
 * Draws a thin vertical strip that slides down forever: it moves to y = 0 over
 * Constants.Viendoc_speedbegin seconds, then jumps instantly to y = 400 and repeats. changespeed
 * only records a new duration; the next act call applies it to the downward move.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.torberel.tapthefrog.Constants;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de tao ra mot vien doc trang
 */

public class VienDoc extends Actor {

    float speed;
    Boolean ischangspeed = false;
    MoveToAction ac0,ac1;
    /*Ham khoi tao*/
    public VienDoc(float x,float y){
        setWidth(160);
        setHeight(85);
        setPosition(x,y);
        ac0 = Actions.moveTo(getX(),0,Constants.Viendoc_speedbegin);
        ac1 = Actions.moveTo(getX(),400);
        addAction(Actions.forever(Actions.sequence(ac0,ac1)));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        /* Dat lai thoi gian di chuyen xuong cho vien doc*/
        if(ischangspeed){
            // Changing the duration of the existing action keeps the loop running; a move already
            // under way measures its progress against the new duration.
            ac0.setDuration(speed);
            ischangspeed = false;
        }
    }

    public void changespeed(float mspeed){
        speed = mspeed;
        ischangspeed = true;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Drawn 400 below y, the strip spans -400 to 800 when y = 0 and 0 to 1200 when y = 400.
        batch.draw(MyGame.textureviendoc,getX(),getY()-400,7,1200);
    }
}
