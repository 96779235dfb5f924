/*
 * Shows a form's list-cell control as a Compose view that redraws when setValue replaces the cell
 * in shared state, and forwards clicks to the listener as the control's action.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import sk.tb.ib.tatraandroid.genericforms.drawListCell
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.types.forms.controls.ListCellControl
import sk.tb.mobapp.types.forms.controls.ListCellControlListCellSetter

internal class ListCellController(fragment: Fragment, control: ListCellControl, group: ViewGroup) : BaseControl<ListCellControl, ComposeView>(fragment, control, group) {

    /**
     * Ignores the clicked string and sends the control's action instead, doing nothing when the
     * action or the listener is null.
     */
    private val action: (String) -> Unit = {
        this.control.action?.let { clickedAction ->
            listener?.performAction(clickedAction)
        }
    }

    private val listCellState = mutableStateOf(control.listCell)

    override fun inflateView(group: ViewGroup): ComposeView {
        return ComposeView(context).also { view ->
            view.setContent {
                TatraTheme {
                    val listCell = rememberSaveable { listCellState }

                    // The click handler is null when the control has no action, so the cell gets
                    // no handler; a null cell throws here.
                    drawListCell(cell = listCell.value!!, isLast = true, onCellClick = if (control.action == null) null else action)
                }
            }
        }
    }

    override fun getValue(): Any = control.listCell

    override fun setValue(value: Any?) {
        // Updates both the control and the observed state so the view redraws; other value types
        // are ignored.
        if (value is ListCellControlListCellSetter) {
            control.listCell = value.listCell
            listCellState.value = value.listCell
        }
    }

    override fun createControl(): ListCellControl = ListCellControl().also {
        it.isHidden = control.isHidden
    }
}
