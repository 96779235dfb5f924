package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A form's check box whose label is a link: a tap on the row toggles the box and then runs the
 * row's click listener (the link's action). The label is marked once the link has been visited,
 * and with a star when the field is required.
 */
class CheckboxLinkFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBox = CheckBox(context)
    private val label = TextView(context)
    private var labelText: CharSequence? = null
    private var required = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The row takes the taps, so the box only shows the state.
        checkBox.isClickable = false
        checkBox.isFocusable = false
        addView(checkBox)
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    override fun performClick(): Boolean {
        checkBox.toggle()
        return super.performClick()
    }

    fun setLabelText(text: CharSequence?) {
        labelText = text
        showLabel()
    }

    fun setFieldRequired(required: Boolean) {
        this.required = required
        showLabel()
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun getChecked(): Boolean = checkBox.isChecked

    /** A visited link's label is shown activated. */
    fun setVisited(visited: Boolean) {
        label.isActivated = visited
    }

    fun setError(error: Boolean) {
        checkBox.error = if (error) "" else null
    }

    private fun showLabel() {
        label.text = if (required && labelText != null) "$labelText *" else labelText
    }
}
