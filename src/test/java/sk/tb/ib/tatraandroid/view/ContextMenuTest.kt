package sk.tb.ib.tatraandroid.view

import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class ContextMenuTest {

    @Test
    fun statusesHideOrDisableActionsAndClicksReportTheActionId() {
        val menu = ContextMenu(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val clicked = mutableListOf<String>()
        menu.setClickListener(object : ContextMenu.ContextMenuClickListener {
            override fun onContextActionClick(actionId: String) {
                clicked += actionId
            }
        })
        menu.setActions(listOf(
            ContextMenu.ContextAction("edit", 0, "Edit"),
            ContextMenu.ContextAction("remove", 0, "Remove"),
            ContextMenu.ContextAction("export", 0, "Export")
        ))

        menu.setStatusForAction("remove", ContextMenu.ActionStatus.GONE)
        menu.setStatusForAction("export", ContextMenu.ActionStatus.DISABLED)

        assertEquals(2, menu.childCount)
        assertEquals("Export", (menu.getChildAt(1) as TextView).text.toString())
        assertFalse(menu.getChildAt(1).isEnabled)
        menu.getChildAt(0).performClick()
        assertEquals(listOf("edit"), clicked)
    }
}
