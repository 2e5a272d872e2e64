package coroutines;

/** A context element that wraps continuations, for example to resume them on another thread. */
public interface ContinuationInterceptor extends CoroutineContext.Element {
	CoroutineContext.Key<ContinuationInterceptor> Key = new CoroutineContext.Key<ContinuationInterceptor>() {
	};

	@Override
	@SuppressWarnings("unchecked")
	default <E extends CoroutineContext.Element> E e(CoroutineContext.Key<E> key) {
		return key == Key ? (E) this : null;
	}

	/** Wraps a continuation. */
	<T> Continuation<T> O(Continuation<T> continuation);

	/** Takes back a wrapper that O made, once its frame is done. */
	void Q(Continuation<?> continuation);
}
