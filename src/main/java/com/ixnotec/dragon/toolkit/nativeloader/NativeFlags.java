package com.ixnotec.dragon.toolkit.nativeloader;

/**
 * Boolean flags indicating if native code has been loaded.
 *
 */
public abstract class NativeFlags {
    /** True if the native core library is loaded, false otherwise. */
    public static final boolean coreLoaded = NativeCoreLoader.loaded;
    
    /** True if the native extra library is loaded, false otherwise. */
    public static final boolean extraLoaded = NativeExtraLoader.loaded;
}
