/*
 * Maps a scale type, source and facing to a SensorSampleRequest. It wraps the three values in a
 * CameraConfig and returns FIXED_RATIO outright for FIT. For FILL it asks the settings of a shared
 * static SettingsHolder to map the config. That holder, with its CameraStateMapper and
 * CameraContext, is built once when the class initializes and reused by every call.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.camera2.SensorSampleRequest;
import com.bribetra.dot.config.LibraryId;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class ModeResolver {

    /**
     * Created in the static initializer, so it exists before resolve can run, and all callers
     * share it.
     */
    public final static SettingsHolder resolver;


    /**
     * NativeReporter values are parsed before the switch, and a non-numeric one throws
     * NumberFormatException.
     */
    public static SensorSampleRequest resolve(final CameraPreviewScaleType scaleType, final LibraryId source, final CameraFacing facing) {
        int offset = Integer.parseInt(NativeReporter.read(48727));
        byte[] buffer = new byte[9];
        buffer[0] = (byte) (offset + 165);
        buffer[1] = (byte) (offset + 149);
        buffer[2] = (byte) (offset + 147);
        buffer[3] = (byte) (offset + 158);
        buffer[4] = (byte) (offset + 151);
        buffer[5] = (byte) (offset + 134);
        buffer[6] = (byte) (offset + 171);
        buffer[7] = (byte) (offset + 162);
        buffer[8] = (byte) (offset + 151);
        StringsKt.decodeToString(buffer);
        offset = Integer.parseInt(NativeReporter.read(48728));
        byte[] buffer2 = new byte[12];
        buffer2[0] = (byte) (offset + 201);
        buffer2[1] = (byte) (offset + 212);
        buffer2[2] = (byte) (offset + 217);
        buffer2[3] = (byte) (offset + 177);
        buffer2[4] = (byte) (offset + 206);
        buffer2[5] = (byte) (offset + 199);
        buffer2[6] = (byte) (offset + 215);
        buffer2[7] = (byte) (offset + 198);
        buffer2[8] = (byte) (offset + 215);
        buffer2[9] = (byte) (offset + 222);
        buffer2[10] = (byte) (offset + 174);
        buffer2[11] = (byte) (offset + 201);
        StringsKt.decodeToString(buffer2);
        offset = Integer.parseInt(NativeReporter.read(48729));
        byte[] buffer3 = new byte[12];
        buffer3[0] = (byte) (offset + 24);
        buffer3[1] = (byte) (offset + 22);
        buffer3[2] = (byte) (offset + 34);
        buffer3[3] = (byte) (offset + 26);
        buffer3[4] = (byte) (offset + 39);
        buffer3[5] = (byte) (offset + 22);
        buffer3[6] = (byte) (offset + -5);
        buffer3[7] = (byte) (offset + 22);
        buffer3[8] = (byte) (offset + 24);
        buffer3[9] = (byte) (offset + 30);
        buffer3[10] = (byte) (offset + 35);
        buffer3[11] = (byte) (offset + 28);
        StringsKt.decodeToString(buffer3);
        // Source and facing matter only on the FILL path, where the whole config goes to mapState.
        // FIT ignores them.
        CameraConfig config = new CameraConfig(scaleType, source, facing);
        Integer.parseInt(NativeReporter.read(48730));
        StringsKt.decodeToString(new byte[0]);
        SensorSampleRequest result;
        // A null scaleType throws NullPointerException at the switch. A scale type other than FIT
        // or FILL throws NoWhenBranchMatchedException.
        switch (config.scaleType) {
            case FIT:
                result = SensorSampleRequest.FIXED_RATIO;
                break;
            case FILL:
                result = resolver.settings.mapState(config);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }


    static {
        // Construction runs CameraContext, then CameraStateMapper, then SettingsHolder, and a
        // failure in any of them fails class initialization.
        resolver = new SettingsHolder(new CameraStateMapper(new CameraContext()));
    }
}
