package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A row of actions (icon over title) under a detail's header. Each action is shown, shown
 * disabled or hidden by its status; a click on a shown action goes to the click listener with the
 * action's id.
 */
open class ContextMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class ActionStatus { VISIBLE, DISABLED, GONE }

    class ContextAction @JvmOverloads constructor(
        val id: String,
        @DrawableRes val icon: Int,
        var title: String,
        var status: ActionStatus = ActionStatus.VISIBLE
    ) {
        /** An action that is offered or not: one that is not is shown disabled. */
        constructor(id: String, @DrawableRes icon: Int, title: String, available: Boolean) :
            this(id, icon, title, if (available) ActionStatus.VISIBLE else ActionStatus.DISABLED)
    }

    fun interface ContextMenuClickListener {
        fun onContextActionClick(actionId: String)
    }

    private val actions = mutableListOf<ContextAction>()
    private var listener: ContextMenuClickListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setActions(actions: Array<ContextAction>) {
        setActions(actions.asList())
    }

    fun setActions(actions: List<ContextAction>) {
        this.actions.clear()
        this.actions.addAll(actions)
        updateActions()
    }

    fun setClickListener(listener: ContextMenuClickListener?) {
        this.listener = listener
    }

    fun setStatusForAction(id: String, status: ActionStatus) {
        actions.find { it.id == id }?.status = status
        updateActions()
    }

    fun setText(id: String, @StringRes text: Int) {
        actions.find { it.id == id }?.title = context.getString(text)
        updateActions()
    }

    fun refresh() = updateActions()

    /**
     * Rebuilds the row from the actions and their statuses.
     */
    fun updateActions() {
        removeAllViews()
        actions.filter { it.status != ActionStatus.GONE }.forEach { action ->
            val item = TextView(context).apply {
                text = action.title
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, action.icon, 0, 0)
                isEnabled = action.status == ActionStatus.VISIBLE
                setOnClickListener { listener?.onContextActionClick(action.id) }
            }
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        visibility = if (childCount > 0) View.VISIBLE else View.GONE
    }
}
