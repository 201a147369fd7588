package com.games.basegameutils;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in helper: owns the client; no sign-in flow is ever pending.
 */
public class GameHelper {
	private final GoogleApiClient mGoogleApiClient = new GoogleApiClient();

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public void disconnect() {
		mGoogleApiClient.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
