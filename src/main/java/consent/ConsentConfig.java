/*
 * Holds consent settings whose granted flag is fixed once, at build time, and whose debug
 * geography is copied from the builder.
 */
package consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import device.DeviceInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ConsentConfig {

  private final int debugGeography;

  private final boolean granted;

  ConsentConfig(boolean granted, Builder builder, DefaultConstructorMarker marker) {
    this.granted = granted;
    this.debugGeography = builder.debugGeography;
  }

  public int getDebugGeography() {
    return this.debugGeography;
  }

  public boolean isGranted() {
    return granted;
  }

  public static class Builder {
    private final Context context;
    private final List<String> testDeviceIds = new ArrayList<>();

    private int debugGeography = 0;

    private boolean forced;

    public Builder(Context context) {
      // Keeps the application context, so the builder holds no reference to an Activity passed in.
      this.context = context.getApplicationContext();
    }

    /**
     * testDeviceIds stays empty and forced stays false, so the result rests on
     * DeviceInfo.isTestEnvironment; the || short-circuits, so getDeviceId runs only outside a test
     * environment.
     */
    public ConsentConfig build() {
      // Granted in a test environment, for a listed device id, or when forced.
      return new ConsentConfig(
          DeviceInfo.isTestEnvironment()
              || testDeviceIds.contains(
                  DeviceInfo.getDeviceId(context))
              || forced,
          this,
          null);
    }
  }
}
