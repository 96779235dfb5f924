/*
 * Precondition check that stops callers when a library is not active: requireActive asks
 * DotSdk.INSTANCE whether the given id is active and, if it is not, throws IllegalStateException.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.DotSdk;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class LibraryGuard {

    public static final void requireActive(LibraryId libraryId) {
        int i4 = Integer.parseInt(NativeReporter.lookup(1536));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 199), (byte) (i4 + 196), (byte) (i4 + 189), (byte) (i4 + 205), (byte) (i4 + 188), (byte) (i4 + 205), (byte) (i4 + 212), (byte) (i4 + 164), (byte) (i4 + 191)});
        if (!DotSdk.INSTANCE.isLibraryActive(libraryId)) {
            StringBuilder sb = new StringBuilder();
            // The message places the id between two looked-up text pieces; when the library is
            // active the method simply returns.
            throw new IllegalStateException(sb.append(NativeReporter.lookup(1537)).append(libraryId).append(NativeReporter.lookup(1538)).toString().toString());
        }
    }
}
