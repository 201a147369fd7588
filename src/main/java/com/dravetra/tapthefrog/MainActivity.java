/*
 * Hosts the libGDX game view with two banner ads overlaid at the top of a full-screen layout, and
 * plays looping background music. The audio switch and an optional custom music path come from the
 * "My Preferences" store that the home screen writes. The game calls showAds, which posts a
 * message to the handler so the banner views change on the thread that created it. Music is paused
 * and restarted from the lifecycle callbacks, the phone-call listener and the back button, which
 * share the paused flag and the nullable player.
 */
package com.dravetra.tapthefrog;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dravetra.tapthefrog.home.AnalyticsSampleApp;
import com.dravetra.tapthefrog.home.config.Global;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.torberel.tapthefrog.IActivityRequestHandler;
import com.torberel.tapthefrog.MyGame;
import com.startapp.android.publish.banner.Banner;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler{

	/**
	 * Difficulty passed by SelectLevel as the "Level" extra; it is 0 when the activity is started
	 * without one, as from the home screen's play button, and here it is only logged.
	 */
	int level=0;
	private MediaPlayer mediaPlayer;
	protected Banner startAppBanner;
	protected AdView adView;
	/**
	 * Message codes sent by showAds; the handler maps SHOW_ADS to one visible banner and HIDE_ADS
	 * to none.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private boolean statusAudio;
	/**
	 * True between onPause and onResume; the call listener checks it so a call ending while the
	 * activity is in the background does not restart the music.
	 */
	private boolean paused;
	private PhoneStateListener phoneStateListener;
	/**
	 * Created during construction on the main thread, so handleMessage runs there and the ad views
	 * are touched only on that thread, whatever thread calls showAds.
	 */
	protected Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS:
				{
					// SHOW_ADS is sent only when Global.adsInfoReturn is non-null, so the partner
					// name can be read here; "google" shows the AdView, and any other name shows
					// the StartApp banner instead.
					if(Global.adsInfoReturn.getAdvPartnerName().trim().equals("google")){
						adView.setVisibility(View.VISIBLE);
						startAppBanner.hideBanner();
					}
					else{
						adView.setVisibility(View.GONE);
						startAppBanner.showBanner();
					}
				}
				break;
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				startAppBanner.hideBanner();
				break;
			}
		}
	};
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		level=getIntent().getIntExtra("Level", 0);
		SharedPreferences prefs = getSharedPreferences("My Preferences",
				MODE_PRIVATE);
		 statusAudio = prefs.getBoolean("status_audio", true);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// The empty-string default means no custom track was chosen, so the bundled track is
			// used.
			String pathMusic=prefs.getString("music_background", "");
			try {
				if (pathMusic.trim().equals("")) {
					// MediaPlayer.create returns an already prepared player, or null on failure,
					// so the null check keeps later calls off a missing player.
					mediaPlayer = MediaPlayer.create(this, R.raw.nhacnen);
					if (mediaPlayer != null) {
						mediaPlayer.setLooping(true);
						if (statusAudio == true)  mediaPlayer.start();
					}
				} else {
					if(mediaPlayer.isPlaying()){
						mediaPlayer.reset();	
					}
					// A custom path needs setDataSource and a blocking prepare before start; any
					// exception here, such as an unreadable path, drops to the catch and the
					// bundled track.
					mediaPlayer.setDataSource(pathMusic);
					mediaPlayer.setLooping(true);
					mediaPlayer.prepare();
					if (statusAudio == true) mediaPlayer.start();

				}

			} catch (Exception e) {
				// fall back to the bundled background music
				mediaPlayer = MediaPlayer.create(this, R.raw.nhacnen);
				if (mediaPlayer != null) {
					mediaPlayer.setLooping(true);
					if (statusAudio == true)             mediaPlayer.start();
				}
			}
		Log.e("level content",""+level);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		// Music pauses while the phone rings and resumes on idle only if audio is enabled and the game
		// is in front; onResume restarts it otherwise. The off-hook state leaves it as it is.
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
		        if (state == TelephonyManager.CALL_STATE_RINGING) 
		        {
		        	if (mediaPlayer != null) mediaPlayer.pause();
		        } 
		        else if(state == TelephonyManager.CALL_STATE_IDLE)
		        {
		        	if (statusAudio == true && !paused && mediaPlayer != null) mediaPlayer.start();
		        }
		        super.onCallStateChanged(state, incomingNumber);
		    }
		};
		 // Registers for call-state changes; onDestroy removes the same listener with LISTEN_NONE.
		 TelephonyManager mgr = (TelephonyManager) this
		    		.getSystemService(TELEPHONY_SERVICE);
		    if (mgr != null) {
		     mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		    }
		RelativeLayout layout = new RelativeLayout(this);
		// Window features must be requested before any content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		// initializeForView returns the game's render view without making it the content, so it
		// can sit under the ads in this layout; MyGame gets this activity as its
		// IActivityRequestHandler.
		View gameView = initializeForView(new MyGame(this), cfg);
		
		adView = new AdView(this);
	    adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.refreshDrawableState();
	    adView.setVisibility(View.VISIBLE);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
	    layout.addView(gameView);
	    
	    // Both banners share the top edge, the AdView right-aligned and the StartApp banner
	    // centered; the handler then decides which of them shows.
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, params);
	    
	    startAppBanner = new Banner(this);
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(startAppBanner, bannerParams);
		
	    setContentView(layout);
		
	    Tracker t = ((AnalyticsSampleApp) this.getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
	    t.setScreenName("PlayGameScreen");
	    t.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	public void showAds(boolean show) {
		// Ads can show only when the configuration has been fetched and its ad flag is 1; in every
		// other case both banners are hidden, whatever show says.
		if(Global.adsInfoReturn != null){
			int AdFlag = Global.adsInfoReturn.getAdFlag();
			if ( AdFlag == 1) {
				handler.sendEmptyMessage( show ? SHOW_ADS : HIDE_ADS);
			}else{
				handler.sendEmptyMessage(HIDE_ADS);
			}
		}else{
			handler.sendEmptyMessage(HIDE_ADS);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The player is released and set to null before finish, so onPause and onDestroy, which
		// follow, skip it.
		if(mediaPlayer !=null) {
        	mediaPlayer.stop();
        	mediaPlayer.release();
        	mediaPlayer = null;
        }
        this.finish();

	}

	@Override
	protected void onPause() {
	    if (adView != null) adView.pause();
	    super.onPause();
		paused = true;
		if (mediaPlayer != null) mediaPlayer.pause();
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
		paused = false;
		// Restarts music after a pause only if the audio switch is on; the isPlaying check avoids
		// starting a player that is already playing.
		if (mediaPlayer != null && statusAudio == true) {
			if(!mediaPlayer.isPlaying()){
				mediaPlayer.start();
			}
		}
	    if (adView != null)    adView.resume();
	}

	@Override
	protected void onDestroy() {
	    if (adView != null) adView.destroy();
		TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Stops call-state callbacks, so the listener no longer reaches the released player or
		// this activity.
		if (mgr != null) mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	    super.onDestroy();
	}
}
