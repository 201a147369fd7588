package com.torberel.libutility;

import android.content.Context;

/**
 * Stand-in for the maker's utility library: the app's version name.
 */
public class CommonUtility {
	public static String getSoftwareVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
