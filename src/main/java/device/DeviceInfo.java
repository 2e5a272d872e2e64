/*
 * Static helpers that read platform facts: whether the build looks like an emulator or the process
 * runs in a user test harness, and the ANDROID_ID setting for the app.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Facts about the device the app runs on. */
public final class DeviceInfo {

  private DeviceInfo() {}

  /** True on an emulator or on a device that runs in a test harness. */
  public static boolean isTestEnvironment() {
	// Any one sign is enough; for example, a fingerprint that starts with generic makes this true
	// on its own.
	return Build.FINGERPRINT.startsWith("generic")
		|| Build.HARDWARE.equals("goldfish")
		|| Build.HARDWARE.equals("ranchu")
		|| Build.PRODUCT.startsWith("sdk")
		|| ActivityManager.isRunningInUserTestHarness();
  }

  /** This device's id, as the platform keeps it for the app. */
  public static String getDeviceId(Context context) {
	return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
