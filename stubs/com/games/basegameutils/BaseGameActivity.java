package com.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games base activity: signing in succeeds at once, with no account.
 */
public abstract class BaseGameActivity extends Activity {
	protected GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper();
	}

	public GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}

	public void beginUserInitiatedSignIn() {
		mHelper.getApiClient().connect();
		onSignInSucceeded();
	}

	public void signOut() {
		mHelper.disconnect();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
