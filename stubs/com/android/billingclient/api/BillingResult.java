// Stand-in for the billing library: a response code.
package com.android.billingclient.api;

public class BillingResult {
	private final int code;

	BillingResult(int code) {
		this.code = code;
	}

	public int b() {
		return code;
	}
}
