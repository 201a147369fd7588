/*
 * Builds a stage of MyGame's fixed size, puts one TrafficGame actor on it and sends all input to
 * that stage. Each frame clears to black, advances every actor by the frame delta, then draws
 * them. Disposing the screen disposes the stage.
 */
package com.torberel.tapthefrog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The one screen: a 480x800 stage holding the TrafficGame table.
 */
public class GameScreen implements Screen {

    private Stage stage;

    public GameScreen(IActivityRequestHandler handler) {
        stage = new Stage(MyGame.WIDTH, MyGame.HEIGHT, true);
        stage.addActor(new TrafficGame(handler));
        // Without this, touches never reach the stage, so no button or frog listener would fire.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // Acting before drawing means each frame shows positions already moved by this delta.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Resets the virtual size to the same width and height whatever the window size; the true
        // flag keeps the aspect ratio.
        stage.setViewport(MyGame.WIDTH, MyGame.HEIGHT, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
