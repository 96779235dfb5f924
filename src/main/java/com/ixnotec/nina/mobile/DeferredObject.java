/*
 * Implements a one-shot promise. It starts PENDING, and the first resolve or reject call fixes the
 * outcome; later calls are ignored. Listeners added while pending are queued per outcome. Once the
 * object settles, each queued matching listener is handed to the instance's own single-thread
 * executor. Listeners added later receive the stored value at once, or are dropped if they don't
 * match. Every state read and change is synchronized on the instance, while the listeners
 * themselves run on the executor thread in dispatch order. pipe chains this object into another so
 * that the target settles as this one does.
 */
package com.ixnotec.nina.mobile;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import strings.E;

class DeferredObject<D, F, P> implements Deferred2<D, F, P> {
	/**
	 * Shared by all instances, so the no-argument constructor hands out ids 1, 2, 3 in creation
	 * order, across threads.
	 */
	private static AtomicLong idCounter = new AtomicLong(1);

	private ArrayList<ResultListener<D>> doneCallbacks;

	private ArrayList<ResultListener<F>> failCallbacks;

	private ArrayList<ResultListener<P>> progressCallbacks;

	private Exception exception;

	private Promise.State state;

	private final long id;

	/**
	 * Kept after settling so addDoneCallback can replay it to listeners that arrive later;
	 * rejectValue plays the same role for addFailCallback.
	 */
	private Object resolveValue;

	private Object rejectValue;

	private ExecutorService executor;

	public long getId() {
		return this.id;
	}

	public DeferredObject() {
		this(idCounter.getAndIncrement());
	}

	public DeferredObject(long id) {
		this.doneCallbacks = new ArrayList<ResultListener<D>>(1);
		this.failCallbacks = new ArrayList<ResultListener<F>>(1);
		this.progressCallbacks = new ArrayList<ResultListener<P>>(1);
		this.exception = null;
		this.resolveValue = null;
		this.rejectValue = null;
		state = State.PENDING;
		this.id = id;
		// One worker thread over an unbounded queue runs callbacks one at a time in submission
		// order. allowCoreThreadTimeOut lets that thread end after one idle second, so an idle
		// instance holds no thread.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		executor.allowCoreThreadTimeOut(true);
		this.executor = executor;
	}

	/**
	 * Registers forwarding listeners so the target ends up in the same state with the same value.
	 * If this object has already settled, the matching forwarder is dispatched right away and
	 * progress is not forwarded.
	 */
	public Promise<D, F, P> pipe(final DeferredObject<D, F, P> target) {
		if (target == null)
			throw new NullPointerException(E.a(1602));

		ResultListener<D> doneCallback = new ResultListener<D>() {
			@Override
			public void onResult(D result) {
				target.resolve(result);
			}
		};

		ResultListener<F> failCallback = new ResultListener<F>() {
			@Override
			public void onResult(F result) {
				target.reject(result);
			}
		};

		ResultListener<P> progressCallback = new ResultListener<P>() {
			@Override
			public void onResult(P result) {
				target.notifyProgress(result);
			}
		};

		addDoneCallback(doneCallback);
		addFailCallback(failCallback);
		addProgressCallback(progressCallback);

		return target;
	}

	public void resolve(Object resolve) {
		synchronized (this) {
			if (Promise.State.PENDING != state) {
				return;
			}
			state = Promise.State.RESOLVED;
			this.resolveValue = resolve;
			for (ResultListener<D> callback : doneCallbacks) {
				dispatch(callback, (D) resolve);
			}
			// The lists are dropped after settling. Every add method and notifyProgress checks the
			// state first, so none of them touches a null list.
			failCallbacks = null;
			doneCallbacks = null;
			progressCallbacks = null;
			notifyAll();
		}
	}

	public void notifyProgress(Object progress) {
		synchronized (this) {
			if (Promise.State.PENDING != state) {
				return;
			}
			for (ResultListener<P> callback : progressCallbacks) {
				dispatch(callback, (P) progress);
			}
		}
	}

	synchronized public void reject(Object reject) {
		if (Promise.State.PENDING != state) {
			return;
		}
		state = Promise.State.REJECTED;
		this.rejectValue = reject;
		for (ResultListener<F> callback : failCallbacks) {
			dispatch(callback, (F) reject);
		}
		failCallbacks = null;
		doneCallbacks = null;
		progressCallbacks = null;
		notifyAll();
	}

	synchronized public Promise.State getState() {
		return state;
	}

	synchronized public void addProgressCallback(ResultListener<P> rl) {
		if (Promise.State.PENDING == state) {
			progressCallbacks.add(rl);
		}
	}

	synchronized public void addFailCallback(ResultListener<F> listener) {
		final State curState = this.state;
		switch (curState) {
			case RESOLVED:
				break;
			case REJECTED:
				F rejectValue = (F) this.rejectValue;
				dispatch(listener, rejectValue);
				break;
			case PENDING:
				this.failCallbacks.add(listener);
				break;
			default:
				throw new UnsupportedOperationException(E.a(1604) + curState);
		}
	}

	private <T> void dispatch(final ResultListener<T> listener, final T result) {
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				listener.onResult(result);
			}
		});
	}

	synchronized public void addDoneCallback(ResultListener<D> callback) {
		switch (state) {
			case PENDING:
				this.doneCallbacks.add(callback);
				break;
			case REJECTED:
				break;
			case RESOLVED:
				@SuppressWarnings("unchecked")
				D resolveValue = (D) this.resolveValue;
				dispatch(callback, resolveValue);
				break;
			default:
				throw new UnsupportedOperationException(E.a(1603) + state);
		}
	}
}
