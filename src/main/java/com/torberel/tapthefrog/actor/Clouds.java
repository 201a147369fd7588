/*
 * Scrolls a pair of cloud images leftward forever: the actor slides to x = -320 over 25 seconds,
 * then snaps back to x = 560 and repeats.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.torberel.tapthefrog.MyGame;

/**
 * Class nay dung de lam dam may tren bau troi
 */

public class Clouds extends Actor {

    MoveToAction ac0,ac1;
    /*Ham khoi tao*/

    public Clouds(float x,float y){
        setWidth(160);
        setHeight(85);
        setPosition(x,y);
        ac0 = Actions.moveTo(-320,getY(),25);
        // With no duration given, this move completes in one frame, acting as an instant jump back
        // to the right.
        ac1 = Actions.moveTo(560,getY());
        addAction(Actions.forever(Actions.sequence(ac0,ac1)));
    }

    /*Ham draw*/
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Both images follow the actor's x, offset by -100 and +200, so they stay 300 pixels
        // apart.
        batch.draw(MyGame.textureclound,getX()-100,getY(),getWidth(),getHeight());
        batch.draw(MyGame.texturecloundgroup,200+getX(),getY()+100,getWidth(),getHeight());
    }
}
