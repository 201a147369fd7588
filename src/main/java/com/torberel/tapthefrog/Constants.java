/*
 * Starting tuning values; interface fields are implicitly public static final.
 */
package com.torberel.tapthefrog;

public interface Constants {
	public float Viendoc_speedbegin = 1.2f;
	public Float timelevelbegin = 3f;
	public Float timeshowfrogbegin = 480000000f;
}
