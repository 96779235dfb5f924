package com.ixnotec.sdk.client.core.common.util.runtime;

/**
 * The SDK's event queue: an event posted to one of its threads is handed to its handler there, in
 * the order posted (see com.ixnotec.net.socket.DefaultContext).
 */
public interface Executor2 {

    /** An event: its type and what it carries. */
    final class ExecutorEvent {
        public final byte type;
        public final Object payload;

        public ExecutorEvent(byte type, Object payload) {
            this.type = type;
            this.payload = payload;
        }
    }

    /** Handles the events posted to it, on the thread they were posted to. */
    interface ConnectHandler {
        void handleEvent(Object event, Object thread);
    }

    /** Queues the event for the handler on the target thread; from is the posting thread. */
    void post(ExecutorEvent event, ConnectHandler handler, Thread from, Object target);

    /** The queue's threads, to post to. */
    Object[] getThreads();

    /** Runs the task on the queue once the delay (milliseconds) has passed. */
    void schedule(Runnable task, long delayMs);

    /** Drops a scheduled task; false when it has run already or was never scheduled. */
    boolean cancel(Runnable task);

    /** Stops the threads; events still queued are dropped. */
    void close();
}
