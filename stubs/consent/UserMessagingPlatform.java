// Stand-in for the consent SDK: consent information and its form.
package consent;

import android.content.Context;

public class UserMessagingPlatform {
	public static ConsentInformation getConsentInformation(Context context) {
		return new ConsentInformation(context);
	}

	/**
	 * Succeeds at once, whereas the SDK loads the form asynchronously and may fail.
	 */
	public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
			OnConsentFormLoadFailureListener onFailure) {
		onSuccess.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context)));
	}

	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm consentForm);
	}

	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError formError);
	}
}
