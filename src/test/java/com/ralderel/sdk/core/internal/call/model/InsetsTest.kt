package com.ralderel.sdk.core.internal.call.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsetsTest {

    /** Each side keeps the larger of the two insets. */
    @Test
    fun maxKeepsTheLargerInsetOnEachSide() {
        val insets = Insets(1f, 8f, 3f, 0f)

        insets.max(Insets(4f, 2f, 3f, 6f))

        assertEquals(Insets(4f, 8f, 3f, 6f), insets)
    }
}
