package com.torberel.libapputility.objects.imp;

import android.content.Context;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.objects.base.AdsJson;

/**
 * Stand-in for the maker's ad-config server, which can't be reached: it answers no config, so
 * the app hides its ads.
 */
public class AdsJsonImp {
	public static AdsJson GetUsingPost(Context context, String hostDomain, JsonRequest request) {
		return null;
	}
}
