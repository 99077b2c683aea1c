/*
 * Returns the current display width or height in pixels, read from the given context's resource
 * display metrics.
 */
package com.jaltatra.wearbird.utils;

import android.content.Context;

public class ViewUtil{
	/**
	 * Screen sizes are in pixels, from the context's display metrics.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
