/*
 * Gives frames no source position: getStackTraceElement returns null for any frame.
 */
package coroutines;

public final class DebugMetadataKt {
	/**
	 * The frame's source position. No frame carries debug metadata (source file, line, label), so
	 * there is none to give.
	 */
	public static StackTraceElement getStackTraceElement(BaseContinuation frame) {
		return null;
	}
}
