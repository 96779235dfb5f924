package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet

/**
 * The context menu of the dashboard's account widgets: a ContextMenu, its actions in one row.
 */
class ContextMenuHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContextMenu(context, attrs)
