/*
 * A horizontal, vertically centred LinearLayout that inflates a radio button and a separate label
 * into itself. Every constructor runs initViews, which sets up the lateinit view fields that all
 * other methods need. Text colour follows the checked state: setChecked and uncheck switch between
 * the checked and default colour resources.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

class RadioButtonWithLabel : LinearLayout {

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    /**
     * Unlike setChecked(false) from a caller, this always restores the default colour, as
     * setChecked does.
     */
    fun uncheck() {
        radioButton.isChecked = false
        setTextColor(R.color.text_color)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Attaching to root makes the inflated views children of this layout, so findViewById
        // below can find them.
        val inflater = context.getSystemService(E.a(26764)) as LayoutInflater
        inflater.inflate(R.layout.radio_button_with_label, this, true)

        // The layout declares these ids for the lookups to find its views.
        radioButton = findViewById(R.id.radio)
        label = findViewById(R.id.text)
    }

    fun setChecked(checked: Boolean) {
        radioButton.isChecked = checked
        if (checked)
            setTextColor(R.color.checked_text_color)
        else
            this.setTextColor(R.color.text_color)
    }

    fun setFormattedText(formattedText: String) {
        radioButton.setFormattedText(formattedText)
    }

    /**
     * An empty string hides the label. Any other text shows it.
     */
    fun setLabel(text: String) {
        label.visibleIf(text.isNotEmpty())
        label.text = text
    }

    fun setText(text: String) {
        radioButton.text = text
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it against this view's context.
     */
    fun setTextColor(@ColorRes color: Int) {
        radioButton.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Assigned only in initViews. Any access before that throws.
     */
    private lateinit var radioButton: RadioButton

    private lateinit var label: TextView

}
