package sk.tb.ib.tatraandroid.view.label_edit

import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import kotlin.reflect.KClass

/**
 * The inside of a LabelEditText: a label above a row of the input and an optional icon, and a
 * helper text below. It is added as the frame's first child. Subclasses pick the kind of input.
 */
open class LabelEditTextContent(protected val parent: LabelEditText) {

    protected val context = parent.context
    private val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val label = TextView(context)
    protected val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    val editText: EditText = createInput()
    private val separator = View(context)
    private val icon = ImageView(context)
    private val helper = TextView(context)

    private var labelText: CharSequence = ""
    private var required = false
    private var focusRequested = false
    private var clearSpacesOnPaste = false
    private var imeNextFocus: String? = null

    init {
        editText.id = View.generateViewId()
        val inputClass = editText.inputType and InputType.TYPE_MASK_CLASS
        if (inputClass == InputType.TYPE_NULL || inputClass == InputType.TYPE_CLASS_TEXT) {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }
        editText.setSingleLine(true)
        editText.background = null
        row.addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        separator.visibility = View.GONE
        row.addView(separator, LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT))
        icon.visibility = View.GONE
        row.addView(icon, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        helper.visibility = View.GONE
        root.addView(label)
        root.addView(row)
        root.addView(helper)
        parent.addView(root, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The input view that this content shows; called once, while the content is built. */
    protected open fun createInput(): EditText = AppCompatEditText(context)

    fun inputView(): EditText = editText

    fun editText(): EditText = editText

    fun labelView(): TextView = label

    open fun setText(text: CharSequence) {
        val value = if (clearSpacesOnPaste) text.toString().replace(" ", "") else text
        if (editText.text?.toString() != value.toString()) editText.setText(value)
    }

    fun currentText(): CharSequence? = editText.text

    fun setLabel(text: CharSequence) {
        labelText = text
        label.text = if (required) "$text *" else text
    }

    fun currentLabel(): CharSequence = labelText

    fun setRequired(required: Boolean) {
        this.required = required
        setLabel(labelText)
    }

    fun setHint(hint: CharSequence?) {
        editText.hint = hint
    }

    fun setHelperText(text: CharSequence?) {
        helper.text = text
        helper.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setIconDrawable(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
        icon.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun enableImage(enabled: Boolean) {
        icon.isEnabled = enabled
    }

    fun showImage(visible: Boolean) {
        icon.visibility = if (visible && icon.drawable != null) View.VISIBLE else View.GONE
    }

    fun setOnIconClickListener(listener: (Any?) -> Unit) {
        icon.setOnClickListener { listener(currentText()) }
    }

    /** The input that the keyboard's next action moves to, named by its view tag. */
    fun setImeNextFocus(tag: String?) {
        imeNextFocus = tag
        if (tag == null) return
        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_NEXT) return@setOnEditorActionListener false
            parent.rootView.findViewWithTag<View>(tag)?.requestFocus() ?: false
        }
    }

    fun setSeparatorVisible(visible: Boolean) {
        separator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSpacesClearedOnPaste(clear: Boolean) {
        clearSpacesOnPaste = clear
    }

    fun setInputTypeFlags(flags: Int) {
        editText.inputType = editText.inputType or flags
    }

    /** 0 leaves the length free. */
    open fun setMaxTextLength(maxLength: Int) {
        val others = editText.filters.filter { it !is InputFilter.LengthFilter }
        editText.filters = (if (maxLength > 0) others + InputFilter.LengthFilter(maxLength) else others).toTypedArray()
    }

    fun setFocusRequested(requested: Boolean) {
        focusRequested = requested
    }

    fun isInputFocused(): Boolean = editText.hasFocus()

    fun setOnInputFocusChangeListener(listener: (View, Boolean) -> Unit) {
        editText.setOnFocusChangeListener { v, focus ->
            if (!focus) focusRequested = false
            listener(v, focus)
        }
    }

    open fun accessibilityClass(): KClass<*> = EditText::class

    fun accessibilityText(): CharSequence = listOfNotNull(labelText, currentText()).joinToString(", ")

    /** Called by the LabelEditText once its attributes are applied. */
    open fun finishSetup() {}
}
