/*
 * Pairs, by index, a fixed list of row icons with the names in the arr_more resource array.
 * MoreActivity builds one row per pair, up to the shorter length.
 */
package com.dravetra.tapthefrog.home.config;

import android.content.Context;

import com.dravetra.tapthefrog.R;

public class DataMore {
	public static int[] icon = { R.drawable.icon_morong_loa,
			R.drawable.icon_dieu_khoan,
			R.drawable.icon_morong_nhac, R.drawable.icon_morong_chiase,
			R.drawable.icon_morong_gopy, R.drawable.icon_morong_danhgia,

			R.drawable.icon_morong_ungdungkhac,
			R.drawable.icon_morong_gioithieu };

	/**
	 * Reads the array again on each call, so names follow the current locale's resources.
	 */
	public static String[] name(Context ctx) {
		return ctx.getResources().getStringArray(R.array.arr_more);
	}

}
