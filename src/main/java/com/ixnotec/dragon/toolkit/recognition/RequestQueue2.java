/*
 * Holds waiting NetworkSessions sorted by descending priority and runs at most one at a time.
 * enqueue inserts the request, attaches a finish callback and calls startNext. When a request
 * finishes, the callback clears current, or drops the request from pending, and calls startNext
 * again. A subclass decides when requests can start through isReady and builds each transport in
 * createTask. stop cancels everything, and after it the started check makes any further enqueue or
 * stop fail.
 */
package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Keeps pending requests ordered by priority and starts them one at a time.
 */
abstract class RequestQueue2 extends Scheduler {
    /**
     * Must stay a LinkedList, because enqueue casts it to insert by index.
     */
    private final Queue<NetworkSession> pending = new LinkedList<NetworkSession>();
    protected abstract Transport createTask(NetworkSession request);
    protected abstract boolean isReady();
    private NetworkSession current;
    private boolean started;

    private void startNext() {
        // Only the head is checked: if it cannot start yet, lower-priority requests behind it wait
        // too.
        if (current == null && isReady() && !pending.isEmpty() && pending.peek().canStart()) {
            current = pending.remove();
            final Transport task = createTask(current);
            // The listener hears onReady before the transport is attached to the request.
            current.getListener().onReady(current);
            current.setTransport(task);
        }
    }

    @Override
    public void stop() {
        Preconditions.checkState(this, !started);
        started = true;
        
        // pending is copied and cleared, and current is cleared, before any cancel. So if a cancel
        // leads to onFinished, startNext finds nothing to start.
        final List<NetworkSession> requests = new ArrayList<NetworkSession>(pending.size());
        requests.addAll(pending);
        pending.clear();
        if (current != null) {
            current.cancel();
            current = null;
        }

        for (NetworkSession request : requests) {
            request.cancel();
        }

    }

    @Override
    public void enqueue(final NetworkSession request, int priority) {
        Preconditions.checkState(this, !started);
        Preconditions.requireNonNull(strings.E.a(43062), request);


        request.setPriority(priority);
        final LinkedList<NetworkSession> queue = (LinkedList<NetworkSession>) this.pending;
        boolean queued = false;
        for (int i = 0; i < queue.size(); ++i) {
            final NetworkSession other = queue.get(i);
            // The comparison is strict, so requests of equal priority keep their arrival order.
            // For example, with pending priorities 5,3,3, a new 3 goes to the end and a new 4 goes
            // in at index 1.
            if (request.getPriority() > other.getPriority()) {
                queue.add(i, request);
                queued = true;
                break;
            }
        }
        if (!queued) {
            queue.add(request);
        }

        request.setCallback(new NetworkSession.SessionCallback() {

            @Override
            public final void onFinished(NetworkSession request1) {
                // do not track this request anymore
                request1.setCallback((NetworkSession.SessionCallback)null);

                if (current == request1) {
                    current = null;
                } else {
                    // A request that finishes before it starts is removed from the waiting list.
                    pending.remove(request1);
                }
                startNext();
            }
        });
        // The new request may start at once if nothing is running, the queue is ready and it is
        // now at the head.
        startNext();

    }
}
