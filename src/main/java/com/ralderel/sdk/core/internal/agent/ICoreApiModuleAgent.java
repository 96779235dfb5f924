package com.ralderel.sdk.core.internal.agent;

import com.ralderel.sdk.core.internal.module.ICoreApiModule;

/**
 * The core API module on the agent side.
 */
public interface ICoreApiModuleAgent extends ICoreApiModule {
}
