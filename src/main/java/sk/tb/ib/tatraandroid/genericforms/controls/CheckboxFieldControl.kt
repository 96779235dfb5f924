/*
 * Shows a CheckboxField as a Compose list cell and keeps its checked and error flags in two
 * Compose states, so changing either one redraws the cell. A click or setValue2 writes the new
 * value into both checkedState and editableControl and then calls storeControl. A click also
 * clears the error first and, when the field has an onChange action, passes it to the listener.
 * getValue2 reads the editable copy only when isStateManaged and otherwise reads the original
 * control, and the field's style picks a radio or checkbox marker and header typography.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCell
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellContent
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellLeading
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellTrailing
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.lightGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.paleGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.tealPalette
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.view.edit.formatRequiredLabel
import sk.tb.mobapp.types.forms.controls.CheckboxField
import sk.tb.mobapp.types.forms.controls.CheckboxStyle

class CheckboxFieldControl(f: Fragment, control: CheckboxField, base: ViewGroup)
    : BaseControl<CheckboxField, ComposeView>(f, control, base), ErrorableInterface,
        AnalyticsFieldControl {

    private val errorState = mutableStateOf(false)
    /**
     * Uses editableControl when it is non-null and falls back to control, so the first value shown
     * matches the edited value when one exists.
     */
    private val checkedState = mutableStateOf((editableControl ?: this.control).isChecked)

    /**
     * Builds a fresh CheckboxField holding only the checked, required and hidden flags of control;
     * the label, style, image and onChange are not copied.
     */
    override fun createControl(): CheckboxField {
        val result = CheckboxField()
        result.isChecked = control.isChecked
        result.isRequiredField = control.isRequiredField
        result.isHidden = control.isHidden
        return result
    }

    override fun inflateView(base: ViewGroup?): ComposeView {
        return ComposeView(context).apply {
            setContent {
                TatraTheme {
                    // remember returns this instance's own state object, and reading value here
                    // subscribes the composition, so each later write to checkedState recomposes
                    // the cell.
                    val checked = remember { checkedState }.value
                    val showError by remember { errorState }

                    // RADIO and RADIO_HEADER get a radio button and every other style gets a
                    // checkbox; the click behaviour is the same for all of them.
                    val leading = when (control.style) {
                        CheckboxStyle.RADIO,
                        CheckboxStyle.RADIO_HEADER -> ListCellLeading.RadioButton(checked = checked)

                        else -> ListCellLeading.CheckBox(checked = checked)
                    }

                    // Only required fields pass through formatRequiredLabel, which also receives
                    // showError so the required marker can reflect the error state.
                    val label = if (control.isRequiredField) {
                        formatRequiredLabel(
                            control.label,
                            this@CheckboxFieldControl.context,
                            showError,
                        )
                    } else {
                        control.label
                    }

                    // A RADIO_HEADER field gets a bold 18sp title and any other style a regular
                    // 14sp title; while showError is true, both title and subtitle switch to pale
                    // grey.
                    val text = ListCellContent.CaptionBody2Gray(
                        text = stringToAnnotatedString(label.orEmpty()),
                        subtitle = control.subLabel,
                        bold = control.style == CheckboxStyle.RADIO_HEADER,
                        fontSize = (if (control.style == CheckboxStyle.RADIO_HEADER) 18 else 14).sp,
                        color = resolveColor(if (showError) paleGreyPalette else tealPalette),
                        subtitleColor = resolveColor(if (showError) paleGreyPalette else lightGreyPalette),
                    )

                    val trailing = if (control.imageUrl != null) {
                        ListCellTrailing.RightIconUrl(control.imageUrl)
                    } else {
                        ListCellTrailing.None
                    }

                    ListCell(
                        leading = leading,
                        content = text,
                        trailing = trailing,
                        onClick = {
                            setChecked(!checked) // all variants are clickable
                        },
                    )
                }
            }
        }
    }

    override fun setError(message: String?) {
        // TODO: Error handling
    }

    override fun setError(state: Boolean) {
        errorState.value = state
    }

    /**
     * The error is cleared before the value changes, and storeControl runs before onChange is
     * dispatched, so the listener's action runs after the new value is stored.
     */
    private fun setChecked(new: Boolean) {
        setError(false)
        checkedState.value = new
        editableControl.isChecked = new
        storeControl(editableControl)
        val c = control
        if (c.onChange != null) {
            if (hasListener()) listener.performAction(c.onChange)
        }
    }

    /**
     * For analytics fields the id must be non-null or the !! throws; the value goes through
     * getValue2, so a checked field yields "true".
     */
    override fun getAnalyticsEntry(): AnalyticsEntry? {
        return if (getControl().isInAnalytics) AnalyticsEntry(getControl().id!!, (value2 as Boolean).toString()) else null
    }

    override fun getValue2(): Any {
        return if (isStateManaged) editableControl.isChecked else control.isChecked
    }

    /**
     * Values that are not Boolean are ignored; unlike a click, this neither clears the error nor
     * fires onChange.
     */
    override fun setValue2(value: Any) {
        if (value is Boolean) {
            checkedState.value = value
            editableControl.isChecked = value
            storeControl(editableControl)
        }
    }
}
