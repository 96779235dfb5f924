package sk.tb.ib.tatraandroid.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.ralderel.RalderelActivity
import sk.tb.ib.tatraandroid.vm.DialogLiveViewModel

@RunWith(RobolectricTestRunner::class)
class DialogLiveSessionActivityTest {

    /** A card offer's call request, opened as the cards tab opens it, goes to the engagement session and closes. */
    @Test
    fun theCallRequestGoesToTheEngagementSession() {
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        DialogLiveSessionActivity.start(caller, DialogLiveViewModel.DialogType.CARD)
        val screen = Robolectric.buildActivity(DialogLiveSessionActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        assertEquals(RalderelActivity::class.java.name to true, shadowOf(screen).nextStartedActivity.component!!.className to screen.isFinishing)
    }
}
