// Stand-in for the consent SDK: the form is a plain dialog. Answering sets status 3;
// cancelling leaves it; either way the dismissed listener is called.
package consent;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
	private final ConsentInformation information;

	ConsentForm(ConsentInformation information) {
		this.information = information;
	}

	public void show(Activity activity, OnConsentFormDismissedListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("Consent")
				.setMessage("May this app show personalised ads?")
				.setPositiveButton("Consent",
						(dialog, which) -> information.preferences.edit().putInt("status", 3).commit())
				.setNegativeButton("Cancel", null)
				.setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
				.show();
	}

	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError formError);
	}
}
