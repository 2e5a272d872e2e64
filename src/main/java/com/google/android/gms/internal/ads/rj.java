/*
 * Checks that a parcel has been read to its end.
 */
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

public class rj {
	/** Fails when the parcel still holds data that was not read. */
	public static void c(Parcel parcel) {
		int unread = parcel.dataAvail();
		// Leftover bytes, such as an int that trails the expected list, raise
		// BadParcelableException.
		if (unread != 0) {
			throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
		}
	}
}
