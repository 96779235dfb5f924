/*
 * Hosts the view-based TatraDateView in Compose, copying value, bounds, label, error and enabled
 * state onto it at creation and again on every update, and opening a date picker with requestCode
 * when tapped.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.util.Date
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.view.TatraDateView
import sk.tb.mobapp.common.extensions.activity
import strings.E

@Composable
fun TatraDateView(
    value: Date?,
    minDate: Date,
    maxDate: Date,
    requestCode: Int,
    modifier: Modifier = baseModifier(),
    label: String = E.a(37152),
    error: Boolean = false,
    allowClear: Boolean = false,
    disabled: Boolean = false,
) {
    AndroidView(modifier = modifier,
        factory = { context ->
            TatraDateView(context).apply {
                setValue(value)
                setMinDate(minDate)
                setMaxDate(maxDate)
                setLabel(label)
                // setAllowClear takes no argument, so it is called only when allowClear is true,
                // and nothing here undoes it if allowClear later becomes false.
                allowClear.takeIf { it }?.run { setAllowClear() }
                setError(error)
                isEnabled = !disabled
                setOnClickListener {
                    // Set only in the factory, so the listener keeps the first requestCode.
                    openDatePicker(activity, requestCode)
                }
            }
        },
        update = { view ->
            view.setValue(value)
            view.setMinDate(minDate)
            view.setMaxDate(maxDate)
            view.setLabel(label)
            view.setError(error)
            view.isEnabled = !disabled
            allowClear.takeIf { it }?.run { view.setAllowClear() }
        }
    )
}
