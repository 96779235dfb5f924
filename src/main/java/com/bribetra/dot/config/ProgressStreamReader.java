/*
 * Reads an InputStream to its end into a byte array and reports the size of each chunk to a
 * callback as it goes. Around the read loop it parses integers from NativeReporter.a results and
 * decodes byte strings built from offsets of them; those strings take no part in the returned
 * array.
 */
package com.bribetra.dot.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ProgressStreamReader implements ProgressReader {
    @Override // com.bribetra.dot.config.ProgressReader
    public byte[] readWithProgress(InputStream inputStream, int bufferSize, Function1<? super Integer, Unit> onProgress)
            throws IOException {
        int firstBase = Integer.parseInt(NativeReporter.a(1346));
        byte firstPlus239 = (byte) (firstBase + 239);
        StringsKt.decodeToString(new byte[]{});
        int secondBase = Integer.parseInt(NativeReporter.a(1347));
        byte secondPlus69 = (byte) (secondBase + 69);
        byte secondPlus72 = (byte) (secondBase + 72);
        byte secondPlus59 = (byte) (secondBase + 59);
        byte secondPlus73 = (byte) (secondBase + 73);
        byte secondPlus58 = (byte) (secondBase + 58);
        StringsKt.decodeToString(new byte[]{secondPlus69, (byte) (secondBase + 68), (byte) (secondBase + 38),
                secondPlus72, secondPlus69, (byte) (secondBase + 61), secondPlus72, secondPlus59, secondPlus73,
                secondPlus73, (byte) (secondBase + 43), (byte) (secondBase + 70), secondPlus58,
                (byte) (secondBase + 55), (byte) (secondBase + 74), secondPlus59, secondPlus58});
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // bufferSize sets both the chunk size and the largest value passed to onProgress; zero
        // gives an empty buffer, for which read returns 0 and the method returns an empty array at
        // once, and a negative value throws NegativeArraySizeException.
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int read = inputStream.read(buffer);
            // Ends on -1 at end of stream, or on 0; onProgress is not called for this final read.
            if (read <= 0) {
                break;
            }
            byteArrayOutputStream.write(buffer, 0, read);
            // The callback gets only this chunk's count, not a running total, so a caller showing
            // progress must add the values up. For example, 10000 bytes with bufferSize 4096 often
            // gives 4096, 4096 and 1808, though read may return fewer bytes per call. An exception
            // thrown by the callback ends the method, and the bytes buffered so far are lost.
            onProgress.invoke(Integer.valueOf(read));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int thirdBase = Integer.parseInt(NativeReporter.a(1348));
        byte thirdPlus37 = (byte) (thirdBase + 37);
        byte thirdPlus32 = (byte) (thirdBase + 32);
        byte thirdPlus17 = (byte) (thirdBase + 17);
        byte thirdMinus19 = (byte) (thirdBase - 19);
        byte thirdPlus30 = (byte) (thirdBase + 30);
        byte thirdPlus13 = (byte) (thirdBase + 13);
        byte thirdPlus33 = (byte) (thirdBase + 33);
        StringsKt.decodeToString(new byte[]{(byte) (thirdBase + 14), thirdPlus37, thirdPlus32, thirdPlus17,
                thirdMinus19, thirdPlus30, thirdPlus30, thirdPlus13, thirdPlus37, (byte) (thirdBase - 5), thirdPlus33,
                thirdPlus32, (byte) (thirdBase + 28), thirdPlus33, thirdPlus32, (byte) (thirdBase - 1), thirdPlus32,
                thirdPlus30, thirdPlus17, thirdPlus13, (byte) (thirdBase + 25), (byte) (thirdBase - 38), thirdPlus32,
                (byte) (thirdBase + 27), (byte) (thirdBase - 18), thirdPlus37, thirdPlus32, thirdPlus17,
                thirdMinus19, thirdPlus30, thirdPlus30, thirdPlus13, thirdPlus37, (byte) (thirdBase - 44),
                (byte) (thirdBase - 43)});
        return byteArray;
    }
}
