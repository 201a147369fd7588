/*
 * Actor that paints MyGame.background: the constructor places it at the origin, but draw always
 * stretches the texture to 480 by 800 at the actor's position.
 */
package com.torberel.tapthefrog;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class InfiniteScrollBg extends Actor {

	public InfiniteScrollBg(float width, float height) {
        setWidth(width);
        setHeight(height);
        setPosition(0, 0);
    }

	@Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Render Actor
        batch.draw(MyGame.background, getX(), getY(), MyGame.WIDTH, MyGame.HEIGHT);
    }
}
