// Stand-in for the ads SDK: initialization answers through the binder callback o00.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.n00;
import com.google.android.gms.internal.ads.o00;

import java.util.Collections;
import java.util.List;

import adsinit.InitializationStatus;
import adsinit.OnInitializationCompleteListener;

public class MobileAds {
	/**
	 * Reports at once, whereas the SDK calls back after initializing asynchronously.
	 */
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		o00 callback = new o00() {
			@Override
			public void U2(List list) {
				listener.onInitializationComplete(new InitializationStatus(list));
			}
		};
		// The only adapter is this stand-in, ready at once.
		new n00(callback).U2(Collections.singletonList(new i00(MobileAds.class.getName(), true)));
	}
}
