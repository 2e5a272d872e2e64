/*
 * Base for suspend lambdas, adding a fixed arity to the continuation frame and a lambda-style
 * string form.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        // A lambda with no completion prints as a function through Reflection; once it has a
        // completion it prints as a continuation.
        return getCompletion() == null
            ? Reflection.renderLambdaToString(this)
            : super.toString();
    }

    private final int arity;
}
