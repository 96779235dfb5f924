package com.ralderel.sdk.core.internal.observable;

import com.ralderel.sdk.core.internal.model.ERalderelClientState;

/**
 * A change of the client's API state.
 */
public class ApiState {
    private final ERalderelClientState oldState;
    private final ERalderelClientState newState;

    public ApiState(ERalderelClientState oldState, ERalderelClientState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public ERalderelClientState getOldState() {
        return oldState;
    }

    public ERalderelClientState getNewState() {
        return newState;
    }
}
