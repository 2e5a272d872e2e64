package coroutines;

/** Stands where a frame's intercepted continuation was, once it has been released. */
public enum CompletedContinuation implements Continuation<Object> {
	INSTANCE;

	@Override
	public CoroutineContext getContext() {
		throw new IllegalStateException("This continuation is already complete");
	}

	@Override
	public void resumeWith(Object result) {
		throw new IllegalStateException("This continuation is already complete");
	}
}
