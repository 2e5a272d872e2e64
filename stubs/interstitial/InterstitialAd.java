// Stand-in for the ads SDK: an interstitial is a plain full-screen dialog saying "Ad".
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import ads.AdRequest;
import ads.FullScreenContentCallback;

public class InterstitialAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		// Reports a loaded ad at once and ignores all its arguments, whereas the SDK loads over
		// the network and answers later.
		loadCallback.onAdLoaded(new InterstitialAd());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad");
		placeholder.setTextSize(48);
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(0, 70, 140));
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(d -> callback.b());
		dialog.show();
		callback.e();
	}
}
