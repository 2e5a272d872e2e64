package core;

/** A step's outcome: the value itself, or a Failure. */
public final class Result {
	public static Object a(Object value) {
		return value;
	}

	public static final class Failure {
		public final Throwable exception;

		Failure(Throwable exception) {
			this.exception = exception;
		}
	}
}
