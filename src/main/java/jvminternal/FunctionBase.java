package jvminternal;

/** A function of R with a fixed number of parameters. */
public interface FunctionBase<R> {
	int getArity();
}
