/*
 * Draws five lines of white how-to-play text at fixed positions, in English when language is 0 and
 * Vietnamese for any other value.
 */
package com.torberel.tapthefrog.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * class hien thi ra huong dan cua game
 */

public class Instructions extends Actor {
    int language = 0;
    BitmapFont font;
    //ham khoi tao
    public Instructions(int language) {
        setPosition(0,0);
        this.language = language;
        font = new BitmapFont(Gdx.files.internal("data/fontdfg.fnt"),
                Gdx.files.internal("data/fontdfg.png"), false);
        font.setScale(0.8f);//Set kich thuoc
        font.setColor(Color.WHITE);//set mau
    }
    //ham draw
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The strings are rebuilt on every draw call; language is set only in the constructor, so
        // the same branch runs each frame.
        String mInstructions,mInstructions2,mInstructions3,mInstructions4,mInstructions5; //Khai bao string
        //Kiem tra ngon ngu
        if(language==0){
            mInstructions = "Tap on the Frog that appear on screen from top";
            mInstructions2 = "to bottom at a growing. Only the frog is safe.";
            mInstructions3 = "All the other very dangerous.";
            mInstructions4 = "Tap the Start button to begin.";
            // The English text has only four lines, so the fifth is left empty and the fifth draw
            // call renders nothing.
            mInstructions5 = "";
        }else
        {
            mInstructions = "Chạm vào những con ếch trôi dọc từ trên xuống";
            mInstructions2 = "dưới với tốc độ tăng dần theo số điểm đạt được,";
            mInstructions3 = "không được nhảy cóc.";
            mInstructions4 = "Nếu chạm ra ngoài, bạn sẽ bị thua cuộc.";
            mInstructions5 = "Chạm vào nút Bắt đầu để chơi.";
        }

        //Ve chu
        font.draw(batch,mInstructions,40,590);
        // Each line sits 35 pixels below the previous one, from y = 590 down to y = 450, all
        // starting at x = 40.
        font.draw(batch,mInstructions2,40,555);
        font.draw(batch,mInstructions3,40,520);
        font.draw(batch,mInstructions4,40,485);
        font.draw(batch,mInstructions5,40,450);
    }
}
