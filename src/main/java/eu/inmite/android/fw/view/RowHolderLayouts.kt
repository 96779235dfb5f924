package eu.inmite.android.fw.view

import android.widget.LinearLayout

/**
 * With the title preferred, the row's first view (its title) keeps its full width and the views
 * after it share the rest; otherwise the title takes the room that the values leave.
 */
fun RowHolderLayout.setPreferTitle(preferTitle: Boolean) {
    for (i in 0 until childCount) {
        val params = getChildAt(i).layoutParams as? LinearLayout.LayoutParams ?: continue
        val isTitle = i == 0
        params.weight = if (isTitle == preferTitle) 0f else 1f
        if (params.weight > 0f && orientation == LinearLayout.HORIZONTAL) params.width = 0
        else if (params.width == 0 && orientation == LinearLayout.HORIZONTAL) params.width = LinearLayout.LayoutParams.WRAP_CONTENT
        getChildAt(i).layoutParams = params
    }
}
