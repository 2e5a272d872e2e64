/*
 * Turns an IBinder into a p00 and unpacks incoming Binder calls for the interface named by the
 * descriptor string. I5 prefers an in-process object and otherwise wraps the binder in n00.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

public abstract class o00 extends qj implements p00 {
    public static p00 I5(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // In the same process this returns the local object, so calls skip Parcel marshalling;
        // null or a non-p00 result falls through to n00.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        if (queryLocalInterface instanceof p00) {
            return (p00) queryLocalInterface;
        }
        return new n00(iBinder);
    }

    public o00() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    protected final boolean H5(int code, Parcel data, Parcel reply, int flags) {
        // Any code except 1 returns false; code 1 reads an i00 list, passes data to rj.c, hands
        // the list to U2 and writes a success reply.
        if (code != 1) {
            return false;
        }
        ArrayList list = data.createTypedArrayList(i00.CREATOR);
        rj.c(data);
        U2(list);
        reply.writeNoException();
        return true;
    }
}
