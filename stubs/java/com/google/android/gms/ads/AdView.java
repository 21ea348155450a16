/*
 * Stand-in for the ad library's banner view, which is not served here. It lets the screens
 * inflate and call the banner; it loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This does nothing, whereas the library's loadAd fetches a banner in the background and shows
	 * it in the view.
	 */
	public void loadAd(AdRequest request) {
	}
}
