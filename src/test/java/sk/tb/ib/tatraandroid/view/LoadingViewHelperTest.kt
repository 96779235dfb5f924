package sk.tb.ib.tatraandroid.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class LoadingViewHelperTest {

    @Test
    fun panelGoesFromLoadingToAnErrorWithRetryAndToAnEmptyMessage() {
        val screen = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        var retries = 0
        val helper = LoadingViewHelper()
        val panel = helper.attach(screen) { retries++ } as LinearLayout
        val progress = panel.getChildAt(0)
        val message = panel.getChildAt(1) as TextView
        val retry = panel.getChildAt(2)

        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, retry.visibility)

        helper.showFailure(true, "Server down", IllegalStateException())
        assertEquals(View.GONE, progress.visibility)
        assertEquals("Server down", message.text.toString())
        retry.performClick()
        assertEquals(1, retries)

        helper.showLoading()
        helper.setRetryVisible(false)
        helper.showMessage(true, "No items")
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(progress.visibility, message.visibility, retry.visibility))

        helper.release()
        assertEquals(0, screen.childCount)
    }
}
