package com.torberel.libapputility.objects.base;

/**
 * Stand-in for the maker's ad config: what the ad-config server answers.
 */
public interface AdsJson {
	int getAdFlag();

	String getAdvPartnerName();

	String getAdImage();

	String getAdLink();
}
