/*
 * Non-instantiable entry point that returns the call module created by the internal provider
 * singleton.
 */
package com.ralderel.livekitmodule;

import com.ralderel.livekitmodule.internal.InternalCallModuleProvider;
import com.ralderel.sdk.module.call.CallModule;

public class LiveKitModuleProvider {

    private LiveKitModuleProvider() { }

    public static CallModule getCallModule() {
        return InternalCallModuleProvider.INSTANCE.createCallModule();
    }
}
