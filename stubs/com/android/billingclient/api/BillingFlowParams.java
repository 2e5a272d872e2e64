// Stand-in for the billing library: what a purchase flow buys.
package com.android.billingclient.api;

/**
 * Carries the details of the product being bought; building accepts no details set, unlike the
 * billing library, which rejects that.
 */
public class BillingFlowParams {
	final SkuDetails skuDetails;

	BillingFlowParams(SkuDetails skuDetails) {
		this.skuDetails = skuDetails;
	}

	public static Builder a() {
		return new Builder();
	}

	public static class Builder {
		private SkuDetails skuDetails;

		public Builder setSkuDetails(SkuDetails skuDetails) {
			this.skuDetails = skuDetails;
			return this;
		}

		public BillingFlowParams a() {
			return new BillingFlowParams(skuDetails);
		}
	}
}
