// Stand-in for the billing library: a listener.
package billing;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgePurchaseResponseListener {
	void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
