/*
 * Mirrors a native image record as a JNA structure of width, height and a pointer to an image
 * buffer, so it can be passed to and filled by the native functions. It is AutoCloseable, so
 * try-with-resources can release the buffer pointer when that pointer object is itself closeable.
 */
package com.bribetra.dot.sam.image;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import kotlin.jvm.JvmField;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.E;

/**
 * JNA lays out fields in this order, so it must match the native record exactly; reordering or
 * renaming would shift every field the native side reads.
 */
@Structure.FieldOrder({"width", "height", "imageArray"})
public final class SamColorImage extends Structure implements AutoCloseable {

    @JvmField
    public int width;

    @JvmField
    public int height;

    // Starts as a JNA constant pointer at address 0, so the field is never null on the Java side
    // before native code sets it.
    @JvmField
    @NotNull
    public Pointer imageArray = Pointer.createConstant(0);

    // Leaves width and height at 0.
    public SamColorImage() {
        int base = Integer.parseInt(E.a(31305));
        byte minus16 = (byte) (base - 16);
        byte minus20 = (byte) (base - 20);
        byte minus1 = (byte) (base - 1);
        byte minus7 = (byte) (base - 7);
        StringsKt.decodeToString(new byte[]{(byte) (base - 18), (byte) (base - 3), minus16, minus20, minus1, minus16,
                (byte) (base - 50), (byte) (base - 6), minus7, (byte) (base - 2), minus1, minus20, minus7, minus1,
                (byte) (base - 77), (byte) (base - 69), (byte) (base - 76)});
    }

    @Override
    public void close() throws Exception {
        Pointer p = this.imageArray;
        // Only pointer objects that implement AutoCloseable are closed; other pointers are left
        // alone, and imageArray is not cleared afterward.
        if (p instanceof AutoCloseable) {
            int base = Integer.parseInt(E.a(31306));
            byte plus75 = (byte) (base + 75);
            byte plus82 = (byte) (base + 82);
            byte plus73 = (byte) (base + 73);
            byte minus3 = (byte) (base - 3);
            byte plus64 = (byte) (base + 64);
            byte plus62 = (byte) (base + 62);
            byte plus76 = (byte) (base + 76);
            byte plus81 = (byte) (base + 81);
            byte plus63 = (byte) (base + 63);
            byte plus66 = (byte) (base + 66);
            byte plus80 = (byte) (base + 80);
            byte plus11 = (byte) (base + 11);
            StringsKt.decodeToString(new byte[]{plus75, plus82, plus73, plus73, minus3, plus64, plus62, plus75, plus75,
                    plus76, plus81, minus3, plus63, plus66, minus3, plus64, plus62, plus80, plus81, minus3, plus81,
                    plus76, minus3, plus75, plus76, plus75, (byte) (base + 10), plus75, plus82, plus73, plus73, minus3,
                    plus81, (byte) (base + 86), (byte) (base + 77), plus66, minus3, (byte) (base + 71), plus62,
                    (byte) (base + 83), plus62, plus11, plus73, plus62, plus75, (byte) (base + 68), plus11,
                    (byte) (base + 30), plus82, plus81, plus76, (byte) (base + 32), plus73, plus76, plus80, plus66,
                    plus62, plus63, plus73, plus66});
            ((AutoCloseable) p).close();
        }
    }

}
