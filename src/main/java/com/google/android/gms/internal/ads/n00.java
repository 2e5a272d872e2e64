/*
 * Client side of the initialization callback binder: U2 writes the interface token and the typed
 * list of statuses into a parcel, then makes a blocking transaction with code 1 on the wrapped
 * binder.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** Proxy of the initialization callback on a binder: U2 is transaction code 1. */
public class n00 implements p00 {
	private final IBinder remote;

	public n00(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void U2(List list) {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
			data.writeTypedList(list);
			remote.transact(1, data, reply, 0);
			// Rethrows any exception that the receiving side wrote into the reply; both parcels go
			// back to the pool whether or not the call failed.
			reply.readException();
		} catch (RemoteException e) {
			throw e.rethrowAsRuntimeException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
}
