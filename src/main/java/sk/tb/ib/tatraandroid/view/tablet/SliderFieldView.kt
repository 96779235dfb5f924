package sk.tb.ib.tatraandroid.view.tablet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import sk.tb.ib.tatraandroid.genericforms.controls.ValueChangedInterface
import sk.tb.mobapp.types.forms.controls.SliderField

/**
 * A form's slider (tatra_view_slider_field): its label, the value with its suffix, and a seek bar
 * over the source's range in the source's steps. A move by the user tells the listener the value.
 */
open class SliderFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelText = TextView(context)
    private val valueText = TextView(context)
    private val seekBar = SeekBar(context)
    private var source: SliderField? = null
    private var listener: ValueChangedInterface? = null

    private val min: Int get() = source?.min ?: 0
    private val max: Int get() = maxOf(source?.max ?: min, min)
    private val step: Int get() = (source?.step ?: 1).coerceAtLeast(1)

    init {
        orientation = VERTICAL
        addView(labelText)
        addView(valueText)
        addView(seekBar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = snapToStep(min + progress * step)
                showValue(value)
                if (fromUser) listener?.onValueChanged(value)
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
    }

    fun setOnValueChangedInterface(listener: ValueChangedInterface) {
        this.listener = listener
    }

    fun setSource(source: SliderField) {
        this.source = source
        labelText.text = source.label
        seekBar.max = (max - min) / step
    }

    fun setValue(value: Int) {
        val snapped = snapToStep(value)
        seekBar.progress = (snapped - min) / step
        showValue(snapped)
    }

    /**
     * The value brought into the source's range and onto its nearest step from the minimum.
     */
    fun snapToStep(value: Int): Int {
        val steps = (value.coerceIn(min, max) - min + step / 2) / step
        return (min + steps * step).coerceAtMost(max)
    }

    private fun showValue(value: Int) {
        valueText.text = listOfNotNull(value.toString(), source?.suffix).joinToString(" ")
    }
}
