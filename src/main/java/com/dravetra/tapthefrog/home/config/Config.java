/*
 * Holds static app settings: a log-check flag fixed at false, several numeric identifiers, and
 * string constants naming customer fields. The identifiers are plain static fields rather than
 * constants.
 */
package com.dravetra.tapthefrog.home.config;

public class Config {
	public static final boolean isCheckLog = false;
	
	/**
	 * These fields are not final, so any code can reassign them at runtime and every reader sees
	 * the change.
	 */
	public static short platformId = 3;
	public static short applicationId = 23;
	public static short appPlatformId = 48;
	public static short businessParnerId = 1;
	public static int businessApplicationPlatformId = 4;
	public static short appChargeTypeId = 35;
	
	

	/**
	 * Fields in an interface are implicitly public static final, so these names act as shared
	 * string constants.
	 */
	public interface CUSTOMER {
		public static final String CUSTOMER_ID = "customerId";
		public static final String PROVINCE_ID = "provinceId";
		public static final String GENDER_ID = "genderId";
		public static final String CUSTOMER_SCORE = "customerScore";
		public static final String BALANCE = "balance";
		public static final String CUSTOMER_NAME = "customerName";
		public static final String CUSTOMER_PASS = "customerPass";
		public static final String FULLNAME = "fullName";
		public static final String NICKNAME = "nickName";
		public static final String MOBILE = "mobile";
		public static final String DATE_OF_BIRTH = "dateOfBirth";
		public static final String IMEI = "IMEI";
		public static final String MSISDN = "MSISDN";
		public static final String MAIL = "mail";
		public static final String IDENTIFY = "identifier";
		public static final String GCM_REGISTER_ID = "gCMRegisterId";
	}
}
