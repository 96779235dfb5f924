/*
 * Builds BgraRawImage values from Android bitmaps or from encoded image bytes. The byte-array path
 * decodes with the platform BitmapFactory and then takes the Bitmap path. The Bitmap path accepts
 * only ARGB_8888 bitmaps, copies their pixels into an int buffer and repacks each int into four
 * bytes. Any other bitmap config ends in an IllegalArgumentException. The resulting image keeps
 * the bitmap's width and height, at four bytes per pixel.
 */
package com.bribetra.dot.image;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class BgraRawImageFactory {
    @NotNull
    public static final BgraRawImageFactory INSTANCE = new BgraRawImageFactory();

    private BgraRawImageFactory() {
    }

    @JvmStatic
    @NotNull
    public static final BgraRawImage create(@NotNull Bitmap bitmap) {
        String value = NativeReporter.lookup(67478);
        int parseInt = Integer.parseInt(value);
        StringsKt.decodeToString(new byte[0]);
        // The buffer below holds one int per pixel, which matches the four bytes per pixel of
        // ARGB_8888; every other config goes to the exception.
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            // Example: a 640x480 bitmap needs 307,200 ints.
            IntBuffer allocate = IntBuffer.allocate(bitmap.getWidth() * bitmap.getHeight());
            bitmap.copyPixelsToBuffer(allocate);
            // array() is usable here because IntBuffer.allocate creates a buffer backed by an
            // accessible array, holding the pixels in copy order.
            int[] array = allocate.array();
            BgraRawImageFactory bgraRawImageFactory = INSTANCE;
            int parseInt2 = Integer.parseInt(value);
            StringsKt.decodeToString(new byte[0]);
            // The four-byte output drops each int's top 8 bits and writes zero in their place.
            byte[] bytes = bgraRawImageFactory.createRawImageBytes(array);
            return new BgraRawImage(new ImageSize(bitmap.getWidth(), bitmap.getHeight()), bytes);
        }
        int parseInt3 = Integer.parseInt(NativeReporter.lookup(67479));
        String message = StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 26), (byte) (parseInt3 + 85), (byte) (parseInt3 + 92), (byte) (parseInt3 + 103), (byte) (parseInt3 + 96), (byte) (parseInt3 + 84), (byte) (parseInt3 + 99), (byte) (parseInt3 + 33), (byte) (parseInt3 + 90), (byte) (parseInt3 + 88), (byte) (parseInt3 + 103), (byte) (parseInt3 + 54), (byte) (parseInt3 + 98), (byte) (parseInt3 + 97), (byte) (parseInt3 + 89), (byte) (parseInt3 + 92), (byte) (parseInt3 + 90), (byte) (parseInt3 + 27), (byte) (parseInt3 + 28), (byte) (parseInt3 + 26), (byte) (parseInt3 + 19), (byte) (parseInt3 + 96), (byte) (parseInt3 + 104), (byte) (parseInt3 + 102), (byte) (parseInt3 + 103), (byte) (parseInt3 + 19), (byte) (parseInt3 + 85), (byte) (parseInt3 + 88), (byte) (parseInt3 + 19), (byte) (parseInt3 + 52), (byte) (parseInt3 + 69), (byte) (parseInt3 + 58), (byte) (parseInt3 + 53), (byte) (parseInt3 + 82), (byte) (parseInt3 + 43), (byte) (parseInt3 + 43), (byte) (parseInt3 + 43), (byte) (parseInt3 + 43)});
        // Reached for any config other than ARGB_8888, for example RGB_565 or ALPHA_8.
        throw new IllegalArgumentException(message.toString());
    }

    @NotNull
    public final BgraRawImage create(@NotNull byte[] bytes) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(67480));
        StringsKt.decodeToString(new byte[0]);
        // decodeByteArray returns null for bytes it cannot decode, and that null goes straight
        // into create(Bitmap), where getConfig on it throws a NullPointerException.
        Bitmap decodeByteArray = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(67481));
        StringsKt.decodeToString(new byte[0]);
        return create(decodeByteArray);
    }

    // Writes each pixel as four bytes: bits 16-23, 8-15, 0-7, then a zero byte
    private final byte[] createRawImageBytes(int[] pixels) {
        // Four output bytes per input int, so the output length is always pixels.length * 4.
        byte[] bytes = new byte[(pixels.length * 4)];
        int index = 0;
        for (int pixel : pixels) {
            // Example: pixel int 0xFF112233 at index 2 writes 0x11, 0x22, 0x33, 0x00 into bytes 8
            // to 11; each (byte) cast keeps only the low 8 bits of the shift.
            int offset = index * 4;
            bytes[offset] = (byte) (pixel >> 16);
            bytes[offset + 1] = (byte) (pixel >> 8);
            bytes[offset + 2] = (byte) pixel;
            // BitmapFactory.create(BgraRawImage) never reads this fourth byte, so a round trip
            // through both factories forces alpha to opaque.
            bytes[offset + 3] = 0;
            index++;
        }
        return bytes;
    }
}
