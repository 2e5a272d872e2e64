/*
 * Robolectric tests that drive MainActivity the way its page would. Each test starts the activity
 * with Start.start, calls jsApi methods by name through Start.perform, and then checks the scripts
 * that PageShadow recorded, the banner and the dialogs that are showing. The BillingClient used
 * here answers unpaid unless a test calls payNextFlow, the AdView sets its text to Ad once it
 * loads, and the consent dialog reappears until it is answered.
 */
package com.bellatix.jewishtimeline;

import static com.bellatix.jewishtimeline.Start.dialogsShowing;
import static com.bellatix.jewishtimeline.Start.perform;
import static com.bellatix.jewishtimeline.Start.scripts;
import static com.bellatix.jewishtimeline.Start.start;
import static com.bellatix.jewishtimeline.Start.webView;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import referrer.InstallReferrerClient;

/**
 * PageShadow takes the place of ShadowWebView, so scripts() lists every script sent, not only the
 * last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class MainActivityTest {

	@Test
	public void startLoadsThePageWithTheBridge() {
		MainActivity activity = start();
		WebView webView = webView(activity);
		assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getDomStorageEnabled());
		assertNotNull(shadowOf(webView).getJavascriptInterface("jsApi"));
		// The install referrer has been read and its connection ended.
		assertEquals(InstallReferrerClient.CLOSED, activity.referrerClient.state);
	}

	@Test
	public void backGoesToThePageAndExitBackFinishes() throws Exception {
		MainActivity activity = start();
		perform(activity, "back");
		// Back does not finish the activity; it only sends pere(5) to the page, and only exitBack
		// makes the activity finish.
		assertEquals(List.of("pere(5);"), scripts(activity));
		assertFalse(activity.isFinishing());
		perform(activity, "exitBack");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adsOffAndOnHideAndShowTheBanner() throws Exception {
		MainActivity activity = start();
		perform(activity, "adsOFF");
		assertEquals(View.GONE, banner(activity).getVisibility());
		perform(activity, "adsON");
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
	}

	@Test
	public void billingWithNothingOwnedLoadsTheBanner() throws Exception {
		MainActivity activity = start();
		perform(activity, "iniBlng");
		// With nothing in the purchase store, billing setup sends updb(21,0) and then pere(9), and
		// the banner's loadAd sets its text to Ad.
		assertEquals(List.of("updb(21,0);", "pere(9);"), scripts(activity));
		assertEquals("Ad", banner(activity).getText().toString());
	}

	@Test
	public void adRemovalIsBoughtOnlyWhenPaidAndThenStaysOwned() throws Exception {
		MainActivity activity = start();
		perform(activity, "iniBlng");
		// Cleared so that the next assertion sees only what adsBay sends.
		scripts(activity).clear();
		perform(activity, "adsBay");
		// Without payNextFlow the flow answers 1 (cancelled), so nothing reaches the page and the
		// banner stays visible.
		assertEquals(List.of(), scripts(activity));
		assertEquals(View.VISIBLE, banner(activity).getVisibility());

		// Lets only the next launchBillingFlow pay; it answers 0 with a new purchase, which the
		// page hears as updb(21,1) and which hides the banner.
		BillingClient.payNextFlow();
		perform(activity, "adsBay");
		assertEquals(List.of("updb(21,1);"), scripts(activity));
		assertEquals(View.GONE, banner(activity).getVisibility());

		// Owned: the flow answers 7, and billing finds it on the next start.
		perform(activity, "adsON");
		// The second purchase answers 7, and the activity treats that as owned, hiding the banner
		// again.
		perform(activity, "adsBay");
		assertEquals(View.GONE, banner(activity).getVisibility());
		perform(activity, "adsON");
		scripts(activity).clear();
		// This query returns the purchase kept in the store for this application context, so the
		// page gets updb(21,1) and the banner stays hidden.
		perform(activity, "iniBlng");
		assertEquals(List.of("updb(21,1);"), scripts(activity));
		assertEquals(View.GONE, banner(activity).getVisibility());
	}

	@Test
	public void interstitialShowsWhenLoadedAndLoadsAgainAfterDismissal() throws Exception {
		MainActivity activity = start();
		perform(activity, "iniBlng");
		scripts(activity).clear();
		// Counts the dialogs already showing, such as the consent form, so the checks below are
		// relative to this count.
		long before = dialogsShowing();
		perform(activity, "showInterstitial");
		// Showing the interstitial sends updb(11) and adds one showing dialog.
		assertEquals(List.of("updb(11);"), scripts(activity));
		assertEquals(before + 1, dialogsShowing());

		ShadowDialog.getLatestDialog().dismiss();
		// Idling lets the callbacks queued by the dismissal run before the next call.
		shadowOf(Looper.getMainLooper()).idle();
		perform(activity, "showInterstitial");
		// Scripts are not cleared, so the unchanged list means the second call sent nothing and
		// opened no dialog; the third call sends updb(11) again.
		assertEquals(List.of("updb(11);"), scripts(activity));
		assertEquals(before, dialogsShowing());
		perform(activity, "showInterstitial");
		assertEquals(List.of("updb(11);", "updb(11);"), scripts(activity));
	}

	@Test
	public void consentFormShowsUntilAnswered() {
		start();
		// Cancelling leaves consent required, so the form is shown again once the looper idles.
		consentForm().getButton(Dialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog again = consentForm();
		assertTrue(again.isShowing());
		// Consenting stores status 3, after which no dialog is left showing.
		again.getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, dialogsShowing());

		// A new start reads status 3 from the stored preferences and shows no form.
		start();
		assertEquals(0, dialogsShowing());
	}

	/**
	 * Asserts that exactly one dialog is showing and returns it as the consent form.
	 */
	private static AlertDialog consentForm() {
		assertEquals(1, dialogsShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Read as a TextView, since the AdView found under this id extends TextView.
	 */
	private static TextView banner(MainActivity activity) {
		return activity.findViewById(R.id.publisherAdView);
	}
}
