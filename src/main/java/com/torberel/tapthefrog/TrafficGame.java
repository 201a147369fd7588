/*
 * Runs one tap-the-frog round as a scene2d Table. It builds and layers the backgrounds, buttons,
 * lanes and score text, and switches between the start or replay screen and play. Each frame, act
 * resets state when start or replay was tapped; during play it spawns frogs on a timer into one of
 * four lanes, each with a new bar, and frogs must be tapped in spawn order before they fall too
 * low. A wrong-order tap, a tap while no frog is clicked, or a missed frog sets isgameover, and
 * the next frame tears down the play actors, saves a higher best score to Preferences and shows
 * the game-over screen. The touch listener, act and spawnFrog share the score, level, timing
 * fields and the frog and bar lists.
 */
package com.torberel.tapthefrog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.torberel.tapthefrog.actor.BackgroundMountain;
import com.torberel.tapthefrog.actor.BackgroundScore;
import com.torberel.tapthefrog.actor.Border;
import com.torberel.tapthefrog.actor.ButtonBack;
import com.torberel.tapthefrog.actor.ButtonRate;
import com.torberel.tapthefrog.actor.ButtonReplay;
import com.torberel.tapthefrog.actor.ButtonStart;
import com.torberel.tapthefrog.actor.Clouds;
import com.torberel.tapthefrog.actor.Frog;
import com.torberel.tapthefrog.actor.GameOver;
import com.torberel.tapthefrog.actor.Instructions;
import com.torberel.tapthefrog.actor.VienDoc;
import com.torberel.tapthefrog.actor.VienNgang;

import java.util.Iterator;

public class TrafficGame extends Table {
	Sound soundStrack;
    /**
     * Passed to every new Frog and bar; it stays null until a start or replay sets it, and
     * spawnFrog lowers it as the game speeds up.
     */
    Float timelevel;
    /**
     * Gap between spawns in nanoseconds, because act compares it with TimeUtils.nanoTime() minus
     * lastFrogTime.
     */
    Float timeshowfrog;
    private long lastFrogTime = 0;
    /**
     * X positions of the four lanes, 120 apart; spawnFrog picks one of them at random for each
     * frog.
     */
    public final float lane3 = 420f;
	public final float lane2 = 300f;
	public final float lane1 = 180f;
	public final float lane0 = 60f;
	/**
	 * Counts correct taps, and so also equals the Stt that the next tapped frog must carry.
	 */
	int score = 0;
    Boolean isgameover=false;
    Boolean clickexactly= false;
    private Boolean isstart=false;
	int level=0;//use to change time creating new frog
	/**
	 * Speed-up steps taken in the current level, counted from 1.
	 */
	int countfroglevelup=1;
	/**
	 * Stt handed to the next spawned frog, so frogs are numbered 0, 1, 2 in spawn order.
	 */
	int countfrog=0;
	int language=0;
	int countshowinstructs=0;
	Preferences prefs;
	private IActivityRequestHandler myRequestHandler;
	Float timelevelbegin;
	Float timeshowfrogbegin;

