package intrinsics;

public final class IntrinsicsKt {
	private static final Object COROUTINE_SUSPENDED = new Object() {
		@Override
		public String toString() {
			return "COROUTINE_SUSPENDED";
		}
	};

	/** What a step returns when it suspends instead of giving a value. */
	public static Object getCOROUTINE_SUSPENDED() {
		return COROUTINE_SUSPENDED;
	}
}
