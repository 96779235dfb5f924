/*
 * A state that, on start, cancels the transport if one is present and then reports completion
 * through the host's session callback. It declines to start a new session and only logs a warning.
 */
package com.ixnotec.dragon.toolkit.recognition;

import strings.NativeReporter;

import com.ixnotec.dragon.toolkit.util.Logger2;

final class CompletionState extends TaskState {
    CompletionState(Transport sessionRequest, NetworkSession context) {
        // Events posted from this state are dropped, because usesHost is false and so the host
        // never receives onError.
        super(sessionRequest, false, true, context);
    }

    @Override
    final void start() {
        super.start();
        if (this.session != null) {
            this.session.cancel();
        }
        NetworkSession.SessionCallback retryListener = this.host.getSessionCallback();
        if (retryListener != null) {
            retryListener.onFinished(this.host);
        }
    }

    @Override
    final void startSession() {
        Logger2.logWarning(this, NativeReporter.get(43103));
    }

}
