/*
 * Tests ContinuationImpl through Frame, whose invokeSuspend applies a given function. Results and
 * thrown failures climb the chain of completions to an Outer, which records what it got. A step
 * that returns COROUTINE_SUSPENDED stops the climb until the frame is resumed again. intercepted
 * asks the context's interceptor once and caches the wrapper, which is released when the frame
 * completes. A frame with no completion fails before its step runs.
 */
package coroutines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import kotlin.Result;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import org.junit.Test;

public class ContinuationTest {
	/**
	 * Every wrapper the interceptor handed out, and every continuation it was asked to release, in
	 * order.
	 */
	private final List<Continuation<?>> wrapped = new ArrayList<>();
	private final List<Continuation<?>> released = new ArrayList<>();
	private final Interceptor interceptor = new Interceptor();

	private class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
		Interceptor() {
			super(ContinuationInterceptor.Key);
		}

		@Override
		public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
			// The given continuation is not kept; the tests compare only the identity of the
			// returned wrapper.
			Continuation<T> wrapper = new Outer<>();
			wrapped.add(wrapper);
			return wrapper;
		}

		@Override
		public void releaseInterceptedContinuation(Continuation<?> continuation) {
			released.add(continuation);
		}
	}

	/** The completion that ends a chain: keeps what it was resumed with. */
	private class Outer<T> implements Continuation<T> {
		Object received;

		@Override
		public CoroutineContext getContext() {
			// Each Outer's context is the test's single interceptor, so a frame built on an Outer
			// is intercepted through it.
			return interceptor;
		}

		@Override
		public void resumeWith(Object result) {
			received = result;
		}
	}

	private static class Frame extends ContinuationImpl {
		private final UnaryOperator<Object> step;

		Frame(Continuation<Object> completion, UnaryOperator<Object> step) {
			super(completion);
			this.step = step;
		}

		@Override
		protected Object invokeSuspend(Object result) {
			return step.apply(result);
		}
	}

	@Test
	public void valuesAndFailuresPassUpToTheOuterCompletion() {
		Outer<Object> outer = new Outer<>();
		// The first frame turns 1 into "v1" and resumes the inner frame with it; the inner frame's
		// step makes "v1!", which reaches outer.
		new Frame(new Frame(outer, r -> r + "!"), r -> "v" + r).resumeWith(1);
		assertEquals("v1!", outer.received);

		IllegalStateException failure = new IllegalStateException();
		new Frame(new Frame(outer, r -> r), r -> {
			throw failure;
		}).resumeWith(1);
		// The exception from the first step reaches outer as a Result.Failure holding that same
		// instance, since the middle step passes its input along unchanged.
		assertSame(failure, ((Result.Failure) outer.received).exception);
	}

	@Test
	public void aSuspendedStepStopsTheChainUntilResumed() {
		Outer<Object> outer = new Outer<>();
		Frame frame = new Frame(outer, r -> r == null ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : r);
		frame.resumeWith(null);
		// Null makes the step return COROUTINE_SUSPENDED, so nothing reaches outer; resuming with
		// "later" returns that value and completes outer.
		assertNull(outer.received);
		frame.resumeWith("later");
		assertEquals("later", outer.received);
	}

	@Test
	public void theInterceptorIsAskedOnceAndGetsItsWrapperBack() {
		Frame frame = new Frame(new Outer<>(), r -> r);
		Continuation<Object> wrapper = frame.intercepted();
		// The second call returns the cached wrapper, so the interceptor runs only once.
		assertSame(wrapper, frame.intercepted());
		assertEquals(List.of(wrapper), wrapped);
		frame.resumeWith(1);
		// Completing the frame releases that wrapper and leaves CompletedContinuation.INSTANCE in
		// its place.
		assertEquals(List.of(wrapper), released);
		assertSame(CompletedContinuation.INSTANCE, frame.intercepted());
	}

	@Test
	public void aFrameWithoutCompletionFailsBeforeItsStep() {
		List<Object> steps = new ArrayList<>();
		Frame frame = new Frame(null, steps::add);
		// With a null completion, resumeWith throws NullPointerException before the step runs, as
		// the empty steps list shows; create without an override throws
		// UnsupportedOperationException.
		assertThrows(NullPointerException.class, () -> frame.resumeWith(1));
		assertTrue(steps.isEmpty());
		assertThrows(UnsupportedOperationException.class, () -> frame.create(1, null));
	}
}
