/*
 * A state with no transport, which switches the host to streaming as soon as a transport is
 * attached.
 */
package com.ixnotec.dragon.toolkit.recognition;

final class ForwardState extends TaskState {
    ForwardState(NetworkSession context) {
        super(null, false, false, context);
    }

    @Override
    final void attach(Transport session) {
        this.schedule(new StreamingState(session, this.host));
    }

}
