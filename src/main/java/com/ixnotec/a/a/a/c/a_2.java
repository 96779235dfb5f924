/*
 * Holds back messages sent through this Handler until a() attaches an inner Handler, then forwards
 * them to it. Before a(), sendMessageAtTime stores each message with its uptime in list c and
 * reports success. a() creates the inner Handler and replays the stored messages with their
 * original times. Both methods synchronize on this object, so no message can arrive between the
 * replay and the clear.
 */
package com.ixnotec.a.a.a.c;

import android.os.Handler;
import android.os.Message;

import com.ixnotec.a.a.a.a.b.a.b;

import java.util.ArrayList;

import strings.E;

public class a_2 extends Handler {
    private static final b.a_2 a = b.a(a_2.class);

    private final ArrayList<a_3> c = new ArrayList<a_3>();

    public final synchronized void a() {
        // new Handler() binds to the Looper of the thread that calls a(), so a() must run on a
        // thread that has one.
        b_3 = new Handler();
        if (c.size() > 0) {
            for (a_3 pendingMessage : c) {
                b_3.sendMessageAtTime(pendingMessage.a, pendingMessage.b);
            }
            c.clear();
        }
    }

    private Handler b_3;

    @Override
    public synchronized boolean sendMessageAtTime(final Message msg, final long uptimeMillis) {
        if (b_3 == null) {
            c.add(new a_3(msg, uptimeMillis));
        } else {
            // Once the inner Handler's Looper thread has ended, messages are dropped but still
            // reported as sent.
            if(b_3.getLooper().getThread().isAlive()){
                return b_3.sendMessageAtTime(msg, uptimeMillis);
            }
            else{
                return true;
            }
        }
        return true;
    }

    public final void a(Runnable runnable) {
        // Before a() there is no inner Handler, so nothing is removed, even callbacks already
        // waiting in list c, and the call only logs.
        if (b_3 != null) {
            b_3.removeCallbacks(runnable);
        } else {
            a.b(E.a(39777));
        }
    }

    final class a_3 {
        final Message a;
        final long b;

        a_3(final Message message, final long time) {
            this.a = message;
            this.b = time;
        }
    }
}
