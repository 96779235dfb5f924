package com.ixnotec.nina.mobile;

/**
 * A value that a deferred resolves or rejects once, reporting progress until then.
 */
interface Promise<D, F, P> {
    enum State {
        PENDING, RESOLVED, REJECTED
    }

    State getState();
}
