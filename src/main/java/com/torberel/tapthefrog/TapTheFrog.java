/*
 * Game entry point that loads twelve textures into its own static fields, builds a GameScreen with
 * the ads callback and shows it, and on shutdown disposes the same twelve textures and the screen.
 * Its statics are separate from MyGame's, so code that reads MyGame.background does not see this
 * class's background.
 */
package com.torberel.tapthefrog;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class TapTheFrog extends Game {

	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	private IActivityRequestHandler myRequestHandler;
	public static Texture texturefrog,texturevienngang,textureviendoc,background,backgroundScore, textureGameover,textureplaygame,textureclound,texturecloundgroup,textureboderleft,textureboderright,animationfrog;
    private GameScreen gameScreen;

	public TapTheFrog(IActivityRequestHandler handler) {		
        this.myRequestHandler = handler;       
    }

	@Override
	public void create () {
		// Turns off the power-of-two size check; it has to come before the Texture constructors
		// below.
		Texture.setEnforcePotImages(false);
		texturefrog = new Texture("ech.png");
		texturevienngang = new Texture("vien_ngang.png");
		textureviendoc = new Texture("vien_doc.png");
		background = new Texture("bg.png");
		backgroundScore = new Texture("live.png");
		textureGameover = new Texture("gameover.png");
		textureplaygame = new Texture("playgame.png");
		textureclound = new Texture("may2.png");
		texturecloundgroup = new Texture("mgroup.png");
		textureboderleft = new Texture("bg_trai.png");
		textureboderright = new Texture("bg_phai.png");
		animationfrog = new Texture(Gdx.files.internal("animationfrog.png"));
		// Created after the textures, so all of them are loaded before the screen is shown.
		gameScreen = new GameScreen(myRequestHandler);
		setScreen(gameScreen);
	}

	@Override
	public void dispose () {
		texturefrog.dispose();
		texturevienngang.dispose();
		textureviendoc.dispose();
		background.dispose();
		backgroundScore.dispose();
		textureGameover.dispose();
		textureplaygame.dispose();
		textureclound.dispose();
		texturecloundgroup.dispose();
		textureboderleft.dispose();
		textureboderright.dispose();
		animationfrog.dispose();
		gameScreen.dispose();
	}
}
