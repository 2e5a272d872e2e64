// Stand-in for the ads SDK: what a full-screen ad reports.
package ads;

public interface FullScreenContentCallback {
	/** Dismissed. */
	void b();

	void onAdFailedToShowFullScreenContent(AdError adError);

	/** Shown. */
	void e();
}
