/*
 * Describes the device and host application as an immutable value: device name, model, OS name and
 * version, device UUID, device category, application names and versions, and SDK version. The
 * constructor is private, so Builder.build is the only way to create one, and any setter that is
 * never called leaves its field null. toJson then writes every field into a JSONObject whose keys
 * come from NativeReporter.get. The static block loads NativeReporter for this class when it is
 * first initialized.
 */
package com.ralderel.sdk.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class DeviceInformationStub {
    private static final String JSON_APPLICATION_DISPLAY_NAME = null;
    private static final String JSON_APPLICATION_NAME = null;
    private static final String JSON_APPLICATION_VERSION = null;
    private static final String JSON_APPLICATION_VERSION_CODE = null;
    private static final String JSON_DEVICE_CATEGORY = null;
    private static final String JSON_DEVICE_UUID = null;
    private static final String JSON_MODEL = null;
    private static final String JSON_NAME = null;
    private static final String JSON_SDK_VERSION = null;
    private static final String JSON_SYSTEM_NAME = null;
    private static final String JSON_SYSTEM_VERSION = null;

    public final String name;
    public final String model;
    public final String systemName;
    public final String systemVersion;
    public final String deviceUuid;
    public final EDeviceCategory deviceCategory;

    public final String applicationName;
    public final String applicationDisplayName;
    public final String applicationVersion;
    public final String applicationVersionCode;

    public final String sdkVersion;

    static {
        NativeReporter.load(DeviceInformationStub.class, 751);
    }

    /**
     * Copies each argument as given, with no validation or defaults, so nulls from the Builder
     * pass straight through.
     */
    private DeviceInformationStub(String name, String model, String systemName, String systemVersion, String deviceUuid,
                                  EDeviceCategory deviceCategory,
                                  String applicationName, String applicationDisplayName, String applicationVersion,
                                  String applicationVersionCode,
                                  String sdkVersion) {
        this.name = name;
        this.model = model;
        this.systemName = systemName;
        this.systemVersion = systemVersion;
        this.deviceUuid = deviceUuid;
        this.deviceCategory = deviceCategory;
        this.applicationName = applicationName;
        this.applicationDisplayName = applicationDisplayName;
        this.applicationVersion = applicationVersion;
        this.applicationVersionCode = applicationVersionCode;
        this.sdkVersion = sdkVersion;
    }

    /**
     * Writes all eleven fields in a fixed order. Because org.json's put removes the key when the
     * value is null, an unset String field is left out of the object rather than written as null.
     */
    public JSONObject toJson() {
        try {
            final JSONObject object = new JSONObject();
            object.put(NativeReporter.get(28028), name);
            object.put(NativeReporter.get(28029), model);
            object.put(NativeReporter.get(28030), systemName);
            object.put(NativeReporter.get(28031), systemVersion);
            object.put(NativeReporter.get(28032), deviceUuid);
            // A category must have been set before calling this, because name() on a null category
            // throws NullPointerException, and the catch below only handles JSONException.
            object.put(NativeReporter.get(28033), deviceCategory.name());
            object.put(NativeReporter.get(28034), applicationName);
            object.put(NativeReporter.get(28035), applicationDisplayName);
            object.put(NativeReporter.get(28036), applicationVersion);
            object.put(NativeReporter.get(28037), applicationVersionCode);
            object.put(NativeReporter.get(28038), sdkVersion);
            return object;
        } catch (JSONException e) {
            // Rethrows the checked JSONException as IllegalArgumentException, so callers of toJson
            // need not handle a checked exception.
            throw new IllegalArgumentException(NativeReporter.get(28039), e);
        }
    }

    /**
     * Collects the values in mutable fields. Each setter returns the same Builder so that calls
     * can be chained, as in new Builder().setName(n).setModel(m).build().
     */
    public static class Builder {
        private String name;
        private String model;
        private String systemName;
        private String systemVersion;
        private String deviceUuid;
        private EDeviceCategory deviceCategory;

        private String applicationName;
        private String applicationDisplayName;
        private String applicationVersion;
        private String applicationVersionCode;

        private String sdkVersion;

        /**
         * Checks no fields. Each call creates a separate stub from the current values, so changing
         * the Builder afterwards does not affect stubs already built.
         */
        public DeviceInformationStub build() {
            return new DeviceInformationStub(name, model, systemName, systemVersion, deviceUuid,
                    deviceCategory,
                    applicationName, applicationDisplayName, applicationVersion,
                    applicationVersionCode, sdkVersion);
        }

        public Builder setApplicationDisplayName(String applicationDisplayName) {
            this.applicationDisplayName = applicationDisplayName;
            return this;
        }

        public Builder setApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        public Builder setApplicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
            return this;
        }

        public Builder setApplicationVersionCode(String applicationVersionCode) {
            this.applicationVersionCode = applicationVersionCode;
            return this;
        }

        /**
         * Must be set before toJson is called on the built stub, because toJson calls name() on
         * this value.
         */
        public Builder setDeviceCategory(EDeviceCategory deviceCategory) {
            this.deviceCategory = deviceCategory;
            return this;
        }

        public Builder setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setSystemName(String systemName) {
            this.systemName = systemName;
            return this;
        }

        public Builder setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
            return this;
        }
    }
}
