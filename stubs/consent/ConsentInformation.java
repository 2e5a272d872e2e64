// Stand-in for the consent SDK: the status is 2 (required) until the user answers the
// form, then 3 (obtained), kept in the app's SharedPreferences.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
	final SharedPreferences preferences;

	ConsentInformation(Context context) {
		preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
	}

	/**
	 * Always succeeds at once without any request; the UMP SDK fetches consent information
	 * asynchronously and may fail.
	 */
	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
			OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
		onSuccess.onConsentInfoUpdateSuccess();
	}

	/** Whether a form is available: while consent is required. */
	public boolean a() {
		return c() == 2;
	}

	/** The consent status. */
	public int c() {
		return preferences.getInt("status", 2);
	}

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}
}
