/*
 * Stores and reads single values in the app's default SharedPreferences. storeCache picks the put
 * method from the value's runtime type and commits at once, and each getter returns the given
 * default when the key is absent; storeCustomerID and getCustomerID pair these on one key, with 0
 * meaning unset.
 */
package com.dravetra.tapthefrog.home.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dravetra.tapthefrog.home.config.Config;

public class StoreCache 
{
	/**
	 * Checks run String, Boolean, Float, Long, and anything else is cast to Integer, so a Double
	 * throws ClassCastException and a null value throws NullPointerException on unboxing.
	 */
	public static void storeCache(Context app, String key, Object value)
	{		
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(app);
		if (value instanceof String)	share.edit().putString(key, (String) value).commit();
		else if (value instanceof Boolean) 	share.edit().putBoolean(key, (Boolean) value).commit();
		else if (value instanceof Float)	share.edit().putFloat(key, (Float) value).commit();
		else if (value instanceof Long)	share.edit().putLong(key, (Long) value).commit();		
		else share.edit().putInt(key, (Integer) value).commit();
	}

	/**
	 * defValue is unboxed, so it must not be null; a key stored as another type makes
	 * SharedPreferences throw ClassCastException.
	 */
	public static Integer getStoreCacheInt(Context app, String key, Integer defValue) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(app);
		return share.getInt(key, defValue);
	}

	public static String getStoreCacheString(Context app, String key, String defValue) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(app);
		return share.getString(key, defValue);
	}

	public static Float getStoreCacheFloat(Context app, String key, Float defValue) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(app);
		return share.getFloat(key, defValue);
	}

	public static Boolean getStoreCacheBoolean(Context app, String key,
			Boolean defValue) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(app);
		return share.getBoolean(key, defValue);
	}
	public static Long getStoreCacheLong(Context app, String key,
			Long defValue) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(app);
		return share.getLong(key, defValue);
	}
	
	 public static void storeCustomerID(Context app, int id) {
	    	storeCache(app, Config.CUSTOMER.CUSTOMER_ID, id);
	    }
	    
	 /**
	  * Returns 0 if storeCustomerID was never called.
	  */
	 public static int getCustomerID(Context app) {
	    	return getStoreCacheInt(app, Config.CUSTOMER.CUSTOMER_ID, 0);
	    }
	
}
