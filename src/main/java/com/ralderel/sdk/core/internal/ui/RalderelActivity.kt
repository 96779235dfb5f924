package com.ralderel.sdk.core.internal.ui

import com.ralderel.sdk.core.internal.ICoreProvider

/**
 * Interface implemented by the activity providing an Ralderel instance.
 */
interface RalderelActivity {
    /**
     * Provides the SDK's [ICoreProvider] implementation.
     */
    fun provideRalderelInstance(coreProvider: ICoreProvider)
}
