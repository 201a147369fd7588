/*
 * Robolectric tests for MainActivity, the libGDX host, and for SelectLevel: which ad banner shows
 * for a given ad configuration, how background music reacts to call state, back, pause and saved
 * preferences, and which level SelectLevel passes on. Each test builds fresh activities, and the
 * shared ad configuration in Global is cleared after each one so a setting cannot leak into the
 * next test.
 */
package com.dravetra.tapthefrog;

import static com.dravetra.tapthefrog.home.HomeActivityTest.adConfig;
import static com.dravetra.tapthefrog.home.HomeActivityTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dravetra.tapthefrog.home.config.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static {
		// libGDX's natives exist only for x86 desktops; the game view runs without them here.
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Before
	public void mediaInfo() {
		// Gives every media source a 2000 ms duration and no preparation delay, so the shadow
		// player can prepare and start without real audio files.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	@After
	public void noAdConfig() {
		// Global.adsInfoReturn is static and outlives each activity, so it is reset here.
		Global.adsInfoReturn = null;
	}

	private static MediaPlayer music(MainActivity game) {
		// Reads the private mediaPlayer field by reflection; the name string must match the field
		// in MainActivity or this returns nothing useful.
		return ReflectionHelpers.getField(game, "mediaPlayer");
	}

	private static void showAds(MainActivity game, boolean show, boolean google, boolean banner) {
		game.showAds(show);
		// Drains the main looper so any view changes showAds posted are applied before the
		// visibility checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(google, game.adView.getVisibility() == View.VISIBLE);
		assertEquals(banner, game.startAppBanner.getVisibility() == View.VISIBLE);
	}

	@Test
	public void showAdsPicksTheBannerByPartnerOrHidesBoth() {
		MainActivity game = Robolectric.setupActivity(MainActivity.class);
		showAds(game, true, false, false);
		// The partner name carries a trailing space, so surrounding blanks must not stop it
		// matching the Google banner; hiding then turns both off.
		Global.adsInfoReturn = adConfig(1, "google ", "", "");
		showAds(game, true, true, false);
		showAds(game, false, false, false);
		Global.adsInfoReturn = adConfig(1, "startapp", "", "");
		showAds(game, true, false, true);
		// Flag 0 hides both banners even with a known partner.
		Global.adsInfoReturn = adConfig(0, "startapp", "", "");
		showAds(game, true, false, false);
	}

	@Test
	public void defaultMusicPausesWhileRingingAndBackStopsIt() {
		MainActivity game = Robolectric.setupActivity(MainActivity.class);
		MediaPlayer player = music(game);
		// Default music is playing right after setup; ringing must pause it and returning to idle
		// must resume it.
		assertTrue(player.isPlaying());
		TelephonyManager phone = game.getSystemService(TelephonyManager.class);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(player.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(player.isPlaying());

		// Back must release the player fully, which leaves the shadow in the END state, and finish
		// the activity.
		game.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(game.isFinishing());
	}

	@Test
	public void aCallEndingInTheBackgroundKeepsMusicOffAndDestroyStopsListening() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MediaPlayer player = music(controller.get());
		TelephonyManager phone = controller.get().getSystemService(TelephonyManager.class);
		// Paused first, so a call that rings and ends while the activity is in the background must
		// not restart the music.
		controller.pause();
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(player.isPlaying());

		controller.stop().destroy();
		// An empty list of call-state listeners on the telephony shadow shows that destroy
		// unregistered the activity's listener.
		Iterable<?> listening = ReflectionHelpers.callInstanceMethod(shadowOf(phone), "getListenersForFlags",
				ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
		assertFalse(listening.iterator().hasNext());
	}

	@Test
	public void chosenMusicPlaysUnlessMuted() {
		// A saved path in music_background replaces the default track; the shadow player records
		// it as its data source.
		prefs().edit().putString("music_background", "/sdcard/Music/song.mp3").commit();
		MediaPlayer player = music(Robolectric.setupActivity(MainActivity.class));
		assertEquals(DataSource.toDataSource("/sdcard/Music/song.mp3"), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());

		// With status_audio false a freshly created activity still has a player, but it must not
		// be playing.
		prefs().edit().putBoolean("status_audio", false).commit();
		assertFalse(music(Robolectric.setupActivity(MainActivity.class)).isPlaying());
	}

	@Test
	public void selectLevelStartsTheGameWithThePickedLevel() {
		SelectLevel select = Robolectric.setupActivity(SelectLevel.class);
		// Picking the rbkho option then OK must start MainActivity with Level extra 2 and close
		// the picker; the default 0 in getIntExtra makes a missing extra fail.
		select.findViewById(R.id.rbkho).performClick();
		select.findViewById(R.id.btnok).performClick();
		Intent start = shadowOf(select).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		assertEquals(2, start.getIntExtra("Level", 0));
		assertTrue(select.isFinishing());
	}
}
