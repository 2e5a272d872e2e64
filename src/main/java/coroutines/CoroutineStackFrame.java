package coroutines;

/** A frame of a coroutine's stack, for debugging. */
public interface CoroutineStackFrame {
	/** The frame that called this one, or null. */
	CoroutineStackFrame d();

	StackTraceElement getStackTraceElement();
}
