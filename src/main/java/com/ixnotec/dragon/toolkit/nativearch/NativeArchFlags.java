package com.ixnotec.dragon.toolkit.nativearch;

import com.ixnotec.dragon.toolkit.language.LanguageChangeHandler;

/**
 * Boolean flag indicating if the native library has been loaded.
 *
 */
public abstract class NativeArchFlags extends LanguageChangeHandler {

    /** True if the native library is loaded, false otherwise. */
    public static final boolean loaded = NativeArchLoader.loaded;

}
