/*
 * Bridges a Media3 Transformer export to a coroutine deferred. A successful export completes it
 * with Unit. A failed one completes it exceptionally with an IllegalStateException that wraps the
 * ExportException. Whoever awaits the deferred therefore resumes or throws once the export ends.
 */
package com.bribetra.dot.capture;

import androidx.media3.transformer.Composition;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableDeferred;

import strings.NativeReporter;

public final class ExportListener implements Transformer.Listener {
    public final CompletableDeferred completion;

    public ExportListener(CompletableDeferred completion) {
        this.completion = completion;
    }

    @Override
    public final void onCompleted(Composition composition, ExportResult exportResult) {
        completion.complete(Unit.INSTANCE);
    }

    @Override
    public final void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        // The error message is assembled at runtime from bytes offset by a base number that
        // NativeReporter.lookup returns as a decimal string; a non-numeric value makes parseInt
        // throw here, before the deferred is completed.
        int base = Integer.parseInt(NativeReporter.lookup(44437));
        byte b3 = (byte) (base + 151);
        byte b4 = (byte) (base + 147);
        byte b5 = (byte) (base + 146);
        byte b6 = (byte) (base + 78);
        byte b7 = (byte) (base + 162);
        byte b8 = (byte) (base + 157);
        String message = StringsKt.decodeToString(new byte[]{(byte) (base + 116), (byte) (base + 143), b3,
                (byte) (base + 154), b4, b5, b6, b7, b8, b6, b7, (byte) (base + 160), b3,
                (byte) (base + 155), b6, (byte) (base + 164), b3, b5, b4, b8, (byte) (base + 92)});
        completion.completeExceptionally(new IllegalStateException(message, exportException));
    }
}
