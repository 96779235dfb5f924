package com.ralderel.sdk.core.internal.module;

import com.ralderel.sdk.core.internal.model.DeviceConfigurationStub;

import org.json.JSONObject;

/**
 * A module that adds to the device configuration and receives the configuration and texts that
 * the web UI sends.
 */
public interface IConfigurableModule {

    DeviceConfigurationStub.Builder buildConfiguration(DeviceConfigurationStub.Builder builder);

    void onConfigurationChange(DeviceConfigurationStub stub);

    void onTextPropertyChange(JSONObject object);
}
