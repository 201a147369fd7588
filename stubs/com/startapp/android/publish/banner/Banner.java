package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the StartApp text banner: a line of text that can be shown or hidden.
 */
public class Banner extends TextView {
	public Banner(Context context) {
		super(context);
		setText("Ad");
	}

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
	}

	public void showBanner() {
		setVisibility(VISIBLE);
	}

	public void hideBanner() {
		setVisibility(GONE);
	}
}
