package coroutines;

/** A step of a coroutine that can be resumed with a result: a value, or a failure from core.ResultKt. */
public interface Continuation<T> {
	CoroutineContext getContext();

	void resumeWith(Object result);
}
