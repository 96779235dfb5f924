package com.ralderel.sdk.core.internal.utils;

import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;

/**
 * The values that the SDK keeps in a RalderelPreferencesStorage.
 */
public class RalderelStorageHelper {
    private static final String KEY_COOKIE_NAME_PREFIX = "cookie_name_prefix";
    private static final String KEY_DEVICE_IDENTIFIER = "device_identifier";
    private static final String KEY_DEVICE_UUID = "device_uuid";

    public static String getCookieNamePrefix(RalderelPreferencesStorage storage) {
        return storage.get(KEY_COOKIE_NAME_PREFIX);
    }

    public static void setCookieNamePrefix(RalderelPreferencesStorage storage, String prefix) {
        storage.put(KEY_COOKIE_NAME_PREFIX, prefix);
    }

    public static String getDeviceIdentifier(RalderelPreferencesStorage storage) {
        return storage.get(KEY_DEVICE_IDENTIFIER);
    }

    public static void setDeviceIdentifier(RalderelPreferencesStorage storage, String identifier) {
        storage.put(KEY_DEVICE_IDENTIFIER, identifier);
    }

    public static String getDeviceUuid(RalderelPreferencesStorage storage) {
        return storage.get(KEY_DEVICE_UUID);
    }

    public static void setDeviceUuid(RalderelPreferencesStorage storage, String uuid) {
        storage.put(KEY_DEVICE_UUID, uuid);
    }
}
