// Stand-in for the ads SDK: told when an interstitial loads or fails to.
package interstitial;

import ads.LoadAdError;

public interface InterstitialAdLoadCallback {
	void onAdFailedToLoad(LoadAdError loadAdError);

	void onAdLoaded(InterstitialAd interstitialAd);
}
