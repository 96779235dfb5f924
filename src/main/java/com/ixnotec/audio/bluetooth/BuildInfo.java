/*
 * Computes device flags once, when the class loads, from the manufacturer, the model and the API
 * level, so the audio code can branch on them. The static block reads the manufacturer by
 * reflection from a Build field and compares it and Build.MODEL, ignoring case, against fixed
 * names. The public flags are then derived from the private ones.
 */
package com.ixnotec.audio.bluetooth;

import android.os.Build;

import strings.NativeReporter;

/**
 * Provides information about the device build.
 *
 */
public final class BuildInfo {
    public static final String manufacturer;
    public static final boolean isSpecificModelA;
    public static final boolean isModelGroupB;
    public static final boolean isModelE;
    private static final boolean isModelH;
    private static final boolean isSdk8Match;
    public static final boolean isManufacturerSdk8;

    public static final boolean useAltBluetooth;
    public static final boolean isNotModelA;
    public static final boolean isModelF;
    /**
     * This is set before the static block runs because Java runs static initializers in textual
     * order, and the level 8 test in the block depends on that.
     */
    public static final int sdkVersion = Integer.parseInt(Build.VERSION.SDK);

    static {
        String manf;

        try {
            // Reading the field by name means that a missing field ends up in the catch, where the
            // fallback value is used instead of failing class loading.
            manf = (String) Build.class.getField(NativeReporter.decode(53079)).get(null);
        } catch (Exception e) {
            // The field could not be read; use the fallback value
            manf = NativeReporter.decode(53080);
        }

        manufacturer = manf;
        final String model = Build.MODEL;

        isSpecificModelA = manufacturer.equalsIgnoreCase(NativeReporter.decode(53081)) &&
                (model.equalsIgnoreCase(NativeReporter.decode(53082)) ||
                        model.equalsIgnoreCase(NativeReporter.decode(53083)) ||
                        model.equalsIgnoreCase(NativeReporter.decode(53084)) ||
                        model.equalsIgnoreCase(NativeReporter.decode(53085)));

        isModelGroupB = manufacturer.equalsIgnoreCase(NativeReporter.decode(53086)) &&
                (model.equalsIgnoreCase(NativeReporter.decode(53087)) ||
                        model.equalsIgnoreCase(NativeReporter.decode(53088)) ||
                        model.equalsIgnoreCase(NativeReporter.decode(53089)) ||
                        model.equalsIgnoreCase(NativeReporter.decode(53090)) ||
                        model.equalsIgnoreCase(NativeReporter.decode(53091)));

        isModelE = model.equalsIgnoreCase(NativeReporter.decode(53092));

        isModelH = manufacturer.equalsIgnoreCase(NativeReporter.decode(53093)) &&
                model.equalsIgnoreCase(NativeReporter.decode(53094));


        // True only when the manufacturer matches the one tested for isSpecificModelA and the API
        // level is exactly 8.
        isSdk8Match = manufacturer.equalsIgnoreCase(NativeReporter.decode(53081)) && (sdkVersion == 8);
        isManufacturerSdk8 = isSdk8Match;
        // Example: a device that matches model E but not model A still gets useAltBluetooth set to
        // true.
        useAltBluetooth = isSpecificModelA || isModelE;
        isNotModelA = !isSpecificModelA;
        isModelF = isModelH;
    }
}
