// Stand-in for the billing library. Purchases live in this store, empty by default,
// so it answers unpaid; only a test's own call to payNextFlow lets one flow pay.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import billing.AcknowledgePurchaseParams;
import billing.AcknowledgePurchaseResponseListener;
import billing.BillingClientStateListener;
import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedListener;
import billing.SkuDetailsResponseListener;

public class BillingClient {
	/** Each app's owned purchases, kept by its application context. */
	private static final Map<Context, List<Purchase>> store = new WeakHashMap<>();
	private static boolean payNext;

	private final List<Purchase> owned;
	private final PurchasesUpdatedListener listener;

	private BillingClient(Builder builder) {
		owned = store.computeIfAbsent(builder.context.getApplicationContext(), c -> new ArrayList<>());
		listener = builder.listener;
	}

	/** For tests only: the next purchase flow is paid. */
	public static void payNextFlow() {
		payNext = true;
	}

	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}

	public void startConnection(BillingClientStateListener stateListener) {
		// Reports setup done with code 0 at once, on the calling thread; the Play Billing Library
		// connects to Google Play asynchronously.
		stateListener.onBillingSetupFinished(new BillingResult(0));
	}

	public void queryPurchasesAsync(String type, PurchasesResponseListener responseListener) {
		responseListener.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>(owned));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
		List<SkuDetails> details = new ArrayList<>();
		for (String sku : params.skus) {
			details.add(new SkuDetails(sku));
		}
		responseListener.onSkuDetailsResponse(new BillingResult(0), details);
	}

	/** Answers 7 for an owned SKU, 1 (cancelled) when unpaid, 0 with the new purchase when paid. */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		String sku = params.skuDetails.a();
		List<Purchase> purchases = null;
		int code = 1;
		for (Purchase purchase : owned) {
			if (purchase.e().contains(sku)) {
				code = 7;
			}
		}
		if (code != 7 && payNext) {
			payNext = false;
			Purchase purchase = new Purchase(UUID.randomUUID().toString(), sku);
			owned.add(purchase);
			purchases = Collections.singletonList(purchase);
			code = 0;
		}
		BillingResult result = new BillingResult(code);
		listener.onPurchasesUpdated(result, purchases);
		return result;
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
		int code = 8;
		for (Purchase purchase : owned) {
			if (purchase.c().equals(params.token)) {
				purchase.acknowledged = true;
				code = 0;
			}
		}
		responseListener.onAcknowledgePurchaseResponse(new BillingResult(code));
	}

	public static class Builder {
		private final Context context;
		private PurchasesUpdatedListener listener;

		Builder(Context context) {
			this.context = context;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		/** Enables pending purchases. */
		public Builder b() {
			return this;
		}

		public BillingClient a() {
			return new BillingClient(this);
		}
	}
}
