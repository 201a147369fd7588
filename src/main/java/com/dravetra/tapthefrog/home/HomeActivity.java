/*
 * Runs the main menu: it starts the game and the more screen, toggles the sound preference, shares
 * the store link, and handles Play Games sign-in and the leaderboard through the helper of its
 * BaseGameActivity parent. On creation it initialises the StartApp SDK, requests a customer ID if
 * none is stored, and starts CheckAdsTask, which also fills the ad configuration that the game
 * screen reads. Each resume writes the language entry, submits the stored score when signed in,
 * and redraws the sound icon from "status_audio", the key the game screen reads at startup.
 */
package com.dravetra.tapthefrog.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravetra.tapthefrog.MainActivity;
import com.dravetra.tapthefrog.R;
import com.dravetra.tapthefrog.home.util.StoreCache;
import com.dravetra.tapthefrog.home.util.Utils;
import com.games.basegameutils.BaseGameActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.startapp.android.publish.StartAppSDK;

public class HomeActivity extends BaseGameActivity implements View.OnClickListener {
	private Button btnAudio;
	private SharedPreferences prefs;
	/**
	 * Request code that lets onActivityResult recognise a return from the leaderboard screen.
	 */
	private int REQUEST_LEADERBOARD = 2;
	private RelativeLayout llAds;
	
	private SignInButton btnSignIn;
	private Button btnSignOut;
	private Button btnShowLeaderBoard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The SDK is initialised before the layout, which holds the StartApp banner, is inflated.
		StartAppSDK.init(this, getResources().getString(R.string.startapp_developer_id), getResources().getString(R.string.startapp_app_id), true);
		
		
		setContentView(R.layout.activity_main);

		llAds = findViewById(R.id.ads);
		
		btnSignIn = findViewById(R.id.sign_in_button);
		btnSignOut = findViewById(R.id.sign_out_button);
		btnShowLeaderBoard = findViewById(R.id.show_leaderboard);
		btnAudio = findViewById(R.id.main_activity_btn_loa);
		
		// Hide sign-out button on main menu
		btnSignOut.setVisibility(View.GONE);
		
		// Set the click listeners for the sign-in buttons
		btnSignIn.setOnClickListener(this);
		btnSignOut.setOnClickListener(this);
		btnShowLeaderBoard.setOnClickListener(this);
		
		// Both calls start background tasks and return at once; the menu stays usable while they
		// run.
		initCustomerId();
		new CheckAdsTask(this, llAds).execute();
		
		Tracker t = ((AnalyticsSampleApp) this.getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
	    t.setScreenName("HomeScreen");
	    t.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// prefs is first assigned here, and onResume runs before any click handler, so
		// clickBtnSound always finds it set.
		prefs = getSharedPreferences("My Preferences", MODE_PRIVATE);
		prefs.edit().putString("language", this.getResources().getString(R.string.language)).commit();
		
		int score = prefs.getInt("score", 0);
		// The stored score is submitted only while the Games client is connected; otherwise it
		// waits for a later resume.
		if(mHelper != null && getApiClient().isConnected()){
			Games.Leaderboards.submitScore(getApiClient(),
					getString(R.string.number_guesses_leaderboard), score);
		}
		
		boolean statusAudio = prefs.getBoolean("status_audio", true);
		if (statusAudio) {
			btnAudio.setBackgroundResource(R.drawable.icon_loa);
		} else {
			btnAudio.setBackgroundResource(R.drawable.icon_loa_off);
		}
	}
	
	public void clickBtnPlayGame(View v) {
		// No "Level" extra is added, so the game starts at level 0.
		Intent intent = new Intent(HomeActivity.this, MainActivity.class);
		startActivity(intent);
	}

	public void clickBtnMore(View v) {
		Intent intent = new Intent(HomeActivity.this, MoreActivity.class);
		startActivity(intent);
	}

	public void clickBtnSound(View v) {
		// Flips "status_audio" and the icon together; commit writes synchronously, so a game
		// started right after reads the new value.
		boolean statusAudio = prefs.getBoolean("status_audio", true);
		if (statusAudio) {
			btnAudio.setBackgroundResource(R.drawable.icon_loa_off);

			prefs.edit().putBoolean("status_audio", false).commit();
		} else {
			btnAudio.setBackgroundResource(R.drawable.icon_loa);

			prefs.edit().putBoolean("status_audio", true).commit();
		}
	}

	public void clickBtnShare(View v) {
		String messageShare = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, messageShare);
		startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.custom_share_title)));
	}
	
	
	@Override
	public void onSignInFailed() {
		btnSignIn.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSignInSucceeded() {
		btnSignIn.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.sign_in_button) {
			// start the asynchronous sign in flow
			beginUserInitiatedSignIn();
		} else if (view.getId() == R.id.sign_out_button) {
			// sign out.
			signOut();

			// show sign-in button
			btnSignIn.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.show_leaderboard) {
			// The leaderboard opens only while connected; otherwise a short toast is shown.
			if(getApiClient().isConnected()){
				startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
						getString(R.string.number_guesses_leaderboard)), REQUEST_LEADERBOARD);
			}
			else{
				Toast.makeText(getApplicationContext(), "Google dis connect!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	public void initCustomerId(){
		int customerId = StoreCache.getCustomerID(this);
		// A stored ID of 0 or less counts as none, and the account task runs only when a network
		// connection exists.
		if (customerId <= 0 && Utils.haveNetworkConnection(this)) {
			new CreateAccount(this).execute();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A reconnect-required result from the leaderboard disconnects the helper and shows
		// sign-in again; every other result goes to the helper so its own sign-in flows can
		// finish.
		if(requestCode == REQUEST_LEADERBOARD && resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED){
			mHelper.disconnect();
			
			btnSignIn.setVisibility(View.VISIBLE);
		}else{
			mHelper.onActivityResult(requestCode, resultCode, data);
		}
	}	
	
}
