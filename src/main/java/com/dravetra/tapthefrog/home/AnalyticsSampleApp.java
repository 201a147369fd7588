/*
 * Keeps one analytics tracker per TrackerName in a map; each is built on its first request from
 * the tracking ID string resource and returned from the map on every later call.
 */
package com.dravetra.tapthefrog.home;

import android.app.Application;

import com.dravetra.tapthefrog.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: makes each analytics tracker once and keeps it for every screen.
 */
public class AnalyticsSampleApp extends Application {
	public enum TrackerName {
		APP_TRACKER
	}

	private HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized so that two threads asking at once cannot both miss the map and build two
	 * trackers for the same name.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id)));
		}
		return mTrackers.get(trackerId);
	}
}
