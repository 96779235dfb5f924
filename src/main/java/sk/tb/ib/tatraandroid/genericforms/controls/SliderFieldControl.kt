/*
 * Binds a form slider field to SliderFieldView and keeps the view, the editable SliderField copy
 * and the stored control in step. Programmatic changes arrive in setValue, which may move the min
 * or max, snaps the value through the view, then stores it and pushes it to the view. User changes
 * come back from the view through onValueChanged, which stores the value and fires the field's
 * onChange action. Only that user path notifies the listener.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView
import sk.tb.mobapp.types.forms.controls.SliderField
import sk.tb.mobapp.types.forms.controls.SliderFieldMaxSetter
import sk.tb.mobapp.types.forms.controls.SliderFieldMinSetter
import sk.tb.mobapp.types.forms.controls.SliderFieldValueSetter

class SliderFieldControl(fragment: Fragment, control: SliderField, group: ViewGroup) :
    BaseControl<SliderField, SliderFieldView>(fragment, control, group), ValueChangedInterface,
    AnalyticsFieldControl {

    override fun inflateView(group: ViewGroup): SliderFieldView {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.tatra_view_slider_field, group, false) as SliderFieldView
        return view
    }

    override fun getAnalyticsEntry(): AnalyticsEntry? {
        return if ((getControl() as SliderField).isInAnalytics) {
            AnalyticsEntry(
                (getControl() as SliderField).id,
                value.toString()
            )
        } else null

    }

    override fun getValue(): Int? {
        // Reads the editable copy when state is managed and the original control otherwise; init
        // picks the view's source the same way.
        return ((if (isStateManaged()) getEditableControl() else control) as SliderField).value
    }


    override fun createControl(): SliderField {
        // onChange, id and isInAnalytics are not copied; notifyOnChange and getAnalyticsEntry read
        // them from the original control.
        val control = SliderField()
        control.value = (this.control as SliderField).value
        control.max = (this.control as SliderField).max
        control.min = (this.control as SliderField).min
        control.step = (this.control as SliderField).step
        control.format = (this.control as SliderField).format
        control.leftRedZoneEnd = (this.control as SliderField).leftRedZoneEnd
        control.rightRedZoneStart = (this.control as SliderField).rightRedZoneStart
        control.suffix = (this.control as SliderField).suffix
        control.label = (this.control as SliderField).label
        return control
    }

    init {
        view.setOnValueChangedInterface(this)
        view.setSource(if (isStateManaged()) getEditableControl() else this.control)
        // Throws if the value is null, so the field must arrive with a value.
        view.setValue(value!!)
    }

    override fun setValue(value: Any) {
        val control = getEditableControl() as SliderField
        var newValue = control.value
        when (value) {
            is SliderFieldValueSetter -> {
                // The incoming value passes through view.snapToStep before it is stored.
                newValue = view.snapToStep(value.value)
            }

            is SliderFieldMinSetter -> {
                val min = value.min

                val currentMin = control.min
                // An unchanged min returns early and skips the store and view updates.
                if (currentMin != null && currentMin == min) return

                control.min = min
                // When the new min reaches max, the range collapses to one point: a range of
                // 0..100 with min set to 150 gives max 150 and value 150.
                if (control.max!! <= min) {
                    control.max = min
                    view.setSource(control)
                    newValue = min
                } else {
                    // The source is updated first, so view.snapToStep works against the new bounds.
                    view.setSource(control)
                    newValue = view.snapToStep(control.value!!)
                }
            }

            is SliderFieldMaxSetter -> {
                val max = value.max

                val currentMax = control.max
                // Mirrors the min case: a range of 10..100 with max set to 5 becomes 5..5 with
                // value 5.
                if (currentMax != null && currentMax == max) return
                control.max = max
                if (control.min!! >= max) {
                    control.min = max
                    view.setSource(control)
                    newValue = max
                } else {
                    view.setSource(control)
                    newValue = view.snapToStep(control.value!!)
                }
            }
        }
        // Any other value type leaves newValue at the current value, which is still stored and
        // pushed to the view.
        control.value = newValue
        storeControl(control)
        view.setValue(newValue!!)
    }

    private fun notifyOnChange() {
        // Fires only when the field has an onChange action and a listener is attached.
        if ((control as SliderField).onChange != null) if (hasListener()) {
            (listener.performAction(
                (control as SliderField).onChange
            ))
        }
    }

    override fun onValueChanged(value: Any) {
        val control = getEditableControl() as SliderField
        // A value that is not an Int throws ClassCastException.
        control.value = value as Int
        storeControl(control)
        notifyOnChange()
    }

}
