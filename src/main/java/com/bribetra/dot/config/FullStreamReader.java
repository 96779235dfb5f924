/*
 * Reads an InputStream to its end into one byte array through a 32 KB buffer, as the StreamReader
 * implementation.
 */
package com.bribetra.dot.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import strings.NativeReporter;

public class FullStreamReader implements StreamReader {
    private static final int zero = 0;

    static {
        NativeReporter.a(FullStreamReader.class, 1259);
    }

    @Override // com.bribetra.dot.config.StreamReader
    public byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[32768];
        while (true) {
            int read = inputStream.read(buffer);
            // Stops on -1 at end of stream and also on 0, which read(byte[]) returns only for a
            // zero-length buffer; the caller still owns and must close the stream.
            if (read <= 0) {
                return byteArrayOutputStream.toByteArray();
            }
            // Only the count just read is written, because the rest of the buffer may still hold
            // bytes from an earlier pass.
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }
}
