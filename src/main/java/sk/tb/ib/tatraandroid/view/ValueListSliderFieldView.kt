package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import sk.tb.ib.tatraandroid.genericforms.controls.ValueChangedInterface
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView

/**
 * The form's slider over its source's values (generic_control_value_list_slider_field) that hands
 * each value the user moves it to to onValueChanged.
 */
class ValueListSliderFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SliderFieldView(context, attrs, defStyleAttr) {

    var onValueChanged: ((Int) -> Unit)? = null

    init {
        setOnValueChangedInterface(ValueChangedInterface { value -> onValueChanged?.invoke(value as Int) })
    }
}
