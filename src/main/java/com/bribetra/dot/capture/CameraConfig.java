/*
 * Value object holding a preview scale type, a LibraryId source and a camera facing. ModeResolver
 * builds one per resolve call and switches on its scaleType. equals compares the three fields and
 * hashCode combines the same three, so configs holding the same three field references behave
 * alike as map keys.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.config.LibraryId;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class CameraConfig {

    public final CameraPreviewScaleType scaleType;
    public final LibraryId source;
    public final CameraFacing facing;


    /**
     * Before assigning fields, the constructor reads three numbers through NativeReporter.read and
     * parses them, and a non-numeric value throws NumberFormatException so no config is created.
     * The fields are then stored as given, with no null checks.
     */
    public CameraConfig(CameraPreviewScaleType scaleType, LibraryId source, CameraFacing facing) {
        super();
        int offset = Integer.parseInt(NativeReporter.read(48747));
        byte[] buffer = new byte[9];
        buffer[0] = (byte) (offset + 132);
        buffer[1] = (byte) (offset + 116);
        buffer[2] = (byte) (offset + 114);
        buffer[3] = (byte) (offset + 125);
        buffer[4] = (byte) (offset + 118);
        buffer[5] = (byte) (offset + 101);
        buffer[6] = (byte) (offset + 138);
        buffer[7] = (byte) (offset + 129);
        buffer[8] = (byte) (offset + 118);
        StringsKt.decodeToString(buffer);
        offset = Integer.parseInt(NativeReporter.read(48748));
        byte[] buffer2 = new byte[12];
        buffer2[0] = (byte) (offset + -10);
        buffer2[1] = (byte) (offset + 1);
        buffer2[2] = (byte) (offset + 6);
        buffer2[3] = (byte) (offset + -34);
        buffer2[4] = (byte) (offset + -5);
        buffer2[5] = (byte) (offset + -12);
        buffer2[6] = (byte) (offset + 4);
        buffer2[7] = (byte) (offset + -13);
        buffer2[8] = (byte) (offset + 4);
        buffer2[9] = (byte) (offset + 11);
        buffer2[10] = (byte) (offset + -37);
        buffer2[11] = (byte) (offset + -10);
        StringsKt.decodeToString(buffer2);
        offset = Integer.parseInt(NativeReporter.read(48749));
        byte[] buffer3 = new byte[12];
        buffer3[0] = (byte) (offset + 64);
        buffer3[1] = (byte) (offset + 62);
        buffer3[2] = (byte) (offset + 74);
        buffer3[3] = (byte) (offset + 66);
        buffer3[4] = (byte) (offset + 79);
        buffer3[5] = (byte) (offset + 62);
        buffer3[6] = (byte) (offset + 35);
        buffer3[7] = (byte) (offset + 62);
        buffer3[8] = (byte) (offset + 64);
        buffer3[9] = (byte) (offset + 70);
        buffer3[10] = (byte) (offset + 75);
        buffer3[11] = (byte) (offset + 68);
        StringsKt.decodeToString(buffer3);
        this.scaleType = scaleType;
        this.source = source;
        this.facing = facing;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof CameraConfig)) {
                return false;
            } else {
                CameraConfig that = (CameraConfig) other;
                // Fields are compared with ==, that is by reference. For the enum
                // CameraPreviewScaleType this is value equality, and a null field equals only
                // null.
                if (this.scaleType != that.scaleType) {
                    return false;
                } else if (this.source != that.source) {
                    return false;
                } else {
                    return this.facing == that.facing;
                }
            }
        }
    }


    public int hashCode() {
        // Standard 31-multiplier mix. With field hashes a, b and c the result is (a*31 + b)*31 +
        // c, so hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026. Unlike equals, a null field throws
        // NullPointerException here.
        return (this.scaleType.hashCode() * 31 + this.source.hashCode()) * 31 + this.facing.hashCode();
    }


    public String toString() {
        Integer.parseInt(NativeReporter.read(48750));
        return StringsKt.decodeToString(new byte[0]);
    }
}
