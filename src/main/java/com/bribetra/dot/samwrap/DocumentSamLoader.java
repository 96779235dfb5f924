/*
 * Binds the native document library at libPath to the DocumentSamLibrary interface through JNA and
 * wraps it for the rest of the program. The JNA proxy goes into a DocumentSamWrapper, that wrapper
 * goes into a DocumentSamAdapter, and the adapter is returned as the DocumentSamBinding. Every
 * call builds a new proxy and a new wrapper chain, so callers should keep the returned binding
 * rather than call load again.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.document.DocumentSamLibrary;
import com.sun.jna.Library;
import com.sun.jna.Native;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class DocumentSamLoader {
   @NotNull
   public static final DocumentSamBinding load(@NotNull String libPath) {
      // Encoded strings are decoded and discarded.
      int key = Integer.parseInt(NativeReporter.lookup(27227));
      // Each byte is the key shifted by a fixed offset, so the resulting bytes depend entirely on
      // what NativeReporter returns.
      byte[] encoded = new byte[]{(byte) (key - 18), (byte) (key - 21), (byte) (key - 28), (byte) (key - 12),
            (byte) (key - 29), (byte) (key - 12), (byte) (key - 5), (byte) (key - 48), (byte) (key - 29),
            (byte) (key - 17), (byte) (key - 25)};
      StringsKt.decodeToString(encoded);
      // Native.load throws UnsatisfiedLinkError when the library at libPath cannot be found or
      // linked, and then no wrapper is built.
      Library library = Native.load(libPath, DocumentSamLibrary.class);
      // The looked-up value must parse as an int; if it does not, NumberFormatException ends load
      // after the library is already bound.
      int nextKey = Integer.parseInt(NativeReporter.lookup(27228));

      byte[] nextEncoded = new byte[]{(byte) (nextKey + 151), (byte) (nextKey + 154), (byte) (nextKey + 140),
            (byte) (nextKey + 143), (byte) (nextKey + 83), (byte) (nextKey + 151), (byte) (nextKey + 148),
            (byte) (nextKey + 141), (byte) (nextKey + 157), (byte) (nextKey + 140), (byte) (nextKey + 157),
            (byte) (nextKey + 164), (byte) (nextKey + 121), (byte) (nextKey + 140), (byte) (nextKey + 152),
            (byte) (nextKey + 144), (byte) (nextKey + 87), (byte) (nextKey + 75), (byte) (nextKey + 111),
            (byte) (nextKey + 154), (byte) (nextKey + 142), (byte) (nextKey + 160), (byte) (nextKey + 152),
            (byte) (nextKey + 144), (byte) (nextKey + 153), (byte) (nextKey + 159), (byte) (nextKey + 126),
            (byte) (nextKey + 140), (byte) (nextKey + 152), (byte) (nextKey + 119), (byte) (nextKey + 148),
            (byte) (nextKey + 141), (byte) (nextKey + 157), (byte) (nextKey + 140), (byte) (nextKey + 157),
            (byte) (nextKey + 164), (byte) (nextKey + 101), (byte) (nextKey + 101), (byte) (nextKey + 142),
            (byte) (nextKey + 151), (byte) (nextKey + 140), (byte) (nextKey + 158), (byte) (nextKey + 158),
            (byte) (nextKey + 89), (byte) (nextKey + 149), (byte) (nextKey + 140), (byte) (nextKey + 161),
            (byte) (nextKey + 140), (byte) (nextKey + 84)};
      StringsKt.decodeToString(nextEncoded);
      // The cast holds because Native.load was asked for a DocumentSamLibrary proxy.
      DocumentSamLibrary documentLibrary = (DocumentSamLibrary) library;
      DocumentSamWrapper wrapper = new DocumentSamWrapper(documentLibrary);
      // Callers reach the native calls only through this adapter, which the return type requires
      // to be a DocumentSamBinding.
      DocumentSamAdapter adapter = new DocumentSamAdapter(wrapper);
      return adapter;
   }
}
