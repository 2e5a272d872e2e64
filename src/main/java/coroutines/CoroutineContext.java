package coroutines;

/** The elements a coroutine runs with, each found by its key. */
public interface CoroutineContext {
	/** The element for this key, or null. */
	<E extends Element> E e(Key<E> key);

	interface Key<E extends Element> {
	}

	/** An element is a context that holds itself. */
	interface Element extends CoroutineContext {
	}
}
