package com.dravetra.tapthefrog.home;

import android.app.Activity;
import android.os.Bundle;

import com.dravetra.tapthefrog.R;

/**
 * The About screen, opened from the last row of the More list.
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
