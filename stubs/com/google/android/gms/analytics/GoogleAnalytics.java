package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics: makes trackers that only log what they would report.
 */
public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
