/*
 * Reads a whole raw Android resource into memory. readBlock opens the resource by id and lets a
 * fresh FullStreamReader read the stream. The stream is closed through try-with-resources even
 * when reading fails. An IOException becomes an unchecked RuntimeException whose message ends with
 * the resource id.
 */
package com.bribetra.dot.config;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public class RawResourceReader implements BlockReader {
    /**
     * Supplied by the caller, and every read goes through it.
     */
    private final Resources resources;

    public RawResourceReader(Resources resources) {
        this.resources = resources;
    }

    @Override
    public byte[] readBlock(int resourceId) {
        StreamReader fullStreamReader = new FullStreamReader();
        try {
            // A missing id makes openRawResource throw Resources.NotFoundException, a
            // RuntimeException that the IOException handler below does not catch.
            try (InputStream stream = this.resources.openRawResource(resourceId)) {
                return fullStreamReader.readAll(stream);
            }
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            int i5 = Integer.parseInt(NativeReporter.lookup(40468));
            throw new RuntimeException(sb.append(StringsKt.decodeToString(new byte[]{(byte) (i5 + 65), (byte) (i5 + 90), (byte) (i5 + 77), (byte) (i5 + 78), (byte) (i5 + 88), (byte) (i5 + 81), (byte) (i5 + 12), (byte) (i5 + 96), (byte) (i5 + 91), (byte) (i5 + 12), (byte) (i5 + 94), (byte) (i5 + 81), (byte) (i5 + 77), (byte) (i5 + 80), (byte) (i5 + 12), (byte) (i5 + 94), (byte) (i5 + 81), (byte) (i5 + 95), (byte) (i5 + 91), (byte) (i5 + 97), (byte) (i5 + 94), (byte) (i5 + 79), (byte) (i5 + 81), (byte) (i5 + 12), (byte) (i5 + 99), (byte) (i5 + 85), (byte) (i5 + 96), (byte) (i5 + 84), (byte) (i5 + 12), (byte) (i5 + 53), (byte) (i5 + 48), (byte) (i5 + 38), (byte) (i5 + 12)})).append(resourceId).toString());
        }
    }
}
