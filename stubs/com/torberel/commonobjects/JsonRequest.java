/*
 * Holds the ids, app version, identifier and request time set on a request, one setter per field,
 * and offers no getters to read them back.
 */
package com.torberel.commonobjects;

/**
 * Stand-in for the maker's request object: holds the fields the app sets for its servers.
 */
public class JsonRequest {
	private short platformId, applicationId, appPlatformId, businessPartnerId, appChargeTypeId;
	private int businessApplicationPlatformId, customerId;
	private String appVersion, identifier, requestTime;

	public void setPlatformId(short platformId) { this.platformId = platformId; }
	public void setApplicationId(short applicationId) { this.applicationId = applicationId; }
	public void setAppPlatformId(short appPlatformId) { this.appPlatformId = appPlatformId; }
	public void setBusinessPartnerId(short businessPartnerId) { this.businessPartnerId = businessPartnerId; }
	public void setBusinessApplicationPlatformId(int id) { this.businessApplicationPlatformId = id; }
	public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
	public void setCustomerId(int customerId) { this.customerId = customerId; }
	public void setAppChargeTypeId(short appChargeTypeId) { this.appChargeTypeId = appChargeTypeId; }
	public void setIdentifier(String identifier) { this.identifier = identifier; }
	public void setRequestTime(String requestTime) { this.requestTime = requestTime; }
}
