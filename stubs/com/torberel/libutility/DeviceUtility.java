package com.torberel.libutility;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the maker's utility library: the device's identifier, its ANDROID_ID.
 */
public class DeviceUtility {
	public static String getClientIdentifier(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
