/*
 * Game entry point that loads every image into shared static Texture fields, then hands the ads
 * callback to a GameScreen and shows it. Other classes read these statics directly, as
 * InfiniteScrollBg does with background, so they hold loaded textures only between create and
 * dispose. dispose releases each texture loaded in create, along with the screen.
 */
package com.torberel.tapthefrog;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class MyGame extends Game {

	/**
	 * Fixed logical size in pixels, 480 wide by 800 high; InfiniteScrollBg draws the background at
	 * exactly this size.
	 */
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	private IActivityRequestHandler myRequestHandler;
	/**
	 * Static, so one set is shared by all code in the process; each create assigns fresh textures
	 * to them.
	 */
	public static Texture texturefrog,texturevienngang,textureviendoc,background,backgroundScore, textureGameover,textureplaygame,textureclound,texturecloundgroup,textureboderleft,textureboderright,animationfrog,
	texturebatech,textureButtonplay,backgroundmountain,textureStart, textureGameovername, textureboderbottom, textureButtonRate, textureButtonShare, textureButtonOut, textureKetThuc;
	public static Texture textureBatDau;
    private GameScreen gameScreen;

	public MyGame(IActivityRequestHandler handler) {		
        this.myRequestHandler = handler;       
    }

	@Override
	public void create () {
		// Must run before any Texture is built so images whose sides are not powers of two can
		// load.
		Texture.setEnforcePotImages(false);
		texturefrog = new Texture("ech.png");
		texturevienngang = new Texture("vien_ngang.png");
		textureviendoc = new Texture("vien_doc.png");
		background = new Texture("bgsky.png");
		backgroundmountain = new Texture("bghouse.png");
		backgroundScore = new Texture("bgscore.png");
		textureGameover = new Texture("gameover.png");
		textureGameovername = new Texture("gameovername.png");
		textureplaygame = new Texture("playgame.png");
		textureclound = new Texture("may2.png");
		texturecloundgroup = new Texture("mgroup.png");
		textureboderleft = new Texture("bg_trai.png");
		textureboderright = new Texture("bg_phai.png");
		textureboderbottom = new Texture("bg_duoi.png");
		animationfrog = new Texture(Gdx.files.internal("animationfrog.png"));
		textureButtonplay = new Texture("play2.png");
		textureButtonShare = new Texture("chiase.png");
		textureButtonOut = new Texture("thoat.png");
		textureButtonRate = new Texture("danhgia.png");
		texturebatech = new Texture("batech2.png");
		textureKetThuc = new Texture("ketthuc.png");
		textureStart = new Texture("start.png");
		textureBatDau = new Texture("batdau.png");
		// Built last, so the screen is created only once every static texture is loaded.
		gameScreen = new GameScreen(myRequestHandler);
		setScreen(gameScreen);
	}

	@Override
	public void dispose () {
		texturefrog.dispose();
		texturevienngang.dispose();
		textureviendoc.dispose();
		background.dispose();
		backgroundmountain.dispose();
		backgroundScore.dispose();
		textureGameover.dispose();
		textureplaygame.dispose();
		textureclound.dispose();
		texturecloundgroup.dispose();
		textureboderleft.dispose();
		textureboderright.dispose();
		animationfrog.dispose();
		gameScreen.dispose();
		textureboderbottom.dispose();
		textureGameovername.dispose();
		textureButtonRate.dispose();
		textureButtonplay.dispose();
		textureButtonShare.dispose();
		textureButtonOut.dispose();
		texturebatech.dispose();
		textureKetThuc.dispose();
		textureStart.dispose();
		textureBatDau.dispose();
	}
}
