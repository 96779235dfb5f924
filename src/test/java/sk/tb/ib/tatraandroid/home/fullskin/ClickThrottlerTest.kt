package sk.tb.ib.tatraandroid.home.fullskin

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A double tap on a throttled button runs its action once; listeners that share a token are
 * throttled together.
 */
@RunWith(RobolectricTestRunner::class)
class ClickThrottlerTest {

    @Test
    fun aSecondTapWithinTheDelayIsIgnoredAlsoThroughAnotherListenerOfTheSameToken() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        val token = TimeToken(700)
        view.setOnClickListener(ClickThrottler(token) { clicks++ })

        view.performClick()
        view.performClick()
        ClickThrottler(token) { clicks++ }.onClick(view)

        assertEquals(1, clicks)
    }
}
