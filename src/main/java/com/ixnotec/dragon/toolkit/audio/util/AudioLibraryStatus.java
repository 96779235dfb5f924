package com.ixnotec.dragon.toolkit.audio.util;

import com.ixnotec.dragon.toolkit.nativelib.NativeSupport;

/** Whether the native audio code (recording and codecs, in the toolkit's native library) is loaded. */
public final class AudioLibraryStatus {
    public static final boolean loaded = NativeSupport.loaded;

    private AudioLibraryStatus() {
    }
}
