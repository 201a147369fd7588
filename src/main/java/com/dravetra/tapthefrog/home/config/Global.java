/*
 * Holds one shared ads object, null until some code assigns it.
 */
package com.dravetra.tapthefrog.home.config;

import com.torberel.libapputility.objects.base.AdsJson;

public class Global {
	public static AdsJson adsInfoReturn = null;

}
