package sk.tb.ib.tatraandroid.view

import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.core.view.forEach
import androidx.core.widget.doAfterTextChanged
import sk.tb.ib.tatraandroid.utils.FilterAnalyticsListener

/**
 * Makes the menu item the screen's search field (its action view, an EditText): while it is open
 * the menu's other items hide, each change of its text goes to the listener, and closing it
 * clears the text.
 */
fun MenuItem.setupSearchView(menu: Menu, listener: FilterAnalyticsListener) {
    val field = actionView as? EditText ?: return
    field.doAfterTextChanged { listener.onTextChanged(field) }
    setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            menu.forEach { if (it != item) it.isVisible = false }
            field.requestFocus()
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            field.setText("")
            menu.forEach { it.isVisible = true }
            return true
        }
    })
}
