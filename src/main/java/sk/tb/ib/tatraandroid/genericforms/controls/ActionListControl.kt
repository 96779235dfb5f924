package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.types.forms.controls.ActionList

/**
 * A list of the control's actions in a context menu, each listed under its id and label; a tap performs that
 * action. The menu carries the action list id that the form's layout constraints look for.
 */
class ActionListControl(
    fragment: Fragment,
    list: ActionList,
    parent: ViewGroup
) : BaseControl<ActionList, ContextMenu>(fragment, list, parent) {

    init {
        view.id = R.id.actionlist_layout
        val actions = list.actions.orEmpty()
        view.setActions(actions.map { ContextMenu.ContextAction(it.id, 0, it.label.orEmpty()) })
        view.setClickListener { id ->
            val action = actions.find { it.id == id }
            if (action != null && hasListener()) {
                listener.performAction(action)
            }
        }
    }

    override fun inflateView(parent: ViewGroup): ContextMenu =
        LayoutInflater.from(context)
            .inflate(R.layout.generic_control_action_list, parent, false) as ContextMenu

    override fun createControl(): ActionList = ActionList()
}
