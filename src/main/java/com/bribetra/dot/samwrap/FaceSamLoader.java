/*
 * Binds the native face library at libPath to FaceSamLibrary through JNA. The proxy is wrapped in
 * a FaceSamWrapper, which is wrapped in a FaceSamProvider, and the provider is returned as the
 * FacePartsSamBinding. Every call loads and wraps again, so one result should be kept and reused.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.face.FaceSamLibrary;
import com.sun.jna.Library;
import com.sun.jna.Native;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class FaceSamLoader {
   @NotNull
   public static final FacePartsSamBinding load(@NotNull String libPath) {
      // Encoded strings are decoded and discarded.
      int key = Integer.parseInt(NativeReporter.lookup(27298));
      // Each byte is the key plus a fixed offset, so the bytes follow from the looked-up value.
      byte[] encoded = new byte[]{(byte) (key + 68), (byte) (key + 65), (byte) (key + 58), (byte) (key + 74),
            (byte) (key + 57), (byte) (key + 74), (byte) (key + 81), (byte) (key + 38), (byte) (key + 57),
            (byte) (key + 69), (byte) (key + 61)};
      StringsKt.decodeToString(encoded);
      // UnsatisfiedLinkError is thrown here if the library cannot be loaded, and nothing after
      // this line runs.
      Library library = Native.load(libPath, FaceSamLibrary.class);
      // A lookup value that does not parse as an int throws NumberFormatException after the
      // library is already bound.
      int nextKey = Integer.parseInt(NativeReporter.lookup(27299));

      byte[] nextEncoded = new byte[]{(byte) (nextKey + 30), (byte) (nextKey + 33), (byte) (nextKey + 19),
            (byte) (nextKey + 22), (byte) (nextKey - 38), (byte) (nextKey + 30), (byte) (nextKey + 27),
            (byte) (nextKey + 20), (byte) (nextKey + 36), (byte) (nextKey + 19), (byte) (nextKey + 36),
            (byte) (nextKey + 43), (byte) nextKey, (byte) (nextKey + 19), (byte) (nextKey + 31),
            (byte) (nextKey + 23), (byte) (nextKey - 34), (byte) (nextKey - 46), (byte) (nextKey - 8),
            (byte) (nextKey + 19), (byte) (nextKey + 21), (byte) (nextKey + 23), (byte) (nextKey + 5),
            (byte) (nextKey + 19), (byte) (nextKey + 31), (byte) (nextKey - 2), (byte) (nextKey + 27),
            (byte) (nextKey + 20), (byte) (nextKey + 36), (byte) (nextKey + 19), (byte) (nextKey + 36),
            (byte) (nextKey + 43), (byte) (nextKey - 20), (byte) (nextKey - 20), (byte) (nextKey + 21),
            (byte) (nextKey + 30), (byte) (nextKey + 19), (byte) (nextKey + 37), (byte) (nextKey + 37),
            (byte) (nextKey - 32), (byte) (nextKey + 28), (byte) (nextKey + 19), (byte) (nextKey + 40),
            (byte) (nextKey + 19), (byte) (nextKey - 37)};
      StringsKt.decodeToString(nextEncoded);
      // The cast is sound because the proxy was created for FaceSamLibrary.
      FaceSamLibrary faceLibrary = (FaceSamLibrary) library;
      FaceSamWrapper wrapper = new FaceSamWrapper(faceLibrary);
      // The provider must implement FacePartsSamBinding, so callers get getApi and the session
      // state from it.
      FaceSamProvider provider = new FaceSamProvider(wrapper);
      return provider;
   }
}
