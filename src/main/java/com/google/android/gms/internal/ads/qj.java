/*
 * Base for a local binder object. The constructor registers the object under its descriptor, so a
 * lookup by that descriptor finds it. onTransact checks each incoming parcel's interface token
 * before passing the call to the subclass's H5.
 */
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Binder base of a callback interface: attaches itself under its descriptor and hands calls to H5. */
public abstract class qj extends Binder implements IInterface {
	protected qj(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	protected abstract boolean H5(int code, Parcel data, Parcel reply, int flags);

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		data.enforceInterface(getInterfaceDescriptor());
		return H5(code, data, reply, flags);
	}
}
