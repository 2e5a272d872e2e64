package jvminternal;

public final class Intrinsics {
	public static void checkNotNull(Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
	}
}
