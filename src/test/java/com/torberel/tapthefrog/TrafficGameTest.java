/*
 * Drives TrafficGame through whole rounds: a real MainActivity is set up, MyGame is created with a
 * handler that records what it is sent, the stage is read back from Gdx.input and the TrafficGame
 * is taken as its first actor. Taps are fired at the actor stage.hit finds so events bubble as the
 * Stage would send them, and spawn waits until a new frog appears. Results are checked through the
 * game's public fields, libGDX preferences and the recorded handler values.
 */
package com.torberel.tapthefrog;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dravetra.tapthefrog.MainActivity;
import com.torberel.tapthefrog.actor.ButtonBack;
import com.torberel.tapthefrog.actor.ButtonRate;
import com.torberel.tapthefrog.actor.ButtonReplay;
import com.torberel.tapthefrog.actor.ButtonStart;
import com.torberel.tapthefrog.actor.Frog;
import com.torberel.tapthefrog.actor.GameOver;
import com.torberel.tapthefrog.actor.Instructions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's rules in MainActivity's libGDX host. There is no GL here, so textures, fonts and the
 * sprite batch are stood in for; actors, actions, input events and preferences run for real.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficGameTest {
	static {
		// Must be set before any libGDX class tries to load natives, hence a static initializer.
		GdxNativesLoader.disableNativesLoading = true;
	}

	/**
	 * Mocked constructions of Texture, SpriteBatch and BitmapFont in that order; index 2 is read
	 * later for fonts, so the order matters.
	 */
	private final List<MockedConstruction<?>> renderer = new ArrayList<MockedConstruction<?>>();
	/**
	 * Each value the game hands the request handler, oldest first; the last entry is the current
	 * ad state.
	 */
	private final List<Boolean> ads = new ArrayList<Boolean>();
	private MainActivity activity;
	private Stage stage;
	private TrafficGame game;

	@Before
	public void startGame() {
		// Started before MainActivity so every texture, batch and font built during setup comes
		// from the mocks.
		renderer.addAll(Arrays.asList(mockConstruction(Texture.class), mockConstruction(SpriteBatch.class),
				mockConstruction(BitmapFont.class)));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		activity = Robolectric.setupActivity(MainActivity.class);
		// The GameScreen this builds sets its stage as the input processor, so the stage read next
		// belongs to this game and its recording handler.
		new MyGame(ads::add).create();
		stage = (Stage) Gdx.input.getInputProcessor();
		game = (TrafficGame) stage.getActors().get(0);
	}

	@After
	public void closeRenderer() {
		// Mocked constructions are bound to the thread and must be closed, or the next test cannot
		// mock the same classes again.
		for (MockedConstruction<?> mock : renderer) mock.close();
	}

	private Preferences prefs() {
		// Same name as the Android preferences file, which libGDX's Android backend opens as
		// shared preferences.
		return Gdx.app.getPreferences("My Preferences");
	}

	private <T extends Actor> List<T> shown(Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Only direct children of the game group, in child order, which for frogs is the order
		// they were added.
		for (Actor actor : game.getChildren()) if (type.isInstance(actor)) found.add(type.cast(actor));
		return found;
	}

	/** A touch as the Stage routes it: to the actor hit, whose parents then see it bubble up. */
	private void tap(float x, float y) {
		InputEvent touch = new InputEvent();
		touch.setType(InputEvent.Type.touchDown);
		touch.setStage(stage);
		touch.setStageX(x);
		touch.setStageY(y);
		// With touchable true, hit returns the topmost touchable actor under the point; one 0.01 s
		// frame afterwards lets the game react to the tap.
		stage.hit(x, y, true).fire(touch);
		game.act(0.01f);
	}

	private void tap(Actor actor) {
		// Taps the center: a 70x70 button at (205, 100) is tapped at (240, 135).
		tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
	}

	/** Waits out the gap between frogs, so that the next frame spawns one above the others. */
	private void spawn() throws InterruptedException {
		int before = shown(Frog.class).size();
		// The gap is waited out both in wall-clock time (500 ms) and in frame time (0.3 s), and
		// exactly one new frog must follow.
		Thread.sleep(500);
		game.act(0.3f);
		assertEquals(before + 1, shown(Frog.class).size());
	}

	/** The i-th frog still falling, in the order they came. */
	private Frog frog(int i) {
		return shown(Frog.class).get(i);
	}

	private void relaunch() {
		// Clearing the stage drops the old game and its listeners, so the new TrafficGame reads
		// preferences afresh as on a new launch.
		stage.clear();
		game = new TrafficGame(ads::add);
		stage.addActor(game);
	}

	private void start(Class<? extends Actor> button) {
		// One short frame first places the button; after the tap it must be gone, with score 0 and
		// the game running.
		game.act(0.01f);
		tap(shown(button).get(0));
		assertTrue(shown(button).isEmpty());
		assertEquals(0, game.score);
		assertFalse(game.isgameover);
	}

	@Test
	public void instructionsShowOnTheFirstNineLaunches() {
		// First launch: the counter goes to 1 and the instructions show.
		assertEquals(1, shown(Instructions.class).size());
		assertEquals(1, prefs().getInteger("countshowintructions"));
		start(ButtonStart.class);
		assertTrue(shown(Instructions.class).isEmpty());
		Preferences prefs = prefs();
		// At 8 the next launch raises it to 9 and still shows them; the launch after that stays at
		// 9 and shows none, so nine launches in all.
		prefs.putInteger("countshowintructions", 8);
		prefs.flush();
		relaunch();
		assertEquals(1, shown(Instructions.class).size());
		relaunch();
		assertTrue(shown(Instructions.class).isEmpty());
		assertEquals(9, prefs().getInteger("countshowintructions"));
	}

	@Test
	public void frogsFallInLanesAndScoreWhenTappedInOrder() throws Exception {
		// Replaced after creation so each croak call is counted.
		game.sound = mock(Sound.class);
		start(ButtonStart.class);
		// Starting a round sends false to the handler.
		assertEquals(Boolean.FALSE, ads.get(ads.size() - 1));
		spawn();
		spawn();
		for (Frog frog : shown(Frog.class)) {
			// Each frog's center must sit on one of four lanes 120 apart: 60, 180, 300 and 420
			// across the 480-wide stage.
			assertTrue(Arrays.asList(60f, 180f, 300f, 420f).contains(frog.getX() + frog.getWidth() / 2));
		}
		float top = frog(0).getY();
		game.act(0.5f);
		assertTrue(frog(0).getY() < top);

		// Each tap goes to the earliest frog still shown; two in-order taps score 2 and croak
		// twice at volume 1.
		tap(frog(0));
		tap(frog(0));
		assertEquals(2, game.score);
		assertFalse(game.isgameover);
		verify(game.sound, times(2)).play(1f);

		// Forcing score 30 and spawning once more must bring both the spawn gap and the fall time
		// below their starting constants.
		game.score = 30;
		spawn();
		assertTrue(game.timeshowfrog < Constants.timeshowfrogbegin);
		assertTrue(game.timelevel < Constants.timelevelbegin);
	}

	@Test
	public void croakIsSilentWhenMuted() throws Exception {
		Preferences prefs = prefs();
		// Muted through the libGDX preferences before relaunch: taps still score but no sound may
		// play.
		prefs.putBoolean("status_audio", false);
		prefs.flush();
		relaunch();
		game.sound = mock(Sound.class);
		start(ButtonStart.class);
		spawn();
		tap(frog(0));
		assertEquals(1, game.score);
		verify(game.sound, never()).play(anyFloat());
	}

	@Test
	public void aMissAWrongOrderOrAFallenFrogEndsTheGame() throws Exception {
		start(ButtonStart.class);
		spawn();
		// x=240 lies between the lanes centered at 180 (150 to 210) and 300 (270 to 330), so this
		// tap can never hit a frog and counts as a miss.
		tap(240, 300);
		assertTrue(game.isgameover);

		start(ButtonReplay.class);
		spawn();
		spawn();
		// Tapping the second frog before the first ends the game.
		tap(frog(1));
		assertTrue(game.isgameover);

		start(ButtonReplay.class);
		spawn();
		// Three seconds let the frog finish its fall; the next short frame must notice it and end
		// the game.
		game.act(3f);
		game.act(0.01f);
		assertTrue(game.isgameover);
	}

	@Test
	public void gameOverSavesTheBestAndOffersReplayRateAndBack() throws Exception {
		Preferences prefs = prefs();
		// Saved best 1 and a round of 2 raise the best to 2; the later round of 1 must not lower
		// it.
		prefs.putInteger("score", 1);
		prefs.flush();
		relaunch();
		start(ButtonStart.class);
		spawn();
		spawn();
		tap(frog(0));
		tap(frog(0));
		tap(240, 300);
		// Game over sends true to the handler and shows one game-over panel.
		assertEquals(Boolean.TRUE, ads.get(ads.size() - 1));
		assertEquals(1, shown(GameOver.class).size());
		assertEquals(2, prefs().getInteger("score"));
		// The last three fonts constructed so far are taken as this game-over screen's; replaying
		// must dispose each of them.
		List<?> fonts = renderer.get(2).constructed();
		List<?> firstScreen = new ArrayList<Object>(fonts.subList(fonts.size() - 3, fonts.size()));

		start(ButtonReplay.class);
		assertTrue(shown(GameOver.class).isEmpty());
		spawn();
		tap(frog(0));
		assertEquals(1, game.score);
		tap(240, 300);
		assertEquals(2, prefs().getInteger("score"));
		for (Object font : firstScreen) verify((BitmapFont) font).dispose();

		// The looper is drained after each tap so work the backend queued on the main thread has
		// run before the checks.
		tap(shown(ButtonRate.class).get(0));
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.dravetra.tapthefrog", store.getDataString());
		tap(shown(ButtonBack.class).get(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