    private InfiniteScrollBg backgroundSky;
    private BackgroundScore backgroundscore;
    private BackgroundMountain backgroundmoutain;
    private ButtonReplay buttonreplay;
    private ButtonRate buttonrate;
    private ButtonBack buttonback;
    private ButtonStart buttonstart;
    GameOver gameover ;
    private VienDoc viendoc1,viendoc2,viendoc3;
    Clouds clounds;
    Border boder;
    private Instructions instructions;
	private Array<Frog> frogs;
	private Array<VienNgang> ListVienNgang;
	private ShowTextScore  textscore ;
    Sound sound;
    private boolean statusAudio;
    int bestscore;
    public TrafficGame(IActivityRequestHandler handler) {
        prefs = Gdx.app.getPreferences(Config.SHARE_DATA);
        myRequestHandler = handler;
        myRequestHandler.showAds(true);

        setBounds(0, 0, MyGame.WIDTH, MyGame.HEIGHT);
        setClip(true);
        // Prepending "0" turns a stored "1" into "01", which parses to 1; 0 selects the English
        // score label and any other value selects the Vietnamese one.
        language = Integer.parseInt("0"+prefs.getString(Config.SHARE_LANGUAGE).trim());
        countshowinstructs = prefs.getInteger(Config.COUNT_SHOW_INSTRUCTIONS,0);
        timelevelbegin = Constants.timelevelbegin;
        timeshowfrogbegin = Constants.timeshowfrogbegin;
        // all game assets are added to the group in this constructor
        backgroundSky = new InfiniteScrollBg(getWidth(), getHeight());

        backgroundscore= new BackgroundScore(185,763);
        backgroundmoutain = new BackgroundMountain(0,0);
        buttonreplay = new ButtonReplay(100,200);
        buttonrate = new ButtonRate(210,200);
        buttonback = new ButtonBack(325,200);
        buttonstart = new ButtonStart(280,50,language);

        gameover = new GameOver(score,bestscore,language);
        viendoc1 = new VienDoc(120,400);
        viendoc2 = new VienDoc(240,400);
        viendoc3 = new VienDoc(360,400);
        clounds = new Clouds(350,400);
        boder = new Border();
        instructions = new Instructions(language);

        // Children draw in the order they are added, so the sky is at the back and each later
        // actor is drawn over the earlier ones.
        addActor(backgroundSky);
        addActor(clounds);
        addActor(backgroundmoutain);
        addActor(boder);
        addActor(buttonstart);
        // Instructions appear only on the first nine constructions; the count is flushed at once
        // so it persists across launches.
        if (countshowinstructs<9){
            addActor(instructions);
            countshowinstructs = countshowinstructs +1;
            prefs.putInteger(Config.COUNT_SHOW_INSTRUCTIONS,countshowinstructs);
            prefs.flush();
        }


        frogs = new Array<Frog>();
        ListVienNgang = new Array<VienNgang>();
        textscore = new ShowTextScore(210,795);
        addActor(backgroundscore);
        addActor(textscore);
        lastFrogTime = TimeUtils.nanoTime();
        System.out.println("last time : " + lastFrogTime);
        sound = Gdx.audio.newSound(Gdx.files.internal("echkeu.mp3"));
        statusAudio = prefs.getBoolean(Config.SHARE_STATUS_AUDIO,true);
        // Fires on any touch inside the table, whether or not a game is running; it only sets a
        // flag, and act acts on it.
        addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { //x,y la toa do so voi goc trai phia duoi man hinh
				clickexactly = false;
                Iterator<Frog> iter = frogs.iterator();
                while (iter.hasNext()) {
                    Frog frog = iter.next();
                    if (frog.clicked) {
                        clickexactly = true;
					}
				}
				if (!clickexactly){
                    isgameover = true;
				}
                return true;
            }
        });
        bestscore = prefs.getInteger(Config.SHARE_SCORE, 0);

		// Drops the instructions 10 seconds after construction even if no game has started; a
		// start removes them sooner.
		Timer.schedule(new Timer.Task() {
						   @Override
						   public void run() {
							   removeActor(instructions);
						   }
					   }
				, 10
		);
	}
	@Override
    public void act(float delta) {
        super.act(delta);

        if (buttonreplay.isclick || buttonstart.isclick){
            // Resetting to 0 makes the first frog's Stt match the starting score of 0.
            countfrog =0;
            removeActor(buttonstart);
            removeActor(buttonreplay);
            removeActor(gameover);
            removeActor(buttonrate);
            removeActor(buttonback);
            removeActor(instructions);
            isstart=true;
            // The teardown takes bars off the stage but leaves them in this list, so it is emptied
            // here before new bars are added.
            ListVienNgang.clear();
            Addviendoc();
            buttonreplay.isclick =false;
            buttonstart.isclick =false;
            // Clears any flag set by earlier taps, since the listener reports a miss whenever no
            // frog is clicked.
            isgameover = false;
            score = 0;
            level = 0;
            countfroglevelup = 1;
            timelevel = timelevelbegin;
            timeshowfrog = timeshowfrogbegin;
            viendoc1.changespeed(Constants.Viendoc_speedbegin);
            viendoc2.changespeed(Constants.Viendoc_speedbegin);
            viendoc3.changespeed(Constants.Viendoc_speedbegin);
            backgroundmoutain.changespeed(100f);
        }
		if (isstart){
            if (!isgameover) {
                myRequestHandler.showAds(false);
                // check if we need to create a new frog
                if (TimeUtils.nanoTime() - lastFrogTime > timeshowfrog) spawnFrog();
                Iterator<Frog> iter = frogs.iterator();
				Iterator<VienNgang> itervienngang = ListVienNgang.iterator();
                while (iter.hasNext()) {
                    Frog frog = iter.next();
					// spawnFrog appends one bar per frog, and only frogs are taken out of their
					// list while a game runs, so the bar list is never shorter and next() always
					// has an element.
					VienNgang vienngang = itervienngang.next();
					// Worked example: frogs carry Stt 0, 1, 2; with score 1, tapping Stt 1 raises
					// the score to 2, but tapping Stt 2 first ends the game.
					if (frog.clicked) {
						if (statusAudio) sound.play(1f);
						if (score==frog.Stt){
							score++;
                            textscore.act(score);
						}else {
                            isgameover = true;
                        }
                        // A clicked frog leaves the list whether the tap was right or wrong, so it
                        // is never counted twice.
                        iter.remove();
						removeActor(frog);
					}else {
                        // An untapped frog whose top drops below y 90 counts as missed and ends
                        // the game.
                        if (frog.getBounds().y + frog.getHeight() < 90f) {
                            iter.remove();
                            removeActor(frog);
                            isgameover = true;
                        }
                    }
					// A bar whose top has passed below the screen leaves the stage but stays in
					// the list until the next start clears it.
					if (vienngang.getBounds().y + vienngang.getHeight() < 0f){
						vienngang.remove();
						removeActor(vienngang);
					}
                }
            } else {
                // This branch runs in a single frame, because isstart is set to false further down
                // and play stops being processed.
                myRequestHandler.showAds(true);
				removeActor(backgroundscore);
                removeActor(textscore);
                removeActor(viendoc1);
                removeActor(viendoc2);
                removeActor(viendoc3);
                Iterator<Frog> iter = frogs.iterator();
				Iterator<VienNgang> itervienngang = ListVienNgang.iterator();
                while (iter.hasNext()) {
                    Frog frog = iter.next();
                    iter.remove();
					removeActor(frog);
                }
				while (itervienngang.hasNext()) {
					VienNgang vienngang = itervienngang.next();
					vienngang.remove();
					removeActor(vienngang);
				}
                addActor(buttonreplay);
                isstart =false;
                backgroundmoutain.restart();


                // The stored best changes only when beaten, and the flush writes it at once.
                if (score > bestscore){
                    bestscore = score;
                    prefs.putInteger(Config.SHARE_SCORE, bestscore);
                    prefs.flush();
                }
                // Score and best are passed at construction, so a new screen is built for each
                // game over, and the old one's fonts are freed.
                gameover.dispose();
                gameover = new GameOver(score,bestscore,language);

                addActor(gameover);
                addActor(buttonrate);
                addActor(buttonback);

            }
        }
    }

    /**
     * Puts the three lanes back on stage for each game; the game-over teardown takes them off.
     */
    private void Addviendoc() {
	    addActor(viendoc1);
	    addActor(viendoc2);
	    addActor(viendoc3);
    }

	private void spawnFrog() {
        // Speed-up runs only while level is below 6 and behind score/30; from level 6 on, up would
        // reach 6, where fall time, spawn gap and lane speed all drop to zero. At score 30 on level 0,
        // one spawn gives up = 0 + 1*0.2 = 0.2, so the spawn gap drops by 16,000,000 ns, timelevel
        // by 0.1 and lane speed to 1.16.
        if (level<6 && level != score/30){
            // Step limits are 6 for levels 0 and 1, 5 for levels 2 and 3, and 4 for levels 4 and
            // 5. Since the counter starts at 1, level 0 gets five steps (up 0.2 to 1.0), and the
            // spawn after that moves level up.
            int maxfroglevelup = 6;
            if (level<2) maxfroglevelup = 6;
            else if (2<=level && level<4)maxfroglevelup = 5;
            else if (4<=level) maxfroglevelup = 4;
            if (countfroglevelup<maxfroglevelup){ //so lan thang nho trong 1 level
                float up = level + countfroglevelup*0.2f;
                countfroglevelup = countfroglevelup + 1;
                timelevel = timelevelbegin - up*0.5f;
                timeshowfrog = timeshowfrogbegin - 80000000f*up;
                viendoc1.changespeed(Constants.Viendoc_speedbegin-up*0.2f);
                viendoc2.changespeed(Constants.Viendoc_speedbegin-up*0.2f);
                viendoc3.changespeed(Constants.Viendoc_speedbegin-up*0.2f);


                System.out.println("score: "+ score+ " level: " + level+ " up: "+ up*0.5f+ " countfroglevelup: "+countfroglevelup);
            }
            else {
                // Level jumps straight to score/30, so it can skip values when the score has
                // already passed the next multiple of 30.
                level = score/30;
                countfroglevelup=1;
                System.out.println("len level");
            }
        }
        lastFrogTime = TimeUtils.nanoTime();
		// MathUtils.random(int, int) includes both ends, so all four lanes can be picked.
		int lane = MathUtils.random(0, 3);
        float xPos=0f;
		if (lane==0) xPos = lane0;
        if (lane==1) xPos = lane1;
        if (lane==2) xPos = lane2;
        if (lane==3) xPos = lane3;
		// The frog starts at y 750 and takes the current countfrog as its Stt before the counter
		// moves on.
		Frog frog = new Frog(xPos, 750f,timelevel,countfrog);
        VienNgang vien = new VienNgang(0f, 889f,timelevel,-100f);
        // Removing and re-adding the score background and text puts them last among the children,
        // so they draw over the new frog and bar.
        removeActor(backgroundscore);
        removeActor(textscore);

        frogs.add(frog);
        ListVienNgang.add(vien);

        addActor(frog);
        countfrog=countfrog+1;
        addActor(vien);

		addActor(backgroundscore);
		addActor(textscore);
    }
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Resets the batch tint so colour left by earlier drawing does not carry into the
        // children.
        batch.setColor(Color.WHITE);
        super.draw(batch, parentAlpha);
    }
    /**
     * Inner actor that reads the outer score and language on every draw, so the label follows the
     * game state without being told.
     */
    class ShowTextScore extends Actor {
        private Rectangle bounds = new Rectangle();
        BitmapFont font;
        public ShowTextScore(float x, float y) {
			setX(x);
			setY(y);
            // Width and height are still 0 here, so the bounds only record the position.
            setBounds(getX(), getY(), getWidth(), getHeight());
            font = new BitmapFont(Gdx.files.internal("data/fontzxc.fnt"),
					Gdx.files.internal("data/fontzxc.png"), false);
			font.setScale(0.65f);
			font.setColor(Color.WHITE);
        }

        @Override
        public void draw(SpriteBatch batch, float parentAlpha) {
			String sshow ="";
			// Language 0 gives the English label; any other value gives the Vietnamese one.
			if (language==0) sshow=("Score: "+score);
			else sshow=("Điểm: "+score);
			font.draw(batch, sshow,getX(),getY());
        }
        @Override
        public void act(float delta) {
            super.act(delta);
            updateBounds();
        }
        /**
         * Copies the actor's current position and size into the bounds rectangle on every act.
         */
        public void updateBounds() {
            bounds.set(getX(),getY(),getWidth(),getHeight());
        }
    }
}
