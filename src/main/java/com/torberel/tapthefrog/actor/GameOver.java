/*
 * Shows the end-of-game panel: a title image, a banner image, the last score and the best score,
 * in English when language is 0 and Vietnamese for any other value. Both scores are turned into
 * strings once in the constructor, so the panel shows a fixed snapshot and a new actor is needed
 * for new numbers. Three fonts are loaded from the same font files and differ only in scale and
 * colour; dispose releases all three.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.torberel.tapthefrog.MyGame;

/**
 * class nay de lam man hinh gameover ket thuc tro choi
 */

public class GameOver extends Actor {
    int language = 0;
    String bestscore,score;
    BitmapFont font,font2,font3;
    /*Ham khoi tao*/
    public GameOver(int hscore,int hbestscore, int language){
        setPosition(0,0);
        bestscore = "" + hbestscore;
        score = "" + hscore;
        this.language = language;
        font = new BitmapFont(Gdx.files.internal("data/fontover.fnt"),
                Gdx.files.internal("data/fontover.png"), false);
        // This font, at scale 0.35, draws only the best-score line.
        font.setScale(0.35f);
        font.setColor(Color.BLACK);

        font2 = new BitmapFont(Gdx.files.internal("data/fontover.fnt"),
                Gdx.files.internal("data/fontover.png"), false);
        // font2 and font3 share the 0.6 by 0.5 scale so the black label and the red score number
        // match in size.
        font2.setScale(0.6f,0.5f);
        font2.setColor(Color.BLACK);

        font3 = new BitmapFont(Gdx.files.internal("data/fontover.fnt"),
                Gdx.files.internal("data/fontover.png"), false);
        font3.setScale(0.6f,0.5f);
        font3.setColor(Color.RED);

    }
    /*Frees the fonts when a new game-over screen replaces this one*/
    public void dispose(){
        font.dispose();
        font2.dispose();
        font3.dispose();
    }
    /*ham draw*/
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        String mScore,mBestScore;
        if(language==0){
            mScore = "Score: ";
            mBestScore = "Best: "+bestscore;
            batch.draw(MyGame.textureGameovername,140,650,213,60);
            batch.draw(MyGame.textureGameover,45,550,400,90);
            font2.draw(batch,mScore,135,450);
            font3.draw(batch,score,315,450);
            font.draw(batch,mBestScore,180,370);
        }
        else {
            mScore = "Điểm: ";
            mBestScore = "Kỷ lục: "+bestscore;
            batch.draw(MyGame.texturebatech,140,650,213,60);
            batch.draw(MyGame.textureKetThuc,45,550,400,90);
            font2.draw(batch,mScore,135,450);
            // The score's x is 310 here and 315 in the English branch, each placed after its own
            // label.
            font3.draw(batch,score,310,450);
            font.draw(batch,mBestScore,170,370);
        }
    }
}
