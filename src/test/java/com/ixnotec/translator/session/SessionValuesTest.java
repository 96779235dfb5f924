package com.ixnotec.translator.session;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import strings.NativeReporter;

/** The session command that toString renders for the server. */
@RunWith(RobolectricTestRunner.class)
public class SessionValuesTest {

    /** With an authentication type set, the command carries the type and its data. */
    @Test
    public void authenticationTypeAndDataGoIntoTheCommand() throws Exception {
        SessionValues values = new SessionValues();
        values.setAuthenticationType("token");
        values.setAuthenticationData("secret");

        JSONObject parameter = new JSONObject(values.toString())
                .getJSONObject(NativeReporter.getString(71062))
                .getJSONObject(NativeReporter.getString(5468));
        JSONObject authentication = parameter.getJSONObject(NativeReporter.getString(70337));

        assertEquals("token", authentication.getString(NativeReporter.getString(70338)));
        assertEquals("secret", authentication.getString(NativeReporter.getString(70339)));
    }
}
