package com.ixnotec.dragon.toolkit.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

/**
 * Both methods close the stream they are given, even on failure, so callers must not use it again
 * afterwards.
 */
public class JsonStreams {
    /**
     * <p>
     * Reads JSON data from a stream.
     * </p>
     *
     * @param inputStream Input stream to read from.
     * @return JSON object read from the input stream.
     * @throws JSONException
     * @throws IOException
     */
    public static JSONObject readJson(InputStream inputStream) throws IOException, JSONException {
        Preconditions.requireNonNull(NativeReporter.a(19187), inputStream);
        InputStreamReader reader = null;
        final StringBuffer sb = new StringBuffer();
        try {
            // Closing this reader in the finally block also closes the wrapped stream.
            reader = new InputStreamReader(inputStream, NativeReporter.a(19188));
            final char[] buffer = new char[1024];
            int charactersRead;
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
            // ends only at end of stream.
            while ((charactersRead = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, charactersRead);
            }
        } finally {
            // If the reader could not be built, for example for an unsupported charset, the raw
            // stream is closed directly so it is not left open.
            if (reader != null) {
                reader.close();
            } else if (inputStream != null) {
                inputStream.close();
            }
        }
        // Empty input gives an empty string, which JSONObject rejects with JSONException.
        return new JSONObject(sb.toString());
    }

    /**
     * <p>
     * Writes JSON data to a stream.
     * </p>
     *
     * @param json JSON object to write.
     * @param outputStream Stream to write to.
     * @throws IOException
     */
    public static void writeJson(JSONObject json, OutputStream outputStream) throws IOException {
        Preconditions.requireNonNull(NativeReporter.a(19189), json);
        Preconditions.requireNonNull(NativeReporter.a(19190), outputStream);
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(outputStream, NativeReporter.a(19191));
            writer.write(json.toString());
        } finally {
            if (writer != null) {
                // Closing the writer flushes its buffered characters; until then the output may be
                // incomplete.
                writer.close();
            } else if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
