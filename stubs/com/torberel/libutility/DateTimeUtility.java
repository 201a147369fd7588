package com.torberel.libutility;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the maker's utility library: the current time as text.
 */
public class DateTimeUtility {
	public static String getCurrentDateTimeString(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
