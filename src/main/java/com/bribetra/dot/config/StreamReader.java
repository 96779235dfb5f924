/*
 * Contract for draining an InputStream into a byte array, letting IOException propagate.
 */
package com.bribetra.dot.config;

import java.io.IOException;
import java.io.InputStream;

public interface StreamReader {
    byte[] readAll(InputStream inputStream) throws IOException;
}
