/*
 * Picks a size-change listener by scanning the module list of the shared engine holder in
 * SharedInstances.DEFAULTS. The first detection module found decides the type: fast yields
 * MinimumSizeValidator and balanced yields FrameCountValidator. If neither is present, the method
 * throws IllegalStateException.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class SizeListenerFactory {
    public static SizeChangeListener createSizeListener() {
        ArrayList modules = SharedInstances.DEFAULTS.engineHolder.entries;
        int size = modules.size();
        int i = 0;
        // The loop returns on the first match, so order matters: entries [other, BALANCED, FAST]
        // give FrameCountValidator, while [FAST, BALANCED] gives MinimumSizeValidator. Each entry
        // is cast to DotFaceModule, so a different element type would throw ClassCastException.
        while (i < size) {
            Object item = modules.get(i);
            i++;
            DotFaceModule dotFaceModule = (DotFaceModule) item;
            if (dotFaceModule.getId() == ModuleId.DETECTION_FAST) {
                return new MinimumSizeValidator();
            }
            if (dotFaceModule.getId() == ModuleId.DETECTION_BALANCED) {
                return new FrameCountValidator();
            }
        }
        // Reached when the list is empty or holds neither detection module; the message is built
        // from the native key before being thrown.
        int key = Integer.parseInt(NativeReporter.get(70372));
        String message = StringsKt.decodeToString(new byte[]{(byte) (key + 126), (byte) (key + 159), (byte) (key + 80), (byte) (key + 148), (byte) (key + 149), (byte) (key + 164), (byte) (key + 149), (byte) (key + 147), (byte) (key + 164), (byte) (key + 153), (byte) (key + 159), (byte) (key + 158), (byte) (key + 80), (byte) (key + 157), (byte) (key + 159), (byte) (key + 148), (byte) (key + 165), (byte) (key + 156), (byte) (key + 149), (byte) (key + 80), (byte) (key + 145), (byte) (key + 147), (byte) (key + 164), (byte) (key + 153), (byte) (key + 166), (byte) (key + 145), (byte) (key + 164), (byte) (key + 149), (byte) (key + 148), (byte) (key + 94)});
        throw new IllegalStateException(message);
    }
}
