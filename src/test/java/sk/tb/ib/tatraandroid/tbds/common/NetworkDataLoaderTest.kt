package sk.tb.ib.tatraandroid.tbds.common

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.tbds.composables.SimpleLazyColumn
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

/**
 * The design system's loader as its callers use it: the loader while loading, an error
 * with retry on failure, the data once loaded and, for an empty list, the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkDataLoaderTest {

    private val app = RuntimeEnvironment.getApplication()
    private var retries = 0

    /** Each state on a screen of its own: a first composition is done when setContent returns. */
    private fun show(data: NetworkData<List<String>>): SemanticsNode {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent {
            TatraTheme {
                NetworkDataLoader(data = data, onRetry = { retries++ }) { list -> SimpleLazyColumn(list, { this }) }
            }
        }
        val content = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        content.measure(size, size)
        content.layout(0, 0, 400, 400)
        return (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null && text in texts()) this
        else children.firstNotNullOfOrNull { it.clickableWith(text) }

    @Test
    fun theLoaderShowsLoadingErrorWithRetryDataAndEmpty() {
        val loading = app.getString(R.string.loading)
        val retry = app.getString(R.string.retry)
        val empty = app.getString(R.string.nothing_to_show)

        val failure = show(NetworkData.Failure(IOException("offline")))
        assertFalse(loading in failure.texts())
        failure.clickableWith(retry)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, retries)

        val value = show(NetworkData.Value(listOf("Savings")))
        assertTrue("Savings" in value.texts())
        assertFalse(retry in value.texts() || loading in value.texts() || empty in value.texts())

        assertTrue(empty in show(NetworkData.Value(emptyList())).texts())

        // Last: the spinner animates for as long as the main looper runs.
        assertTrue(loading in show(NetworkData.Loading).texts())
    }
}
