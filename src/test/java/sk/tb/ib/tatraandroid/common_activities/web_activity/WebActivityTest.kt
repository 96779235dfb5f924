package sk.tb.ib.tatraandroid.common_activities.web_activity

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp

@RunWith(RobolectricTestRunner::class)
@Config(application = TatraApp::class)
class WebActivityTest {

    /**
     * A help topic opens the bank's help page for that topic in the screen's web view.
     */
    @Test
    fun aHelpTopicOpensItsHelpPage() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.startHelp(caller, WebActivity.HelpType.TAM_CALCULATOR)
        val intent = shadowOf(caller).nextStartedActivity

        val screen = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val loaded = shadowOf(screen.findViewById<WebView>(R.id.webViewHelp)).lastLoadedUrl
        assertTrue(loaded, loaded.endsWith(WebActivity.HelpType.TAM_CALCULATOR.getPath()))
    }
}
