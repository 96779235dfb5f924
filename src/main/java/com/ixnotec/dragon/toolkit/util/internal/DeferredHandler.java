package com.ixnotec.dragon.toolkit.util.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds messages until startDelivery runs, then forwards them to a Handler bound to the thread
 * that called startDelivery.
 */
public final class DeferredHandler extends Handler {
    
    private final class PendingMessage {
        
        final Message message;
        final long time;

        PendingMessage(final Message message, final long time) {
            this.message = message;
            this.time = time;
        }
    }
    
    private Handler delegate;
    private final ArrayList<PendingMessage> pendingMessages = new ArrayList<PendingMessage>();
    
    public DeferredHandler() {
        // The main Looper is always there, so this can be built on a thread that has none.
        // Messages sent through sendMessageAtTime are held or passed on to the delegate.
        super(Looper.getMainLooper());
    }
    
    public final synchronized void startDelivery() {
        // new Handler() binds to the calling thread's Looper, so startDelivery must run on a
        // thread that has already prepared one.
        delegate = new Handler();
        
        // Send all pending messages
        if (pendingMessages.size() > 0) {
            pendingMessages.size();
            // The original absolute uptime is kept, so delays count from when a message was
            // posted; times already past are delivered at once.
            for (final PendingMessage pending : pendingMessages) {
                delegate.sendMessageAtTime(pending.message, pending.time);
            }
            pendingMessages.clear();
        }
    }
    
    @Override
    public final synchronized boolean sendMessageAtTime(final Message msg, final long uptimeMillis) {
        // Synchronized with startDelivery, so no message can arrive between the flush and the
        // delegate becoming visible.
        if (delegate == null) {
            // Queue the message for later delivery
            pendingMessages.add(new PendingMessage(msg, uptimeMillis));
            return true;
        }
        if (delegate.getLooper().getThread().isAlive()) {
            // Send the message now
            return delegate.sendMessageAtTime(msg, uptimeMillis);
        }
        // The thread associated with this Handler's Looper is already dead; ignore the message
        Objects.toString(msg);
        // A dropped message still reports true, so callers cannot tell it was not queued.
        return true;
    }
}
