/*
 * Android helpers for the network check, the API level, the common JsonRequest envelope, and typed
 * access to the default SharedPreferences. getDefaultJsonRequest joins these, taking fixed ids
 * from Config, the stored customer ID through getStoreCacheInt, the app version, a device
 * identifier and the current time. The preference helpers use the same store and key as
 * StoreCache, so a customer ID saved through either class is seen by both.
 */
package com.dravetra.tapthefrog.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.dravetra.tapthefrog.home.config.Config;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.CommonUtility;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.DeviceUtility;

public class Utils {
    /**
     * Returns false rather than throwing when there is no active network: getActiveNetworkInfo()
     * returns null then, and the NullPointerException from isConnectedOrConnecting() is caught. A
     * connecting network also counts.
     */
    public static boolean haveNetworkConnection(Activity ctx) {
        boolean haveConnection = false;

        final ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        
        try {
        	haveConnection = cm.getActiveNetworkInfo().isConnectedOrConnecting();

        } 
        catch(Exception e) {
        	e.printStackTrace();
        }
         
        return haveConnection;
    }
    public static int getApiLevel()
    {
    	return Build.VERSION.SDK_INT;
    }
    
    /**
     * Builds a new request on each call; the customer ID is 0 until storeCustomerID has run, and
     * the request time is a 14-digit timestamp from year down to seconds.
     */
    public static JsonRequest getDefaultJsonRequest(Context context)
    {
    	JsonRequest mJsonRequest = new JsonRequest();
		mJsonRequest.setPlatformId(Config.platformId);
		mJsonRequest.setApplicationId(Config.applicationId);
		mJsonRequest.setAppPlatformId(Config.appPlatformId);
		mJsonRequest.setBusinessPartnerId(Config.businessParnerId);
		mJsonRequest.setBusinessApplicationPlatformId(Config.businessApplicationPlatformId);
		mJsonRequest.setAppVersion(CommonUtility.getSoftwareVersion(context));
		mJsonRequest.setCustomerId(getStoreCacheInt(context, Config.CUSTOMER.CUSTOMER_ID, 0));
		mJsonRequest.setAppChargeTypeId(Config.appChargeTypeId);
		mJsonRequest.setIdentifier(DeviceUtility.getClientIdentifier(context));
		mJsonRequest.setRequestTime(DateTimeUtility.getCurrentDateTimeString("yyyyMMddHHmmss"));
		
		return mJsonRequest;
    }
    
    /**
     * Same dispatch as StoreCache.storeCache: unmatched types reach the Integer cast, which throws
     * for a Double and unboxes null into a NullPointerException.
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
	 * defValue must not be null since it is unboxed; a key stored with another type makes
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
	    
	 public static int getCustomerID(Context app) {
	    	return getStoreCacheInt(app, Config.CUSTOMER.CUSTOMER_ID, 0);
	    }
}
