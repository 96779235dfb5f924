/*
 * Contract for reading a sized InputStream into a byte array while passing Integer progress values
 * to a callback.
 */
package com.bribetra.dot.config;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ProgressReader {

    public byte[] readWithProgress(InputStream inputStream, int size, Function1<? super Integer, Unit> onProgress) throws IOException;

}
