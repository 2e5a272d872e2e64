package core;

public final class ResultKt {
	public static Object createFailure(Throwable exception) {
		return new Result.Failure(exception);
	}
}
