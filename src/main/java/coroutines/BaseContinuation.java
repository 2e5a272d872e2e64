/*
 * Runs one frame of a suspended computation and passes its result up a chain of completion
 * continuations. resumeWith walks the chain in a loop. It calls invokeSuspend on each frame and
 * feeds the outcome, or a wrapped failure, to the next frame. It stops when a frame suspends or
 * when it reaches a completion that is not a BaseContinuation. Subclasses supply invokeSuspend and
 * may override releaseIntercepted, create and the stack-frame hooks.
 */
package coroutines;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseContinuation implements Continuation<Object>, CoroutineStackFrame, Serializable {
    public BaseContinuation(Continuation<Object> completion) {
        this.completion = completion;
    }

    protected abstract Object invokeSuspend(Object result);

    protected void releaseIntercepted() {
    }

    @Override
    public final void resumeWith(Object result) {
        Continuation<Object> current = this;
        // Resumes the chain of continuations iteratively instead of recursively.
        do {
            DebugProbesKt.probeCoroutineResumed(current);
            BaseContinuation continuation = (BaseContinuation) current;
            // The completion is read before invokeSuspend runs and must be non-null; checkNotNull
            // throws otherwise.
            current = continuation.completion;
            Intrinsics.checkNotNull(current);
            try {
                Object outcome = continuation.invokeSuspend(result);
                // A suspended frame is resumed later through its own resumeWith, so the walk stops
                // here and leaves the completion untouched.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
                result = outcome;
            } catch (Throwable e) {
                // An exception becomes a failure result instead of propagating, so the next frame
                // up receives it as its input.
                result = ResultKt.createFailure(e);
            }
            // Reached only by frames that finished, since the suspended path returns above.
            continuation.releaseIntercepted();
        } while (current instanceof BaseContinuation);
        // The first completion outside this class family gets the final result through its own
        // resumeWith.
        current.resumeWith(result);
    }

    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Subclasses that support creating a new instance must override this; the base always
        // throws.
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<Object> completion = this.completion;
        return completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) completion : null;
    }

    public final Continuation<Object> getCompletion() {
        return completion;
    }

    public StackTraceElement getStackTraceElement() {
        return DebugMetadataKt.getStackTraceElement(this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Continuation at ");
        Object element = getStackTraceElement();
        // Falls back to the class name when no stack trace element is available.
        return builder.append(element == null ? getClass().getName() : element).toString();
    }

    private final Continuation<Object> completion;
}
