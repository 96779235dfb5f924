package com.dortevik.revelocksdklib.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextInputMonitorTest {

    /** Touches reach the monitor between start and stop, and no longer once it has stopped. */
    @Test
    public void stopEndsTheTouchesThatStartBegan() {
        TextInputMonitor monitor = new TextInputMonitor(RuntimeEnvironment.getApplication(), null, null,
                new RemoteConfigManager(null, null), null);
        MotionEvent touch = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0);
        assertTrue(monitor.start());
        monitor.touchPending = false;
        GlobalTouchService.dispatch(touch);
        assertTrue(monitor.touchPending);

        assertTrue(monitor.stop());
        monitor.touchPending = false;
        GlobalTouchService.dispatch(touch);
        assertFalse(monitor.touchPending);
    }
}
