package com.google.android.gms.common.api;

/**
 * Stand-in for the Google Play services client: only remembers whether it is connected.
 */
public class GoogleApiClient {
	private boolean connected;

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}
}
