/*
 * Encodes BGR and BGRA raw images to JPEG bytes. Each is first turned into an Android Bitmap
 * through BitmapFactory, and that bitmap is then compressed in memory. Both encode overloads end
 * in one private compression step, so the format and quality are set in a single place. The static
 * initializer registers the class with NativeReporter and assigns INSTANCE once, at class load,
 * before any encode call can run.
 */
package com.bribetra.dot.camera2;

import android.graphics.Bitmap;

import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.BitmapFactory;

import java.io.ByteArrayOutputStream;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class JpegRawImageEncoder implements RawImageEncoder {
    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public static final ImagingUtils INSTANCE;

    static {
        // Registration runs before INSTANCE is assigned, so it happens exactly once per class
        // load.
        NativeReporter.register(JpegRawImageEncoder.class, 1377);
        INSTANCE = new ImagingUtils();
    }

    @Override
    @NotNull
    public byte[] encode(@NotNull BgrRawImage image) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(46437));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 85), (byte) (parseInt + 90), (byte) (parseInt + 101), (byte) (parseInt + 69), (byte) (parseInt + 84), (byte) (parseInt + 106), (byte) (parseInt + 60), (byte) (parseInt + 96), (byte) (parseInt + 84), (byte) (parseInt + 90), (byte) (parseInt + 88)});
        // BitmapFactory.create packs three bytes per pixel into opaque ARGB_8888 pixels, so the
        // image's byte count must be a multiple of 3.
        return compressToJpeg(BitmapFactory.create(image));
    }

    @Override
    @NotNull
    public byte[] encode(@NotNull BgraRawImage image) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(46438));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 156), (byte) (parseInt + 161), (byte) (parseInt + 172), (byte) (parseInt + 155), (byte) (parseInt + 140), (byte) (parseInt + 155), (byte) (parseInt + 177), (byte) (parseInt + 131), (byte) (parseInt + 167), (byte) (parseInt + 155), (byte) (parseInt + 161), (byte) (parseInt + 159)});
        // The four-byte path ignores each pixel's fourth byte, so any alpha in the raw image is
        // lost and the JPEG is fully opaque.
        return compressToJpeg(BitmapFactory.create(image));
    }

    /**
     * Turns any bitmap into JPEG bytes in memory, and the stream grows as needed, so no output
     * size is worked out in advance.
     */
    private final byte[] compressToJpeg(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 90 on the 0 to 100 scale gives up a little fidelity for a smaller output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        // toByteArray returns a copy of the stream's contents, so the array handed back does not
        // share storage with the stream.
        byte[] jpegBytes = byteArrayOutputStream.toByteArray();
        int parseInt = Integer.parseInt(NativeReporter.lookup(46436));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 101), (byte) (parseInt + 107), (byte) (parseInt + 106), (byte) (parseInt + 102), (byte) (parseInt + 107), (byte) (parseInt + 106), (byte) (parseInt + 73), (byte) (parseInt + 106), (byte) (parseInt + 104), (byte) (parseInt + 91), (byte) (parseInt + 87), (byte) (parseInt + 99), (byte) (parseInt + 36), (byte) (parseInt + 106), (byte) (parseInt + 101), (byte) (parseInt + 56), (byte) (parseInt + 111), (byte) (parseInt + 106), (byte) (parseInt + 91), (byte) (parseInt + 55), (byte) (parseInt + 104), (byte) (parseInt + 104), (byte) (parseInt + 87), (byte) (parseInt + 111), (byte) (parseInt + 30), (byte) (parseInt + 31)});
        return jpegBytes;
    }
}
