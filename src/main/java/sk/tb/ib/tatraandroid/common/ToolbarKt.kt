/*
 * Extensions that set toolbar and action bar state on an activity: toolbar visibility, the enabled
 * and visible flags of menu items, the title with an accessibility announcement, the title
 * typeface and a toggle icon. Most look up their view or menu item first and do nothing when it is
 * missing.
 */
package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.graphics.Typeface
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import strings.E

fun Activity?.setToolbarVisibility(isHidden: Boolean) {
    // Nothing changes unless SecureComponent reports this activity as active.
    if (!SecureComponent.isActive(this)) {
        return
    }

    (this as BaseActivity?)?.findViewById<Toolbar>(R.id.toolbarTop)?.let { toolbar ->
        toolbar.visibility = if (isHidden) View.GONE else View.VISIBLE
    }
}

fun Toolbar.setMenuItemEnabled(itemId: Int, enabled: Boolean) {
    menu.findItem(itemId)?.apply {
        isEnabled = enabled
        // A disabled item keeps its icon but dims it to alpha 50 out of 255.
        icon?.alpha = if (enabled) 0xFF else 50
    }
}

fun Toolbar.setMenuItemVisible(itemId: Int, visible: Boolean) {
    menu.findItem(itemId)?.apply {
        isVisible = visible
    }

}

fun Activity?.setActionBarTitle(title: String?) {
    if (title == null) {
        return
    }
    (this as AppCompatActivity?)?.supportActionBar?.let { actionBar ->
        val oldTitle = actionBar.title?.toString()
        (this as? BaseActivity)?.setActionbarTitle(title)
        if (actionBar.title != null && actionBar.title.toString() != oldTitle) {
            this!!.window.decorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        }
    }
}

fun Toolbar.applyTitleTypeface() {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        // Only the first child TextView showing the title gets the asset font.
        if (view is TextView && view.text == title) {
            view.typeface = Typeface.createFromAsset(view.context.assets, E.a(52960))
            break
        }
    }
}

fun MenuItem.setToggleIcon(isOn: Boolean): MenuItem = setIcon(
    if (isOn) {
        R.drawable.ic_switch_on_outline_24dp
    } else {
        R.drawable.ic_switch_off_outline_24dp
    }
)
