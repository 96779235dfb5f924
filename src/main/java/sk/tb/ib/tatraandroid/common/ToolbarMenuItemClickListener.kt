/*
 * Forwards each toolbar menu click's item id to listener, which must be assigned before the first
 * click, and always reports the click as handled.
 */
package sk.tb.ib.tatraandroid.common

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class ToolbarMenuItemClickListener : Toolbar.OnMenuItemClickListener {
    lateinit var listener: (Int) -> Unit

    override fun onMenuItemClick(item: MenuItem): Boolean {
        listener(item.itemId)
        return true
    }
}
