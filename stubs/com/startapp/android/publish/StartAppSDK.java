package com.startapp.android.publish;

import android.app.Activity;

/**
 * Stand-in for the StartApp ad SDK: nothing to set up, no ads are fetched.
 */
public class StartAppSDK {
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
