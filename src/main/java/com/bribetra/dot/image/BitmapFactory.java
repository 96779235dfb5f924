/*
 * Turns three-byte and four-byte raw images into ARGB_8888 Android bitmaps. Each public create
 * packs the raw bytes into one int per pixel with the top byte forced to 0xFF. It then wraps that
 * int array in an IntBuffer, allocates a bitmap of the image's size and copies the buffer into it.
 * The two paths differ only in stride: three bytes per pixel for BgrRawImage, and four for
 * BgraRawImage, whose fourth byte is skipped. JpegRawImageEncoder depends on these bitmaps for its
 * JPEG compression.
 */
package com.bribetra.dot.image;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.IntBuffer;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class BitmapFactory {
    @NotNull
    public static final BitmapFactory INSTANCE = new BitmapFactory();

    @JvmStatic
    @NotNull
    public static final Bitmap create(@NotNull BgrRawImage bgrRawImage) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(20258));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 6), (byte) (parseInt + 11), (byte) (parseInt + 22), (byte) (parseInt - 10), (byte) (parseInt + 5), (byte) (parseInt + 27), (byte) (parseInt - 19), (byte) (parseInt + 17), (byte) (parseInt + 5), (byte) (parseInt + 11), (byte) (parseInt + 9)});
        // Packing runs before the bitmap is allocated; the packed length is bytes.length / 3 and
        // should equal width * height.
        Buffer buffer = INSTANCE.createBufferFromRgbBytes(bgrRawImage.getBytes());
        // ARGB_8888 uses four bytes per pixel, matching the one int per pixel that the buffer
        // holds.
        Bitmap bitmap = Bitmap.createBitmap(bgrRawImage.getSize().getWidth(), bgrRawImage.getSize().getHeight(), Bitmap.Config.ARGB_8888);
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(20259));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 - 16), (byte) (parseInt2 - 1), (byte) (parseInt2 - 14), (byte) (parseInt2 - 18), (byte) (parseInt2 + 1), (byte) (parseInt2 - 14), (byte) (parseInt2 - 49), (byte) (parseInt2 - 10), (byte) (parseInt2 + 1), (byte) (parseInt2 - 6), (byte) (parseInt2 - 18), (byte) (parseInt2 - 3), (byte) (parseInt2 - 75), (byte) (parseInt2 - 17), (byte) (parseInt2 - 12), (byte) (parseInt2 - 1), (byte) (parseInt2 - 33), (byte) (parseInt2 - 18), (byte) (parseInt2 + 4), (byte) (parseInt2 - 42), (byte) (parseInt2 - 6), (byte) (parseInt2 - 18), (byte) (parseInt2 - 12), (byte) (parseInt2 - 14), (byte) (parseInt2 - 145), (byte) (parseInt2 - 243), (byte) (parseInt2 - 205), (byte) (parseInt2 - 83), (byte) (parseInt2 - 49), (byte) (parseInt2 - 10), (byte) (parseInt2 + 1), (byte) (parseInt2 - 6), (byte) (parseInt2 - 18), (byte) (parseInt2 - 3), (byte) (parseInt2 - 69), (byte) (parseInt2 - 48), (byte) (parseInt2 - 4), (byte) (parseInt2 - 5), (byte) (parseInt2 - 13), (byte) (parseInt2 - 10), (byte) (parseInt2 - 12), (byte) (parseInt2 - 69), (byte) (parseInt2 - 50), (byte) (parseInt2 - 33), (byte) (parseInt2 - 44), (byte) (parseInt2 - 49), (byte) (parseInt2 - 20), (byte) (parseInt2 - 59), (byte) (parseInt2 - 59), (byte) (parseInt2 - 59), (byte) (parseInt2 - 59), (byte) (parseInt2 - 74)});
        // copyPixelsFromBuffer copies the ints in as raw memory with no color conversion, and it
        // throws if the buffer holds fewer than width * height pixels.
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    @JvmStatic
    @NotNull
    public static final Bitmap create(@NotNull BgraRawImage bgraRawImage) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(20260));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt - 9), (byte) (parseInt - 4), (byte) (parseInt + 7), (byte) (parseInt - 10), (byte) (parseInt - 25), (byte) (parseInt - 10), (byte) (parseInt + 12), (byte) (parseInt - 34), (byte) (parseInt + 2), (byte) (parseInt - 10), (byte) (parseInt - 4), (byte) (parseInt - 6)});
        // Same flow as the three-byte overload, but with a stride of four bytes; the packed length
        // is bytes.length / 4.
        Buffer buffer = INSTANCE.createBufferFromRgbaBytes(bgraRawImage.getBytes());
        Bitmap bitmap = Bitmap.createBitmap(bgraRawImage.getSize().getWidth(), bgraRawImage.getSize().getHeight(), Bitmap.Config.ARGB_8888);
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(20261));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 129), (byte) (parseInt2 + 144), (byte) (parseInt2 + 131), (byte) (parseInt2 + 127), (byte) (parseInt2 + 146), (byte) (parseInt2 + 131), (byte) (parseInt2 + 96), (byte) (parseInt2 + 135), (byte) (parseInt2 + 146), (byte) (parseInt2 + 139), (byte) (parseInt2 + 127), (byte) (parseInt2 + 142), (byte) (parseInt2 + 70), (byte) (parseInt2 + 128), (byte) (parseInt2 + 133), (byte) (parseInt2 + 144), (byte) (parseInt2 + 127), (byte) (parseInt2 + 112), (byte) (parseInt2 + 127), (byte) (parseInt2 + 149), (byte) (parseInt2 + 103), (byte) (parseInt2 + 139), (byte) (parseInt2 + 127), (byte) (parseInt2 + 133), (byte) (parseInt2), (byte) (parseInt2 - 98), (byte) (parseInt2 - 60), (byte) (parseInt2 + 62), (byte) (parseInt2 + 96), (byte) (parseInt2 + 135), (byte) (parseInt2 + 146), (byte) (parseInt2 + 139), (byte) (parseInt2 + 127), (byte) (parseInt2 + 142), (byte) (parseInt2 + 76), (byte) (parseInt2 + 97), (byte) (parseInt2 + 141), (byte) (parseInt2 + 140), (byte) (parseInt2 + 132), (byte) (parseInt2 + 135), (byte) (parseInt2 + 133), (byte) (parseInt2 + 76), (byte) (parseInt2 + 95), (byte) (parseInt2 + 112), (byte) (parseInt2 + 101), (byte) (parseInt2 + 96), (byte) (parseInt2 + 125), (byte) (parseInt2 + 86), (byte) (parseInt2 + 86), (byte) (parseInt2 + 86), (byte) (parseInt2 + 86), (byte) (parseInt2 + 71)});
        // The wrapped buffer starts at position 0, so the copy begins at the first packed pixel.
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    private BitmapFactory() {
    }

    // Packs three bytes per pixel into opaque ARGB ints
    private final int[] createBitmapPixelsFromRgbBytes(byte[] bytes) {
        // A byte length that is not a multiple of 3 makes the last iteration read past the array
        // and throw ArrayIndexOutOfBoundsException.
        int[] pixels = new int[(bytes.length / 3)];
        for (int i = 0; i < bytes.length; i += 3) {
            byte first = bytes[i];
            byte second = bytes[i + 1];
            byte third = bytes[i + 2];
            // -16777216 is 0xFF000000, forcing the top byte on, and & 255 undoes sign extension;
            // example: bytes 0x11, 0x22, 0x33 at i = 3 give 0xFF112233 at index 1.
            pixels[i / 3] = (((first & 255) << 16) | -16777216) | ((second & 255) << 8) | (third & 255);
        }
        return pixels;
    }

    // Packs the first three of every four bytes into opaque ARGB ints
    private final int[] createBitmapPixelsFromRgbaBytes(byte[] bytes) {
        // A byte length that is not a multiple of 4 throws ArrayIndexOutOfBoundsException, either
        // by reading past bytes or by writing past pixels.
        int[] pixels = new int[(bytes.length / 4)];
        for (int i = 0; i < bytes.length; i += 4) {
            byte first = bytes[i];
            byte second = bytes[i + 1];
            byte third = bytes[i + 2];
            // The byte at i + 3 is never read, so whatever BgraRawImageFactory stored there has no
            // effect and the pixel comes out opaque.
            pixels[i / 4] = (((first & 255) << 16) | -16777216) | ((second & 255) << 8) | (third & 255);
        }
        return pixels;
    }

    private final Buffer createBufferFromRgbBytes(byte[] bytes) {
        // IntBuffer.wrap shares the packed array rather than copying it, with position 0 and limit
        // at the array length.
        IntBuffer wrap = IntBuffer.wrap(createBitmapPixelsFromRgbBytes(bytes));
        int parseInt = Integer.parseInt(NativeReporter.lookup(20262));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 222), (byte) (parseInt + 217), (byte) (parseInt + 200), (byte) (parseInt + 215), (byte) (parseInt + 143), (byte) (parseInt + 201), (byte) (parseInt + 208), (byte) (parseInt + 219), (byte) (parseInt + 212), (byte) (parseInt + 200), (byte) (parseInt + 215), (byte) (parseInt + 183), (byte) (parseInt + 208), (byte) (parseInt + 223), (byte) (parseInt + 204), (byte) (parseInt + 211), (byte) (parseInt + 218), (byte) (parseInt + 144)});
        return wrap;
    }

    private final Buffer createBufferFromRgbaBytes(byte[] bytes) {
        // Same wrapping as the three-byte path, so the bitmap copy reads the four-byte packing
        // from position 0.
        IntBuffer wrap = IntBuffer.wrap(createBitmapPixelsFromRgbaBytes(bytes));
        int parseInt = Integer.parseInt(NativeReporter.lookup(20263));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 225), (byte) (parseInt + 220), (byte) (parseInt + 203), (byte) (parseInt + 218), (byte) (parseInt + 146), (byte) (parseInt + 204), (byte) (parseInt + 211), (byte) (parseInt + 222), (byte) (parseInt + 215), (byte) (parseInt + 203), (byte) (parseInt + 218), (byte) (parseInt + 186), (byte) (parseInt + 211), (byte) (parseInt + 226), (byte) (parseInt + 207), (byte) (parseInt + 214), (byte) (parseInt + 221), (byte) (parseInt + 147)});
        return wrap;
    }
}
