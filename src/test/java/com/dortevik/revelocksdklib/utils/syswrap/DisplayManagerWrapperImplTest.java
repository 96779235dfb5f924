package com.dortevik.revelocksdklib.utils.syswrap;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayManagerWrapperImplTest {

    /** A display id that the platform doesn't know gives no wrapper. */
    @Test
    public void givesNullForAnUnknownDisplay() {
        DisplayManagerWrapper wrapper = new DisplayManagerWrapperImpl(RuntimeEnvironment.getApplication(), new SystemInfo2());
        assertNull(wrapper.getDisplay(42));
    }
}
