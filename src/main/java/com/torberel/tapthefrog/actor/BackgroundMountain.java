package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de lam background cua game
 */

public class BackgroundMountain extends Actor {

    float speed;
    Boolean ischangspeed = false;
    MoveToAction action;
    /*Ham khoi tao*/
    public BackgroundMountain(float x,float y){
        setPosition(x,y);
        // The duration is so long that the background barely moves until changespeed gives it a
        // real duration.
        action = Actions.moveTo(getX(),-270, 100000000000000f);
        addAction(action);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        /* Dat lai thoi gian di chuyen cho background*/
        if(ischangspeed){
            // The new move starts from the current position, so speed is the time left to reach y
            // = -270; from y = -100 with speed 10 it covers 170 units in 10 seconds.
            removeAction(action);
            action = Actions.moveTo(getX(),-270,speed);
            addAction(action);
            ischangspeed = false;
        }
    }
    /*Ham de dat lai van toc di chuyen cho background*/
    public void changespeed(float mspeed){
        speed = mspeed;
        ischangspeed = true;
    }

    /*Ham de dat lai background ve vi tri ban dau*/
    public void restart(){
        // x also goes back to 0, whatever x the constructor was given.
        setPosition(0,0);
        removeAction(action);
        action = Actions.moveTo(getX(),-270,100000000000000000f);
        addAction(action);
    }

    /*Ham draw*/
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(getColor().r,getColor().g,getColor().b,getColor().a);
        batch.draw(MyGame.backgroundmountain,getX(),getY());
    }
}
