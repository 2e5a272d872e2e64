// Stand-in for the billing library: a purchase of one SKU.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
	private final String token;
	private final String sku;
	boolean acknowledged;

	Purchase(String token, String sku) {
		this.token = token;
		this.sku = sku;
	}

	/** The state: 1, purchased. */
	public int b() {
		// Fixed at 1 here; purchases in the library can also be pending (2).
		return 1;
	}

	public String c() {
		return token;
	}

	public ArrayList<String> e() {
		return new ArrayList<>(List.of(sku));
	}

	public boolean f() {
		return acknowledged;
	}
}
