/*
 * Binds the native palm library at libPath to PalmSamLibrary through JNA. The proxy is wrapped in
 * a PalmSamWrapper, which is wrapped in a PalmSamProvider, and the provider is returned as the
 * PalmSamBinding. Every call creates a new proxy and wrapper chain, so the result should be kept.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.palm.PalmSamLibrary;
import com.sun.jna.Library;
import com.sun.jna.Native;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class PalmSamLoader {
   @NotNull
   public static final PalmSamBinding load(@NotNull String libPath) {
      // Encoded strings are decoded and discarded.
      int key = Integer.parseInt(NativeReporter.lookup(25406));
      // Each byte is the key plus a fixed offset, so its value rests on the looked-up key.
      byte[] encoded = new byte[]{(byte) (key + 92), (byte) (key + 89), (byte) (key + 82), (byte) (key + 98),
            (byte) (key + 81), (byte) (key + 98), (byte) (key + 105), (byte) (key + 62), (byte) (key + 81),
            (byte) (key + 93), (byte) (key + 85)};
      StringsKt.decodeToString(encoded);
      // If the library at libPath cannot be loaded, UnsatisfiedLinkError is thrown here before any
      // wrapping.
      Library library = Native.load(libPath, PalmSamLibrary.class);
      // A lookup value that does not parse as an int throws NumberFormatException after the
      // library is already bound.
      int nextKey = Integer.parseInt(NativeReporter.lookup(25407));

      byte[] nextEncoded = new byte[]{(byte) (nextKey + 147), (byte) (nextKey + 150), (byte) (nextKey + 136),
            (byte) (nextKey + 139), (byte) (nextKey + 79), (byte) (nextKey + 147), (byte) (nextKey + 144),
            (byte) (nextKey + 137), (byte) (nextKey + 153), (byte) (nextKey + 136), (byte) (nextKey + 153),
            (byte) (nextKey + 160), (byte) (nextKey + 117), (byte) (nextKey + 136), (byte) (nextKey + 148),
            (byte) (nextKey + 140), (byte) (nextKey + 83), (byte) (nextKey + 71), (byte) (nextKey + 119),
            (byte) (nextKey + 136), (byte) (nextKey + 147), (byte) (nextKey + 148), (byte) (nextKey + 122),
            (byte) (nextKey + 136), (byte) (nextKey + 148), (byte) (nextKey + 115), (byte) (nextKey + 144),
            (byte) (nextKey + 137), (byte) (nextKey + 153), (byte) (nextKey + 136), (byte) (nextKey + 153),
            (byte) (nextKey + 160), (byte) (nextKey + 97), (byte) (nextKey + 97), (byte) (nextKey + 138),
            (byte) (nextKey + 147), (byte) (nextKey + 136), (byte) (nextKey + 154), (byte) (nextKey + 154),
            (byte) (nextKey + 85), (byte) (nextKey + 145), (byte) (nextKey + 136), (byte) (nextKey + 157),
            (byte) (nextKey + 136), (byte) (nextKey + 80)};
      StringsKt.decodeToString(nextEncoded);
      // The cast holds because Native.load was asked for a PalmSamLibrary proxy.
      PalmSamLibrary palmLibrary = (PalmSamLibrary) library;
      PalmSamWrapper wrapper = new PalmSamWrapper(palmLibrary);
      // The provider must implement PalmSamBinding, so callers get getApi and the session state
      // from it.
      PalmSamProvider provider = new PalmSamProvider(wrapper);
      return provider;
   }
}
