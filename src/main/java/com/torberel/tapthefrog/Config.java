/*
 * String keys for saved settings such as language, score, music path, audio status and how often
 * instructions were shown.
 */
package com.torberel.tapthefrog;

public class Config {
	public static final String SHARE_LANGUAGE = "language";
	public static final String SHARE_SCORE = "score";
	public static final String SHARE_PATH_MUSIC = "music_background";
	public static final String SHARE_STATUS_AUDIO = "status_audio";
	public static final String SHARE_DATA = "My Preferences";	
	public static final String COUNT_SHOW_INSTRUCTIONS ="countshowintructions";
}
