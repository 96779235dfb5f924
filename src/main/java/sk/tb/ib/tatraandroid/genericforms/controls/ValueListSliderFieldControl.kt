/*
 * Wraps a ValueListSliderFieldView so a SliderField can be shown and edited as an integer slider.
 * inflateView hands the field to the view and wires its change callback. That callback writes each
 * new value into the editable copy and stores it. getValue reads that copy when state is managed
 * and the original field otherwise, so it returns what the slider last reported.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.databinding.GenericControlValueListSliderFieldBinding
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.view.ValueListSliderFieldView
import sk.tb.mobapp.types.forms.controls.SliderField
import sk.tb.mobapp.types.forms.controls.SliderFieldValueSetter

@StabilityInferred(parameters = 0)
class ValueListSliderFieldControl(
    fragment: Fragment,
    field: SliderField,
    parent: ViewGroup,
) : BaseControl<SliderField, ValueListSliderFieldView>(fragment, field, parent), AnalyticsFieldControl {

    override fun getAnalyticsEntry(): AnalyticsEntry? {
        if (control.isInAnalytics) {
            return AnalyticsEntry(control.id, value.toString())
        }
        return null
    }

    override fun setValue(value: Any) {
        // Any other input type is ignored without error.
        if (value is SliderFieldValueSetter) {
            view.setValue(value.getValue())
        }
    }

    override fun getValue(): Int? {
        val field: SliderField =
            if (isStateManaged()) {
                editableControl
            } else {
                control
            }
        return field.value
    }

    override fun createControl(): SliderField {
        // Copies value, range, step, red-zone bounds, suffix and label onto a fresh SliderField;
        // every other property keeps its default.
        val newControl = SliderField()
        newControl.value = control.value
        newControl.max = control.max
        newControl.min = control.min
        newControl.step = control.step
        newControl.leftRedZoneEnd = control.leftRedZoneEnd
        newControl.rightRedZoneStart = control.rightRedZoneStart
        newControl.suffix = control.suffix
        newControl.label = control.label
        return newControl
    }

    override fun inflateView(parent: ViewGroup): ValueListSliderFieldView {
        val binding = GenericControlValueListSliderFieldBinding.inflate(LayoutInflater.from(context))
        val view = binding.root
        view.setSource(control)
        // Each change is stored in the editable copy before onChange runs, so the listener sees
        // the updated value. The action runs only when both an onChange action and a listener
        // exist.
        view.onValueChanged = { newValue: Int ->
            val field = editableControl
            field.value = newValue
            storeControl(field)
            control.onChange?.takeIf { hasListener() }?.let {
                getListener().performAction(it)
            }
        }
        return view
    }
}
