/*
 * Tests the initialization callback o00: that MobileAds delivers statuses through it, that I5 maps
 * null, a local callback and a plain Binder as expected, and that H5 handles only transaction code
 * 1 with all its data read.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsinit.InitializationStatus;

@RunWith(RobolectricTestRunner.class)
public class O00Test {
	private final List<List> received = new ArrayList<>();
	private final o00 callback = new o00() {
		@Override
		public void U2(List list) {
			received.add(list);
		}
	};

	@Test
	public void initializationReachesTheListenerThroughTheBinder() {
		List<InitializationStatus> statuses = new ArrayList<>();
		MobileAds.initialize(RuntimeEnvironment.getApplication(), statuses::add);
		// The single adapter reported is MobileAds itself, and it is ready.
		i00 status = (i00) statuses.get(0).adapters.get(0);
		assertEquals(MobileAds.class.getName(), status.adapter);
		assertTrue(status.ready);
	}

	@Test
	public void asInterfaceGivesNullTheLocalCallbackOrAProxy() {
		assertNull(o00.I5(null));
		assertSame(callback, o00.I5(callback));
		assertTrue(o00.I5(new Binder()) instanceof n00);
	}

	@Test
	public void onlyCodeOneWithAllDataReadIsHandled() {
		Parcel data = Parcel.obtain();
		data.writeTypedList(List.of(new i00("a", false)));
		data.writeInt(7);
		// A one-element list followed by an extra int, rewound so that H5 reads from the start; H5
		// is called directly, so no interface token is written or checked.
		data.setDataPosition(0);
		assertFalse(callback.H5(2, data, Parcel.obtain(), 0));
		// Code 2 is refused with false. Code 1 reads the list, but the int left unread raises
		// BadParcelableException before U2 runs, so received stays empty.
		assertThrows(BadParcelableException.class, () -> callback.H5(1, data, Parcel.obtain(), 0));
		assertTrue(received.isEmpty());
	}
}
