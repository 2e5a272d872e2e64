// Stand-in for the billing library: which SKU details to query.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
	final List<String> skus;

	SkuDetailsParams(List<String> skus) {
		this.skus = skus;
	}

	public static Builder c() {
		return new Builder();
	}

	public static class Builder {
		private List<String> skus;

		public Builder setSkusList(List<String> skus) {
			this.skus = skus;
			return this;
		}

		/**
		 * Drops the type, which the library's params keep.
		 */
		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams a() {
			return new SkuDetailsParams(skus);
		}
	}
}
