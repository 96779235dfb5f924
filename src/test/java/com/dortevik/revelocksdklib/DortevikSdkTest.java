package com.dortevik.revelocksdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortevik.revelocksdklib.services.SdkStatusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DortevikSdkTest {

    /** With the ids set, start runs a session with them; stop ends it. */
    @Test
    public void startsAndStopsASession() {
        DortevikSdk sdk = new DortevikSdk("customer");
        sdk.setUserId("user");
        sdk.setSessionId("session");
        sdk.start(RuntimeEnvironment.getApplication());

        SdkStatusService.SdkStatus status = sdk.getSdkStatus();
        assertTrue(status.initialized);
        assertFalse(status.stale);
        assertEquals("session", status.sessionId);
        assertEquals("user", status.userId);

        sdk.stop();
        assertTrue(sdk.getSdkStatus().stale);
    }
}
