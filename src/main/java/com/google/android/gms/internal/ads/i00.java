/*
 * Carries one adapter's name and readiness across a binder: writeToParcel writes the string and
 * then the flag as the int 1 or 0, and CREATOR reads them back in that same order, where any
 * nonzero int counts as ready.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** One adapter's initialization status. */
public class i00 implements Parcelable {
	public final String adapter;
	public final boolean ready;

	public i00(String adapter, boolean ready) {
		this.adapter = adapter;
		this.ready = ready;
	}

	public static final Parcelable.Creator<i00> CREATOR = new Parcelable.Creator<i00>() {
		@Override
		public i00 createFromParcel(Parcel in) {
			return new i00(in.readString(), in.readInt() != 0);
		}

		@Override
		public i00[] newArray(int size) {
			return new i00[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(adapter);
		out.writeInt(ready ? 1 : 0);
	}
}
