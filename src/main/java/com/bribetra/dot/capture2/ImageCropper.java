/*
 * Crops a BgrRawImage to a rectangle given as fractions of the image size. It goes through an
 * Android Bitmap and back, and returns the input image unchanged when no crop applies or the
 * conversion back yields null.
 */
package com.bribetra.dot.capture2;

import android.graphics.Bitmap;

import com.bribetra.dot.config.CropDetector;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.BitmapFactory;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ImageCropper {
    public static final BgrRawImage cropImage(BgrRawImage bgrRawImage, RectangleDouble rectangleDouble) {
        int shift = Integer.parseInt(NativeReporter.get(65787));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 188), (byte) (shift + 193), (byte) (shift + 204),
                (byte) (shift + 172), (byte) (shift + 187), (byte) (shift + 209), (byte) (shift + 163),
                (byte) (shift + 199), (byte) (shift + 187), (byte) (shift + 193), (byte) (shift + 191)});
        RectangleDouble imageCrop;
        // A rectangle that CropDetector.isCropped rejects leaves imageCrop null, and the same
        // input object is returned.
        if (CropDetector.isCropped(rectangleDouble)) {
            imageCrop = rectangleDouble;
        } else {
            imageCrop = null;
        }
        if (imageCrop != null) {
            // Each relative edge is scaled by the bitmap size and rounded with Math.rint. On a
            // 640x480 bitmap, left 0.25 and width 0.5 give x 160 and width 320.
            // Bitmap.createBitmap throws IllegalArgumentException if the rounded rectangle does
            // not fit inside the bitmap or has zero width or height.
            Bitmap from = BitmapFactory.create(bgrRawImage);
            // Crop edges are relative to the image size.
            Bitmap croppedBitmap = Bitmap.createBitmap(from,
                    (int) Math.rint(imageCrop.getLeft() * from.getWidth()),
                    (int) Math.rint(imageCrop.getTop() * from.getHeight()),
                    (int) Math.rint(imageCrop.calculateWidth() * from.getWidth()),
                    (int) Math.rint(imageCrop.calculateHeight() * from.getHeight()));
            int shift2 = Integer.parseInt(NativeReporter.get(65788));
            StringsKt.decodeToString(new byte[]{(byte) (shift2 + 24), (byte) (shift2 + 39), (byte) (shift2 + 26),
                    (byte) (shift2 + 22), (byte) (shift2 + 41), (byte) (shift2 + 26), (byte) (shift2 - 9),
                    (byte) (shift2 + 30), (byte) (shift2 + 41), (byte) (shift2 + 34), (byte) (shift2 + 22),
                    (byte) (shift2 + 37), (byte) (shift2 - 35), (byte) (shift2 + 40), (byte) (shift2 + 36),
                    (byte) (shift2 + 42), (byte) (shift2 + 39), (byte) (shift2 + 24), (byte) (shift2 + 26),
                    (byte) (shift2 - 9), (byte) (shift2 + 30), (byte) (shift2 + 41), (byte) (shift2 + 34),
                    (byte) (shift2 + 22), (byte) (shift2 + 37), (byte) (shift2 - 31), (byte) (shift2 - 43),
                    (byte) (shift2 + 45), (byte) (shift2 - 31), (byte) (shift2 - 43), (byte) (shift2 + 46),
                    (byte) (shift2 - 31), (byte) (shift2 - 43), (byte) (shift2 + 44), (byte) (shift2 + 30),
                    (byte) (shift2 + 25), (byte) (shift2 + 41), (byte) (shift2 + 29), (byte) (shift2 - 31),
                    (byte) (shift2 - 43), (byte) (shift2 + 29), (byte) (shift2 + 26), (byte) (shift2 + 30),
                    (byte) (shift2 + 28), (byte) (shift2 + 29), (byte) (shift2 + 41), (byte) (shift2 - 34)});
            final BgrRawImage result = BgrRawImageFactory.create(croppedBitmap);
            // A null conversion falls through to return the uncropped input instead of null.
            if (result != null) {
                return result;
            }
        }
        return bgrRawImage;
    }
}
