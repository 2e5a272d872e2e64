/*
 * Hosts one WebView page from the app's assets and links it to ads, billing, consent and
 * install-referrer services. The page calls native code through the jsApi bridge. Native code
 * answers by evaluating page functions such as updb and pere. Billing starts only when the page
 * calls iniBlng: once the client connects, the ad-removal SKU is queried and the owned purchases
 * decide whether the banner is hidden or the banner and an interstitial are loaded. Back presses
 * and banner events go to the page instead of being handled natively.
 */
package com.bellatix.jewishtimeline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ads.AdError;
import ads.AdListener;
import ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

import admanager.AdManagerAdRequest;

import adsinit.InitializationStatus;
import adsinit.OnInitializationCompleteListener;

import billing.AcknowledgePurchaseParams;
import billing.AcknowledgePurchaseResponseListener;
import billing.BillingClientStateListener;
import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedListener;
import billing.SkuDetailsResponseListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentForm;
import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.FormError;
import consent.UserMessagingPlatform;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import referrer.InstallReferrerClient;
import referrer.InstallReferrerStateListener;
import referrer.ReferrerDetails;

public class MainActivity extends Activity {

	/**
	 * Fetched and queried in onCreate; the consent form callbacks later read c() from it to decide
	 * whether to show the form.
	 */
	private ConsentInformation consentManager;
	private ConsentForm consentForm;
	/**
	 * Assigned in onCreate before setupWebView runs, which needs it; nearly every callback in the
	 * class reports back through evaluateJavascript on it.
	 */
	private WebView webView;
	/**
	 * Shown or hidden by the bridge and by purchase results; loadAd on it is called only from the
	 * owned-purchases query.
	 */
	private com.google.android.gms.ads.AdView adView;
	/**
	 * Null until a load succeeds, and set back to null after the ad is closed or fails to show, so
	 * null means the next show request has to load first.
	 */
	private InterstitialAd interstitialAd;
	private FirebaseAnalytics analytics;
	// billing
	private BillingClient billingClient;
	/**
	 * Filled by the SKU details response and read by launchPurchaseFlow; it stays empty until
	 * billing has connected and that query has answered.
	 */
	private Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
	InstallReferrerClient referrerClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_main);
           webView = findViewById(R.id.webView);
           webView.setWebChromeClient(new WebChromeClient());
		   // setupWebView uses webView, so it must run after the findViewById above.
		   setupWebView();

		referrerClient = InstallReferrerClient.newBuilder(this).a();
		referrerClient.startConnection(
				new InstallReferrerStateListener() {
					@Override
					public void onInstallReferrerSetupFinished(int error) {
						// Details are read only when setup reports 0; each getter's result is
						// discarded, and any exception thrown while reading or closing is ignored.
						if (error == 0) {
							// Read the referrer details once, then end the connection.
							try {
								ReferrerDetails referrerDetails = referrerClient.b();
								referrerDetails.c();
								referrerDetails.d();
								referrerDetails.b();
								referrerDetails.a();
								referrerClient.a();
							} catch (Exception e) {
							}
						}
					}
					@Override
					public void onInstallReferrerServiceDisconnected() {
					}
				});

		ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).a();
		consentManager = UserMessagingPlatform.getConsentInformation(MainActivity.this);
		consentManager.requestConsentInfoUpdate(MainActivity.this, consentRequestParameters,
			new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
			  @Override
			  public void onConsentInfoUpdateSuccess() {
			  }
			},
			new ConsentInformation.OnConsentInfoUpdateFailureListener() {
			  @Override
			  public void onConsentInfoUpdateFailure(FormError requestConsentError) {
			  }
			});
		// Only this second request reacts to success: when a() is true it loads the consent form,
		// which then decides from c() whether to show it.
		consentManager.requestConsentInfoUpdate(MainActivity.this, consentRequestParameters,
			new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
			  @Override
			  public void onConsentInfoUpdateSuccess() {
				if (consentManager.a()) {
				  loadConsentForm();
				}
			  }
			},
			new ConsentInformation.OnConsentInfoUpdateFailureListener() {
			  @Override
			  public void onConsentInfoUpdateFailure(FormError requestConsentError) {
			  }
			});


		// Analytics
		analytics = FirebaseAnalytics.getInstance(this);

		// ADS
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// BANNER
		adView = findViewById(R.id.publisherAdView);
		// Banner events reach the page through the i callback, which calls pere(9).
		adView.setAdListener(new AdListener() {
			@Override
			public void i() {
				webView.evaluateJavascript("pere(9);", null);
			}
		});

	}

	private void setupWebView() {
		// The bridge is added before loadUrl, so the object already exists when the page's scripts
		// first run.
		webView.addJavascriptInterface(new JsBridge(getApplicationContext()), "jsApi");

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for both the bridge and the evaluateJavascript calls to work; DOM
        // storage and database let the page use localStorage and web databases.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

		// Third-party cookies are accepted for this WebView only, not for every WebView in the
		// app.
		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		webView.loadUrl("file:///android_asset/index.html");
	}


    // Methods callable from the page's JavaScript as jsApi.
    private class JsBridge {
        private Context context;
        JsBridge(Context ctx) {
            context = ctx;
        }
        /**
         * Bridge methods are called on a WebView background thread, not the UI thread, so each one
         * posts its work with runOnUiThread before touching views, billing or the activity.
         */
        @JavascriptInterface
        public void adsOFF() {
        	// Hide the banner
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adView.setVisibility(android.view.View.GONE);
				}
        	});
        }
        @JavascriptInterface
        public void adsON() {
        	// Show the banner
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adView.setVisibility(android.view.View.VISIBLE);
				}
        	});
        }
        @JavascriptInterface
        public void adsBay() {
        	// Buy ad removal
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
	    			// This works only after iniBlng: the SKU map read by launchPurchaseFlow is
	    			// filled only once billing has connected and the details query has answered.
	    			String skuId = "noads1";
					launchPurchaseFlow(skuId);
				}
        	});
        }
        /**
         * Gives the page a way to close the activity, since onBackPressed never finishes it.
         */
        @JavascriptInterface
        public void exitBack() {
        	// Exit app
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
	                finish();
				}
        	});
        }
        @JavascriptInterface
        public void showInterstitial() {
        	// Show advertisement
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
			        showOrLoadInterstitial();
				}
        	});
        }
        /**
         * Nothing in billing starts until the page calls this; each call builds a new listener and
         * client and opens a new connection.
         */
        @JavascriptInterface
        public void iniBlng() {
        	// Initialize billing
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
	                setupBilling();
				}
        	});
        }
	}

	// ADS
	private PurchasesUpdatedListener purchaseListener;
	private void setupBilling() {
    	// Kept in a field and passed to the client builder; results of flows started by
    	// launchPurchaseFlow arrive here.
    	purchaseListener = new PurchasesUpdatedListener() {
			@Override
			public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
				// Case 0 acknowledges each returned purchase and skips a null list; case 7 updates
				// the page and hides the banner directly; any other value is ignored.
				switch (billingResult.b()) {
					case 0:
						if (purchases != null) {
							for (Purchase purchase : purchases) {
								acknowledgePurchase(purchase);
							}
						}
					break;
					case 7:
						// Item already owned
						webView.evaluateJavascript("updb(21,1);", null);
						adView.setVisibility(android.view.View.GONE);
					break;
				}
			}
		};

		this.billingClient = BillingClient.newBuilder(this)
				.setListener(purchaseListener)
				.b()
				.a();

		// when start app detect permanent purchases
        billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				// Only when setup reports 0 are the SKU details and owned in-app purchases
				// queried; otherwise neither the banner nor the interstitial is loaded.
				if (billingResult.b() == 0) {
					querySkuDetails();
					billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
						@Override
						public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
							// Each purchase is judged by its first SKU alone: noads1 sends
							// updb(21,1) and hides the banner, while any other SKU sends
							// updb(21,0) and loads the banner and interstitial. With two
							// purchases, both branches run in list order.
							for (int pp = 0; pp < purchases.size(); pp++) {
								String sku = purchases.get(pp).e().get(0);
								if (TextUtils.equals("noads1", sku)) {
									// WebView and view calls must run on the UI thread, so they
									// are posted with runOnUiThread.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											webView.evaluateJavascript("updb(21,1);", null);
											adView.setVisibility(android.view.View.GONE);
										}
									});
								} else {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											webView.evaluateJavascript("updb(21,0);", null);
											adView.loadAd(new AdManagerAdRequest.Builder().c());
											loadInterstitial();
										}
									});
								}
							}
							// An empty list means nothing is owned, so ads load just as for a
							// purchase other than noads1; without this branch the loop does
							// nothing and no ad is requested.
							if (purchases.size()==0) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										webView.evaluateJavascript("updb(21,0);", null);
										adView.loadAd(new AdManagerAdRequest.Builder().c());
										loadInterstitial();
									}
								});
							}
						}
					});
				}
			}
			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}
	// on purchaseSuccess
	private void acknowledgePurchase(Purchase purchase) {
		// Acknowledgement happens only when b() equals 1 and f() is false; a purchase that fails
		// either check leaves the page and the banner unchanged.
		if (purchase.b() == 1) {
			  if (!purchase.f()) {
				  AcknowledgePurchaseParams acknowledgePurchaseParams =
						AcknowledgePurchaseParams
							 .b()
							 .b(purchase.c())
							 .a();
				  AcknowledgePurchaseResponseListener listener =
					 new AcknowledgePurchaseResponseListener() {
						@Override
						public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
							 // The page is updated and the banner hidden whatever the
							 // acknowledgement returns, since billingResult is not read.
							 webView.evaluateJavascript("updb(21,1);", null);
							  adView.setVisibility(android.view.View.GONE);
						}
				  };
				  billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
			  }
		}
	}
	// connected, query for skuDetails
	private void querySkuDetails() {
		// Set up the query parameters for the SKU details.
		List<String> skuList = new ArrayList<>();
		// Only the ad-removal SKU is queried, the same id adsBay passes to launchPurchaseFlow.
		skuList.add("noads1");
		// Create a SkuDetailsParams instance.
		com.android.billingclient.api.SkuDetailsParams.Builder skuDetailsParamsBuilder = com.android.billingclient.api.SkuDetailsParams.c();
		skuDetailsParamsBuilder.setSkusList(skuList).setType("inapp");

		// Query the SKU details.
		billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.a(), new SkuDetailsResponseListener() {
			@Override
			public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
				for (SkuDetails skuDetails : skuDetailsList) {
					// Each result is stored under its a() value, replacing any earlier entry with
					// the same key.
					skuDetailsMap.put(skuDetails.a(), skuDetails);
				}
			}
		});
	}

	// Shows the loaded interstitial, or starts loading one.
	private void showOrLoadInterstitial() {
		// With an ad ready, it is shown and the page gets updb(11). Otherwise a load starts and
		// nothing shows this time, so the page has to ask again after the load finishes.
		if (interstitialAd != null) {
			// Show the ad
			interstitialAd.show(this);
			webView.evaluateJavascript("updb(11);", null);
		} else {
			loadInterstitial();
		}
	}

	// Start the purchase flow with the SKU details.
	public void launchPurchaseFlow(String sku) {
		// Map lookup yields null when the SKU details have not arrived yet.
		SkuDetails skuDetails = skuDetailsMap.get(sku);
		com.android.billingclient.api.BillingFlowParams purchaseParams = com.android.billingclient.api.BillingFlowParams.a()
				.setSkuDetails(skuDetails)
				.a();

       // The b() value of the result is read and dropped; the purchase outcome arrives through
       // purchaseListener.
       billingClient.launchBillingFlow(this, purchaseParams).b();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back never closes the activity here; the page gets
		// pere(5) and can call exitBack itself.
		this.webView.evaluateJavascript("pere(5);", null);
	}
	// INTERSTITIAL
	public void loadInterstitial() {
        String TEST_INTERSTIT_ID = "ca-app-pub-0000000000000000/0000000000";
		InterstitialAd.load(this, TEST_INTERSTIT_ID, new AdRequest.Builder().c(),
			new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError interstitialError) {
				// Leaving the ad null makes the next showOrLoadInterstitial call start a new load.
				interstitialAd = null;
			}
			@Override
			public void onAdLoaded(InterstitialAd interstitial) {
				interstitialAd = interstitial;
				// Both the b callback and the show-failure callback clear the field, so the next
				// showOrLoadInterstitial call loads a new ad; the e callback does nothing.
				interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void b() {
						interstitialAd = null;
					}
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						interstitialAd = null;
					}
					@Override
					public void e() {
					}
				});
			}
		});
    }


	/**
	 * Shows the loaded form only while c() returns 2; each dismissal loads the form again, so it
	 * keeps reappearing until c() returns something else.
	 */
	public void loadConsentForm() {
	  UserMessagingPlatform.loadConsentForm(MainActivity.this,
		new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
		  @Override
		  public void onConsentFormLoadSuccess(ConsentForm consentForm) {
			MainActivity.this.consentForm = consentForm;
			if (consentManager.c() == 2) {
			  consentForm.show(
				MainActivity.this,
				new ConsentForm.OnConsentFormDismissedListener() {
				  @Override
				  public void onConsentFormDismissed(FormError formError) {
					// Consent form dismissed.
					consentManager.c();
					loadConsentForm();
				  }
				});
			}
		  }
		},
		new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
		  @Override
		  public void onConsentFormLoadFailure(FormError formError) {
		  }
		});
	}

}
