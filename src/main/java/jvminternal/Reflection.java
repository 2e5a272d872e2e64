package jvminternal;

public final class Reflection {
	/** Renders a lambda as a function of its arity, with its class. */
	public static String renderLambdaToString(FunctionBase<?> lambda) {
		return "Function" + lambda.getArity() + " " + lambda.getClass().getName();
	}
}
