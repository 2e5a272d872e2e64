// Stand-in for the billing library: a listener.
package billing;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);

	void onBillingServiceDisconnected();
}
