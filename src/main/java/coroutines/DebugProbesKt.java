package coroutines;

public final class DebugProbesKt {
	/** Called each time a frame is resumed; it does nothing unless a debugger replaces it. */
	public static void b(Continuation<?> frame) {
	}
}
