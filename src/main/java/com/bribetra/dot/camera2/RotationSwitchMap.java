/*
 * Holds a table from ImageRotation ordinal to a small int case number, so that a switch over
 * rotations can branch on that int.
 */
package com.bribetra.dot.camera2;

import com.bribetra.dot.image.ImageRotation;

public abstract class RotationSwitchMap {
    public static final int[] $SwitchMap$com$bribetra$dot$image$ImageRotation;

    // Maps rotation ordinals to switch case indices
    static {
        // Sized to every rotation, and entries other than CLOCKWISE_90 and CLOCKWISE_270 stay 0,
        // which matches no case.
        int[] mapping = new int[ImageRotation.values().length];
        // Each catch lets the table still build if that enum constant is absent at run time.
        try {
            mapping[ImageRotation.CLOCKWISE_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageRotation.CLOCKWISE_270.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bribetra$dot$image$ImageRotation = mapping;
    }
}
