/*
 * Produces an identifier for the running app or device and returns it only after
 * HashEncoder.computeHash has processed it, so callers never get the raw value. getDeviceId picks
 * the input by the IdSource ordinal: 0 uses the app's package name, and 1 reads a value from
 * Settings.Secure through the ContentResolver. The injected hasher also receives the matching
 * IdSource constant with each input.
 */
package com.bribetra.dot.config;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DeviceIdProvider {
    /**
     * Set once in the constructor; every value getDeviceId returns comes from its computeHash.
     */
    public final HashEncoder hasher;

    public final String getDeviceId(Context context, IdSource source) {
        int b = Integer.parseInt(NativeReporter.a(34425));
        StringsKt.decodeToString(new byte[]{(byte) (b + 2), (byte) (b + 14), (byte) (b + 13), (byte) (b + 19),
                (byte) (b + 4), (byte) (b + 23), (byte) (b + 19)});
        b = Integer.parseInt(NativeReporter.a(34426));
        StringsKt.decodeToString(new byte[]{});
        // Branching on ordinal ties each case to the declaration order of IdSource, so reordering
        // its constants would change which input is read. Any ordinal other than 0 or 1 throws
        // NoWhenBranchMatchedException.
        switch (source.ordinal()) {
            case 0: {
                String packageName = context.getPackageName();
                b = Integer.parseInt(NativeReporter.a(34428));
                StringsKt.decodeToString(new byte[]{(byte) (b + 47), (byte) (b + 59), (byte) (b + 58), (byte) (b + 64),
                        (byte) (b + 49), (byte) (b + 68), (byte) (b + 64), (byte) (b - 6), (byte) (b + 60),
                        (byte) (b + 45), (byte) (b + 47), (byte) (b + 55), (byte) (b + 45), (byte) (b + 51),
                        (byte) (b + 49), (byte) (b + 26), (byte) (b + 45), (byte) (b + 57), (byte) (b + 49)});
                // The package name is fixed for the app, so this branch gives the hasher the same
                // input on every call.
                return this.hasher.computeHash(packageName, IdSource.PACKAGE_NAME);
            }
            case 1: {
                ContentResolver contentResolver = context.getContentResolver();
                String seed = NativeReporter.a(34427);
                b = Integer.parseInt(seed);
                String deviceId = Settings.Secure.getString(contentResolver, StringsKt.decodeToString(new byte[]{
                        (byte) (b + 121), (byte) (b + 134), (byte) (b + 124), (byte) (b + 138), (byte) (b + 135),
                        (byte) (b + 129), (byte) (b + 124), (byte) (b + 119), (byte) (b + 129), (byte) (b + 124)}));
                // Settings.Secure.getString returns null when the setting is absent. The value is
                // then replaced with a string decoded from an empty byte array, so computeHash
                // never receives null.
                if (deviceId == null) {
                    Integer.parseInt(seed);
                    deviceId = StringsKt.decodeToString(new byte[0]);
                }

                return this.hasher.computeHash(deviceId, IdSource.ANDROID_ID);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public DeviceIdProvider(HashEncoder hasher) {
        int b = Integer.parseInt(NativeReporter.a(34424));
        StringsKt.decodeToString(new byte[]{(byte) (b + 64), (byte) (b + 57), (byte) (b + 74), (byte) (b + 60),
                (byte) (b + 79), (byte) (b + 57), (byte) (b + 74), (byte) (b + 61), (byte) (b + 33), (byte) (b + 60)});
        this.hasher = hasher;
    }
}
