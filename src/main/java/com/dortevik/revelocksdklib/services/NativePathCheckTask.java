/*
 * Background task that delegates to the owner's native path check, so its result and failure
 * behaviour are the owner's.
 */
package com.dortevik.revelocksdklib.services;

import java.util.concurrent.Callable;

public class NativePathCheckTask implements Callable {

    public final RootCheckService owner;

    public NativePathCheckTask(RootCheckService detector) {
        this.owner = detector;
    }

    @Override
    public Boolean call() {
        return owner.hasNativePath();
    }
}
