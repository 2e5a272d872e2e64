// Stand-in for the billing library: a product's details.
package com.android.billingclient.api;

public class SkuDetails {
	private final String sku;

	SkuDetails(String sku) {
		this.sku = sku;
	}

	public String a() {
		return sku;
	}
}
