// Stand-in for the ad network's banner view, which is not rebuilt here: it shows no ads.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request, whereas the SDK fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
