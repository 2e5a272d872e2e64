/*
 * Delivers a list of adapter statuses, either to a local object or through a binder proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import java.util.List;

/** The initialization callback: receives the adapter statuses. */
public interface p00 extends IInterface {
	void U2(List list);
}
