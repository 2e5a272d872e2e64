/*
 * Adds a coroutine context and a cached intercepted wrapper to the continuation frame. intercepted
 * asks the context's interceptor once and caches the answer. releaseIntercepted runs when the
 * frame finishes; it hands that wrapper back to the interceptor and marks the frame completed.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuation {
    public ContinuationImpl(Continuation<Object> completion) {
        // Without an explicit context the completion's context is used; a null completion leaves
        // it null, and getContext then throws.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    protected void releaseIntercepted() {
        Continuation<Object> intercepted = this.interceptedContinuation;
        // Nothing is released when no wrapper was made or when the frame stood for itself; the
        // interceptor must be present, since it made the wrapper.
        if (intercepted != null && intercepted != this) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // The completed marker is non-null, so a later intercepted call returns it instead of
        // asking the interceptor again.
        this.interceptedContinuation = CompletedContinuation.INSTANCE;
    }

    public final Continuation<Object> intercepted() {
        Continuation intercepted = this.interceptedContinuation;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            // With no interceptor, or one that returns null, the frame itself is cached, so the
            // lookup runs at most once per frame.
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            this.interceptedContinuation = intercepted;
        }
        return intercepted;
    }

    private final CoroutineContext context;
    /**
     * Transient, so the cached wrapper is left out when the frame is serialized.
     */
    private transient Continuation<Object> interceptedContinuation;
}
