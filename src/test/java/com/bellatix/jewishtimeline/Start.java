/*
 * Shared Robolectric driver for the app. start builds MainActivity through setup and drains the
 * main looper. perform invokes one page call by name, or presses back, then drains the looper
 * again. scripts, webView and dialogsShowing read back the results. MainActivityTest imports these
 * helpers, and run() uses them to replay the calls property, printing a report after each step;
 * each report clears the recorded scripts, so it shows only that step's scripts.
 */
package com.bellatix.jewishtimeline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher: starts the app in Robolectric, then makes the page calls in -Dcalls (jsApi methods,
 * or back) in order, printing what each did. Run: mvn -q test -Dtest=Start -Dcalls=iniBlng,adsBay
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class Start {
	@Test
	public void run() throws Exception {
		MainActivity activity = start();
		System.out.println("page " + shadowOf(webView(activity)).getLastLoadedUrl());
		report("start", activity);
		// Without the property, splitting the empty default gives one empty string, which isEmpty
		// skips; doubled commas are skipped the same way.
		for (String call : System.getProperty("calls", "").split(",")) {
			if (!call.isEmpty()) {
				perform(activity, call);
				report(call, activity);
			}
		}
	}

	/** Creates, starts and resumes the activity. */
	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs whatever the activity posted to the main looper while starting, so callers see its
		// settled state.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void perform(MainActivity activity, String call) throws Exception {
		if (call.equals("back")) {
			activity.onBackPressed();
		} else {
			Object api = shadowOf(webView(activity)).getJavascriptInterface("jsApi");
			// getMethod finds only public methods with no parameters, including inherited ones; a
			// name that matches none throws NoSuchMethodException.
			Method method = api.getClass().getMethod(call);
			method.setAccessible(true);
			method.invoke(api);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static WebView webView(MainActivity activity) {
		return activity.findViewById(R.id.webView);
	}

	/** The scripts sent to the page. */
	static List<String> scripts(MainActivity activity) {
		return Shadow.<PageShadow>extract(webView(activity)).scripts;
	}

	static long dialogsShowing() {
		// Keeps only dialogs that are still showing, because getShownDialogs also lists dismissed
		// ones.
		return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
	}

	private static void report(String step, MainActivity activity) {
		TextView banner = activity.findViewById(R.id.publisherAdView);
		System.out.println(step + ": page got " + scripts(activity)
				+ "; banner " + (banner.getVisibility() == View.VISIBLE ? "shown" : "hidden")
				+ (banner.getText().length() > 0 ? " (ad loaded)" : " (no ad)")
				+ "; dialogs showing " + dialogsShowing() + "; finishing " + activity.isFinishing());
		// Clearing here makes each report show only that step's scripts.
		scripts(activity).clear();
	}
}
