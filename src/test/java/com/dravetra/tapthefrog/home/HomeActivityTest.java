/*
 * Robolectric tests for HomeActivity: the sound button and its saved state, the screens each menu
 * button starts, Play Games sign-in and the leaderboard, one-time customer ID registration, and
 * the ad area chosen from Global's configuration. The static helpers prefs, await and adConfig are
 * also imported by MainActivityTest and MoreActivityTest, so changing them affects those tests
 * too.
 */
package com.dravetra.tapthefrog.home;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dravetra.tapthefrog.MainActivity;
import com.dravetra.tapthefrog.R;
import com.dravetra.tapthefrog.home.config.Global;
import com.dravetra.tapthefrog.home.util.StoreCache;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.sun.net.httpserver.HttpServer;
import com.torberel.libapputility.objects.base.AdsJson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	public static SharedPreferences prefs() {
		// Mode 0 is private mode; values written here are the ones the activities read on their
		// next creation.
		return RuntimeEnvironment.getApplication().getSharedPreferences("My Preferences", 0);
	}

	/** Runs the main looper until the condition holds, for work that AsyncTasks finish off the UI thread. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 10 ms, about two seconds, each ending with a main looper drain so
		// results posted back from background threads get applied.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the deadline passed without the condition holding.
		assertTrue(done.getAsBoolean());
	}

	public static AdsJson adConfig(int flag, String partner, String image, String link) {
		// A Mockito mock answering exactly the given values, so tests can feed unusual partner
		// names such as " google " without a real AdsJson.
		AdsJson ads = mock(AdsJson.class);
		when(ads.getAdFlag()).thenReturn(flag);
		when(ads.getAdvPartnerName()).thenReturn(partner);
		when(ads.getAdImage()).thenReturn(image);
		when(ads.getAdLink()).thenReturn(link);
		return ads;
	}

	@After
	public void noAdConfig() {
		// Reset so a configuration set by adArea does not leak into later tests.
		Global.adsInfoReturn = null;
	}

	private void clickMenu(HomeActivity home, int text) {
		// Menu buttons are found as siblings of the ads view under its parent and matched by their
		// visible text against the given string resource, so moving the ads view or renaming a
		// button breaks this lookup.
		ViewGroup menu = (ViewGroup) home.findViewById(R.id.ads).getParent();
		for (int i = 0; i < menu.getChildCount(); i++) {
			View child = menu.getChildAt(i);
			if (child instanceof Button && ((Button) child).getText().toString().equals(home.getString(text))) {
				// Every matching button is clicked, not just the first.
				child.performClick();
			}
		}
	}

	private Intent nextStarted(HomeActivity home) {
		// Pops the next started intent, so each call consumes one; null when nothing was started.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void soundButtonShowsSavedStateAndToggles() {
		// Saved as off before creation, so the button must start with the off icon.
		prefs().edit().putBoolean("status_audio", false).commit();
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		Button sound = (Button) home.findViewById(R.id.main_activity_btn_loa);
		assertEquals(R.drawable.icon_loa_off, shadowOf(sound.getBackground()).getCreatedFromResId());

		// Each click flips both the stored flag and the icon: off to on here, then on to off.
		clickMenu(home, R.string.sound);
		assertTrue(prefs().getBoolean("status_audio", false));
		assertEquals(R.drawable.icon_loa, shadowOf(sound.getBackground()).getCreatedFromResId());
		clickMenu(home, R.string.sound);
		assertFalse(prefs().getBoolean("status_audio", true));
	}

	@Test
	public void playMoreAndShareStartTheirScreens() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		clickMenu(home, R.string.play);
		assertEquals(MainActivity.class.getName(), nextStarted(home).getComponent().getClassName());
		clickMenu(home, R.string.more);
		assertEquals(MoreActivity.class.getName(), nextStarted(home).getComponent().getClassName());
		// Share goes through a chooser whose wrapped intent carries the store link as text.
		clickMenu(home, R.string.share);
		Intent chooser = nextStarted(home);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.dravetra.tapthefrog",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void signInLeaderboardAndReconnect() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		View signIn = home.findViewById(R.id.sign_in_button);
		View leaderboard = home.findViewById(R.id.show_leaderboard);
		// Before sign-in the leaderboard only shows a toast and starts nothing.
		leaderboard.performClick();
		assertEquals("Google dis connect!", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(home));

		// A click connects and hides the sign-in button; the leaderboard then starts for a result
		// with the board ID in its extras.
		signIn.performClick();
		assertEquals(View.GONE, signIn.getVisibility());
		leaderboard.performClick();
		Intent board = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals("leaderboard_best_score", board.getStringExtra("leaderboardId"));

		// A reconnect-required result from the board screen must disconnect the client and show
		// the sign-in button again.
		shadowOf(home).receiveResult(board, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		assertEquals(View.VISIBLE, signIn.getVisibility());
		assertFalse(home.getApiClient().isConnected());
	}

	@Test
	public void bestScoreIsSubmittedOnResumeOnlyWhileSignedIn() {
		// Best score 7 is saved before the activity exists.
		prefs().edit().putInt("score", 7).commit();
		// The static mock only lives inside the try block, so it must cover both creation and the
		// later resume.
		try (MockedStatic<Games.Leaderboards> boards = mockStatic(Games.Leaderboards.class)) {
			ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
			// No submission happens while signed out.
			boards.verify(() -> Games.Leaderboards.submitScore(any(), any(), anyLong()), never());
			controller.get().findViewById(R.id.sign_in_button).performClick();
			// Pausing and resuming after sign-in must submit the saved score, passed as a long.
			controller.pause().resume();
			boards.verify(() -> Games.Leaderboards.submitScore(controller.get().getApiClient(), "leaderboard_best_score", 7L));
		}
	}

	@Test
	public void customerIdIsRegisteredOnceAndCached() throws Exception {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// Registration finishes off the main thread; await blocks until a positive ID is cached.
		await(() -> StoreCache.getCustomerID(home) > 0);
		int id = StoreCache.getCustomerID(home);
		// A second home screen gets 200 ms and a looper drain; the cached ID must stay the same.
		Robolectric.setupActivity(HomeActivity.class);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(id, StoreCache.getCustomerID(home));
	}

	/**
	 * Sets the configuration, opens a home screen and waits until the ad logic has settled: either
	 * the whole area is hidden or one of the two banner views is gone.
	 */
	private View adArea(AdsJson config) throws Exception {
		Global.adsInfoReturn = config;
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		View ads = home.findViewById(R.id.ads);
		await(() -> ads.getVisibility() == View.GONE || ads.findViewById(R.id.adView).getVisibility() == View.GONE
				|| ads.findViewById(R.id.startAppBanner).getVisibility() == View.GONE);
		return ads;
	}

	@Test
	public void adAreaShowsTheConfiguredAdOrHides() throws Exception {
		// The partner name padded with spaces still picks the Google view and hides both the other
		// banner and the image.
		View google = adArea(adConfig(1, " google ", "", ""));
		assertEquals(View.VISIBLE, google.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, google.findViewById(R.id.startAppBanner).getVisibility());
		assertEquals(View.GONE, google.findViewById(R.id.adView_img).getVisibility());

		// startapp with the literal image text "null" shows the banner and not an image.
		View text = adArea(adConfig(1, "startapp", "null", ""));
		assertEquals(View.VISIBLE, text.findViewById(R.id.startAppBanner).getVisibility());
		assertEquals(View.GONE, text.findViewById(R.id.adView).getVisibility());

		// Flag 0, or no configuration at all, hides the whole area.
		assertEquals(View.GONE, adArea(adConfig(0, "google", "", "")).getVisibility());
		assertEquals(View.GONE, adArea(null).getVisibility());
	}

	@Test
	public void imageAdIsDownloadedAndOpensItsLink() throws Exception {
		// Real PNG bytes from the app's drawables, read by a path relative to the working
		// directory, so the test must run from the module root.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/icon_loa.png"));
		// Port 0 lets the system choose a free port; backlog 0 uses the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ad.png", exchange -> {
			// Content length is sent as the exact byte count before the body is written.
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(png);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
			// Any other partner name with an image URL selects the image ad.
			View ads = adArea(adConfig(1, "mine", url, "shop.example/frog"));
			ImageView image = (ImageView) ads.findViewById(R.id.adView_img);
			assertEquals(View.VISIBLE, image.getVisibility());
			// The image is fetched in the background; the view only holds a BitmapDrawable once
			// the bytes are decoded.
			await(() -> image.getDrawable() instanceof BitmapDrawable);

			image.performClick();
			Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals("http://shop.example/frog", open.getDataString());
		} finally {
			// Stopped in finally so a failed assertion does not leave the port bound.
			server.stop(0);
		}
	}
}
