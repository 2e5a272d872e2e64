// Stand-in for the ads SDK: a banner that shows a plain placeholder saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import ads.AdListener;
import ads.AdRequest;

public class AdView extends TextView {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads and reports at once, whereas the SDK loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
		setBackgroundColor(Color.rgb(255, 200, 0));
		setMinHeight(150);
		listener.i();
	}
}
