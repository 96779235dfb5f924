/*
 * Runs a NativeElvisImpl engine over a FileManager and shares one static LooperThread among
 * instances. createHandler starts the thread on its first call and counts each call. release runs
 * at most once per instance; it lowers the count only for instances constructed without a handler,
 * and it stops and clears the thread when the count reaches zero, so the next createHandler starts
 * a fresh thread.
 */
package com.ixnotec.dragon.toolkit.elvis;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.file.FileManager;
import com.ixnotec.dragon.toolkit.util.LooperThread;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

final class SharedHandlerElvisRecognizer
extends SensorSampleRequest {
    private static LooperThread sharedHandlerThread;
    /**
     * Counts createHandler calls not yet matched by a release; e.g. two calls give 2, and the
     * thread stops only after both instances release.
     */
    private static int sharedRefCount;
    private boolean released;
    private final boolean ownsHandler;

    public SharedHandlerElvisRecognizer(FileManager fileManager) {
        this(fileManager, null);
    }

    public SharedHandlerElvisRecognizer(FileManager fileManager, Handler handler) {
        super(new NativeElvisImpl(fileManager), handler);
        Preconditions.requireNonNull(NativeReporter.a(64757), fileManager);
        // A null handler marks this instance as a user of the shared thread, so release decrements
        // the count for it.
        this.ownsHandler = handler == null;
    }

    @Override
    protected final Handler createHandler() {
        if (sharedHandlerThread == null) {
            sharedHandlerThread = new LooperThread(NativeReporter.a(64758));
            sharedHandlerThread.start();
        }
        ++sharedRefCount;
        return sharedHandlerThread.getHandler();
    }

    @Override
    public final void release() {
        // The released flag keeps a repeated release from calling super.release again or
        // decrementing the count twice.
        if (!this.released) {
            this.released = true;
            super.release();
            if (this.ownsHandler) {
                --sharedRefCount;
                if (sharedRefCount == 0) {
                    sharedHandlerThread.stop();
                    sharedHandlerThread = null;
                }
            }
        }
    }

}
