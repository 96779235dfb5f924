/*
 * Lists the colors and labels for an incoming-call screen. The colors are DeviceColorStub values
 * for the background, text, circle, reject and answer buttons, badge and initials, and the reject
 * and answer labels are plain strings. toJson serializes any implementation with Gson.
 */
package com.ralderel.sdk.core.internal.model;

import com.google.gson.Gson;

public interface IRalderelIncomingCallUiConfigurationStub {
    DeviceColorStub getBackground();
    DeviceColorStub getTextColor();
    DeviceColorStub getCircleColor();
    DeviceColorStub getCircleBorder();
    DeviceColorStub getRejectCallColor();
    DeviceColorStub getRejectCallBorderColor();
    DeviceColorStub getRejectCallIconColor();
    DeviceColorStub getAnswerCallButtonColor();
    DeviceColorStub getAnswerCallButtonBorderColor();
    DeviceColorStub getAnswerCallIconColor();
    String getRejectText();
    String getAnswerText();
    DeviceColorStub getBadgeColor();
    DeviceColorStub getBadgeBorderColor();
    DeviceColorStub getBadgeIconColor();
    DeviceColorStub getInitialsTextColor();

    /**
     * Gson reads the fields of the implementing object by reflection and does not call these
     * getters, so the JSON names and contents follow the implementation's fields.
     */
    static String toJson(IRalderelIncomingCallUiConfigurationStub configuration){
        return new Gson().toJson(configuration);
    }
}
