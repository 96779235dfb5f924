/*
 * Shrinks a PreviewView to 75% along one axis, but only on devices whose Build.DEVICE name matches
 * a built-in name. Other devices are left untouched, so any scale set earlier stays.
 */
package com.bribetra.dot.capture;

import android.os.Build;
import android.view.Surface;

import androidx.camera.view.PreviewView;

import java.util.Locale;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PreviewScaleHelper {

    /**
     * On matching devices, shrinks the preview along one axis chosen by the display rotation.
     */
    public static void applyDeviceScale(PreviewView previewView, int display) {
        final float previewScale = 0.75f;
        int offset = Integer.parseInt(NativeReporter.stringAt(40624));
        String deviceName = StringsKt.decodeToString(new byte[]{(byte) (offset + 36), (byte) (offset + 35),
                (byte) (offset + 10), (byte) (offset + 45), (byte) (offset + 26), (byte) (offset + 33),
                (byte) (offset + 41), (byte) (offset + 26)});
        String device = Build.DEVICE;
        // Upper-casing with Locale.ENGLISH keeps the match independent of the user's locale, for
        // example Turkish dotted i rules.
        final boolean applyScale = deviceName.equals(device.toUpperCase(Locale.ENGLISH))
                || StringsKt.decodeToString(new byte[]{}).equals(device.toUpperCase(Locale.ENGLISH));

        if (applyScale) {

            // Rotations 0 and 180, and any other value, shrink Y; only 90 and 270 shrink X.
            if ((display != Surface.ROTATION_90) && (display != Surface.ROTATION_270)){
                previewView.setScaleY(previewScale);
            } else{
                previewView.setScaleX(previewScale);
            }
        }
    }
}
