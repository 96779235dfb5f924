/*
 * A FrameLayout that builds one LabelEditTextContent variant from the layout's type code and
 * forwards text, label, input and focus settings to that content's input view and label view. Its
 * background drawable is derived from four inputs: the error flag, input focus, the enabled state
 * and greyBackground. Focus changes, ACTION_DOWN touches and error changes all lead to
 * updateBackground, either directly or through refreshState. Text changes go from the input view
 * to a data-binding InverseBindingListener, and an error is cleared once the text is non-empty.
 * Instance state is kept in a Bundle holding the super state plus the children's hierarchy states.
 */
package sk.tb.ib.tatraandroid.view.label_edit

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener

import java.util.Timer
import java.util.TimerTask

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.childViews
import sk.tb.ib.tatraandroid.common.runOnMainThread
import sk.tb.ib.tatraandroid.common.setTextIfChanged
import sk.tb.ib.tatraandroid.model.ValidationErrorMessage
import sk.tb.ib.tatraandroid.view.DummyTextWatcher
import sk.tb.ib.tatraandroid.view.iface.IErrorable
import sk.tb.ib.tatraandroid.view.iface.IValidationError
import sk.tb.mobapp.common.extensions.drawableOpt
import sk.tb.mobapp.common.extensions.scrollToMe
import sk.tb.mobapp.common.extensions.scrollToMeAfterResize
import sk.tb.mobapp.common.extensions.showKeyboard
import sk.tb.mobapp.common.extensions.viewsRecursive

import strings.E

/**
 * Every public accessor below delegates to content, so nothing here works on the input view until
 * init has assigned it.
 */
class LabelEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IErrorable {

    /**
     * Assigned exactly once in init from the type attribute. The class's setters and getters go
     * through its inputView() and labelView().
     */
    val content: LabelEditTextContent

    /**
     * Null until the "editTextAttrChanged" binding adapter sets it. While null, text changes
     * notify no one.
     */
    private var editTextListener: InverseBindingListener? = null

    /**
     * Changing this only redraws the background and never touches EditText.error. When unfocused,
     * refreshState still ends in updateBackground, so both branches repaint.
     */
    var hasError: Boolean = false
        set(value) {
            field = value
            if (hasFocus) updateBackground() else refreshState()
        }

    /**
     * Added to the scroll target computed in scrollToContent.
     */
    var additionalBottomPadding = 0
    /**
     * Selects the grey-tinted variants of the error, focused and normal backgrounds. The disabled
     * background has no such variant.
     */
    var greyBackground: Boolean = false

    init {
        // The TypedArray must be recycled whatever happens, hence the try/finally.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.LabelEditText, 0, 0)
        try {
            // indices into R.styleable.LabelEditText
            val type = attributes.getInt(7, 0)
            val defaultText = E.a(40571)
            // The same string attribute serves as the separator argument, the label and the hint.
            // Of the content types, only the amount types receive the separator.
            content = createContent(type, attributes.getString(5) ?: defaultText).apply {
                attributes.getString(2)?.let { setText(it) }
                setLabel(attributes.getString(5) ?: defaultText)
                setRequired(attributes.getBoolean(4, false))
                setHint(attributes.getString(5) ?: defaultText)
                setHelperText(attributes.getString(1) ?: defaultText)
                setIconDrawable(this@LabelEditText.drawableOpt(attributes.getResourceId(10, 0)))
                setImeNextFocus(attributes.getString(11))
                setSeparatorVisible(attributes.getBoolean(10, false))
                setSpacesClearedOnPaste(attributes.getBoolean(13, false))

                // Only codes 1 to 3 add a capitalization flag. For example, 2 becomes
                // TYPE_TEXT_FLAG_CAP_SENTENCES, while 0 or an unknown code leaves the input type
                // untouched.
                val rawType = attributes.getInt(0, 0)
                if (rawType > 0) setInputTypeFlags(inputTypeFromCode(rawType))

                setMaxTextLength(attributes.getInt(6, 0))
            }
            additionalBottomPadding = attributes.getDimensionPixelSize(12, 0)
            greyBackground = attributes.getBoolean(8, false)
        } finally {
            attributes.recycle()
        }

        // This must run after content is assigned, because refreshState and the listeners read it.
        setupFocusBehavior()

        // afterTextChanged clears the error only for non-empty text, so deleting everything keeps
        // an error visible. Every edit, including programmatic setText, notifies the binding
        // listener.
        content.inputView().addTextChangedListener(object : DummyTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                if (hasErrorState() && editable.toString().isNotEmpty()) setError(false)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                editTextListener?.onChange()
            }
        })

        // This goes through super so that clicking the frame focuses the input. setClickAction
        // later replaces this listener with focus-then-run.
        super.setOnClickListener { focusInput() }

        // The filter is appended to whatever filters the content already installed rather than
        // replacing them.
        content.inputView().filters = content.inputView().filters + emojiFilter

        // finishSetup runs last, after attributes, listeners and filters are in place.
        content.finishSetup()
    }

    /**
     * Returns the first child and throws if the layout has none.
     */
    private val contentView: View
        get() = getChildAt(0) ?: throw IllegalStateException()

    /**
     * The getter reports only the input view's focus. The setter sends focus to the label view
     * when the input cannot take focus, and clears focus on every descendant when set to false.
     */
    var hasFocus: Boolean
        get() = content.isInputFocused()
        set(value) {
            if (value) {
                (if (content.inputView().isFocusable) content.inputView() else content.labelView()).requestFocus()
            } else {
                viewsRecursive.forEach { it.clearFocus() }
            }
        }

    /**
     * bottom minus height equals the child's top, so the target is top plus padding. For example,
     * bottom 300, height 120 and padding 16 give 196. It scrolls at once and again after a resize
     * such as the keyboard appearing.
     */
    fun scrollToContent() {
        val scrollY = contentView.bottom - contentView.height + additionalBottomPadding
        scrollToMe(scrollY, delay = 0L)
        scrollToMeAfterResize(scrollY, requireAll = true)
    }

    override fun hasErrorState() = hasError

    override fun setError(error: Boolean) {
        hasError = error
    }

    /**
     * An empty string only clears the flag and leaves any earlier EditText.error in place. A
     * non-empty one also sets the error text when the input is an EditText.
     */
    fun setError(error: String) {
        setError(error.isNotEmpty())
        if (hasErrorState() && content.inputView() is EditText) {
            (content.inputView() as EditText).error = error
        }
    }

    /**
     * Only descendants whose state actually differs are changed, and those also lose focus.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewsRecursive.forEach {
            if (it.isEnabled != enabled) {
                it.isEnabled = enabled
                it.clearFocus()
            }
        }
        updateBackground()
    }

    /**
     * Order decides precedence: error wins even when disabled or focused, then
     * focused-and-enabled, then disabled, then the default.
     */
    private fun updateBackground() {
        setBackgroundResource(when {
            hasError -> if (greyBackground) R.drawable.credo_input_float_border_red_grey else R.drawable.credo_input_float_border_red
            content.isInputFocused() && isEnabled -> if (greyBackground) R.drawable.credo_input_float_border_blue_grey else R.drawable.credo_input_float_border_blue
            !isEnabled -> R.drawable.credo_input_float_border_grey_disabled
            else -> if (greyBackground) R.drawable.credo_input_float_border_grey_grey else R.drawable.credo_input_float_border_grey
        })
    }

    /**
     * Gaining input focus also opens the keyboard. A touch (ACTION_DOWN) on the input, on this
     * view or on the content child re-runs refreshState as well.
     */
    private fun setupFocusBehavior() {
        refreshState()
        content.setOnInputFocusChangeListener { _, focus ->
            refreshState()
            if (focus) content.inputView().showKeyboard(true)
        }
        setActionDownListener { refreshState() }
    }

    /**
     * While focused and enabled, the caret is moved to the end of the text in a later posted pass,
     * and the field is scrolled into view.
     */
    private fun refreshState() {
        if (content.isInputFocused() && isEnabled) {
            post { setSelection(content.inputView().length()) }
            scrollToContent()
        }

        updateBackground()
    }

    private fun inputTypeFromCode(type: Int) = when (type) {
        1 -> InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        2 -> InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        3 -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
        else -> 0
    }

    /**
     * Codes 0 to 23 map to content classes, and some pairs differ only by a boolean or an extra
     * argument, e.g. 8 and 9, 10 and 11, 12 and 13, and 2 and 15. Any other code throws
     * IllegalArgumentException.
     */
    private fun createContent(type: Int, separator: String): LabelEditTextContent = when (type) {
        0 -> NoneLabelEditTextContent(this)
        1 -> NoneWrappedLabelEditTextContent(this)
        2 -> AmountLabelEditTextContent(this, separator)
        3 -> NumberLabelEditTextContent(this)
        4 -> ReferenceLabelEditTextContent(this)
        5 -> SelectLabelEditTextContent(this)
        6 -> EmailLabelEditTextContent(this)
        7 -> PhoneLabelEditTextContent(this)
        8 -> PasswordLabelEditTextContent(this, true)
        9 -> PasswordLabelEditTextContent(this, false)
        10 -> PasswordLabelEditTextVerticalContent(this, true)
        11 -> PasswordLabelEditTextVerticalContent(this, false)
        12 -> NumberNoDecimalLabelEditTextContent(this)
        13 -> NumberNoDecimalLabelEditTextContent(this, true)
        14 -> LetterAccentedLabelEditTextContent(this)
        15 -> AmountLabelEditTextContent(this, separator, false)
        16 -> RecipientLabelEditTextContent(this)
        17 -> CardNumberLabelEditTextContent(this)
        18 -> IbanLabelEditTextContent(this)
        19 -> BeneficiaryLabelEditTextContent(this)
        20 -> TextAreaLabelEditTextContent(this)
        21 -> SmsCodeLabelEditTextContent(this)
        22 -> IbanWrappedLabelEditTextContent(this)
        23 -> IbanWithLabelLabelEditTextContent(this)
        else -> throw IllegalArgumentException()
    }

    /**
     * Measures the current label with the label view's text size and typeface, then converts
     * pixels to dp. For example, 150 px at density 3.0 returns 50.
     */
    fun measureLabelWidth(): Float {
        val paint = Paint()
        paint.textSize = content.labelView().textSize
        paint.typeface = content.labelView().typeface
        val widthPx: Float = paint.measureText(content.currentLabel().toString())
        return widthPx / resources.displayMetrics.density
    }

    /**
     * Replaces the default click handler; the input is focused before f runs.
     */
    fun setClickAction(f: () -> Unit) = super.setOnClickListener {
        focusAndRun(f)
    }

    fun setIconListener(f: (Any?) -> Unit) = content.setOnIconClickListener(f)

    fun addTextWatcher(textWatcher: TextWatcher) {
        content.inputView().addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        content.inputView().removeTextChangedListener(textWatcher)
    }

    /**
     * The content is told the focus was requested before the hasFocus setter actually requests it.
     */
    private fun focusInput() {
        content.setFocusRequested(true)
        hasFocus = true
    }

    private fun focusAndRun(f: () -> Unit) {
        focusInput()
        f()
    }

    fun setSelection(start: Int, stop: Int) {
        (content.inputView() as? EditText)?.setSelection(start, stop)
    }

    fun setSelection(index: Int) {
        (content.inputView() as? EditText)?.setSelection(index)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        content.inputView().setOnEditorActionListener(listener)
    }

    var imeOptions: Int
        get() = content.inputView().imeOptions
        set(value) {
            content.inputView().imeOptions = value
        }

    var filters: Array<InputFilter>
        get() = content.inputView().filters
        set(value) {
            content.inputView().filters = value
        }

    /**
     * A null value is replaced with a fixed string before being passed to the content.
     */
    var inputText: CharSequence?
        get() = content.currentText()
        set(value) {
            content.setText(value ?: E.a(40598))
        }

    val inputTextValue: String
        get() = inputText.toString()

    var labelText: CharSequence
        get() = content.currentLabel()
        set(value) {
            content.setLabel(value)
        }

    var inputCompoundDrawablePadding: Int
        get() = content.inputView().compoundDrawablePadding
        set(value) {
            content.inputView().compoundDrawablePadding = value
        }

    var inputType: Int
        get() = content.inputView().inputType
        set(value) {
            content.inputView().inputType = value
        }

    fun setInputGravity(gravity: Int) {
        content.inputView().gravity = gravity
    }

    fun setInputSingleLine(singleLine: Boolean) {
        content.inputView().setSingleLine(singleLine)
    }

    fun setLabelMaxWidth(maxWidth: Int) {
        content.labelView().maxWidth = maxWidth
    }

    /**
     * The limit is handled by the content rather than by an InputFilter set here.
     */
    fun setMaxLength(maxLength: Int) {
        content.setMaxTextLength(maxLength)
    }

    var inputLines: Int
        get() = content.inputView().lineCount
        set(value) {
            content.inputView().setLines(value)
        }

    var inputMaxLines: Int
        get() = content.inputView().maxLines
        set(value) {
            content.inputView().maxLines = value
        }

    val inputSelectionStart: Int
        get() = content.inputView().selectionStart

    val inputSelectionEnd: Int
        get() = content.inputView().selectionEnd

    fun setSeparator(separator: Boolean) {
        content.setSeparatorVisible(separator)
    }

    fun setIcon(iconId: Int) {
        content.setIconDrawable(drawableOpt(iconId))
    }

    fun setFieldRequired(required: Boolean) {
        content.setRequired(required)
    }

    fun setImageEnabled(imageEnabled: Boolean) {
        content.enableImage(imageEnabled)
    }

    fun setImageVisible(imageVisible: Boolean) {
        content.showImage(imageVisible)
    }

    fun setClearSpacesOnPaste(clearSpaces: Boolean) {
        content.setSpacesClearedOnPaste(clearSpaces)
    }

    var keyListener: KeyListener
        get() = content.inputView().keyListener
        set(value) {
            content.inputView().keyListener = value
        }

    fun setRawInputType(inputType: Int) {
        content.inputView().setRawInputType(inputType)
    }

    /**
     * This is ignored unless the input view implements IValidationError.
     */
    fun setValidationError(message: ValidationErrorMessage?) {
        (content.inputView() as? IValidationError)?.setValidationError(message)
    }

    var transformationMethod: TransformationMethod?
        get() = content.inputView().transformationMethod
        set(value) {
            content.inputView().transformationMethod = value
        }

    /**
     * The AllCaps filter is appended, so the emoji filter and any content filters stay active.
     */
    fun setAllCapsFilter() {
        filters = filters + InputFilter.AllCaps()
    }

    /**
     * Only one highlight can be pending at a time; a repeat call cancels the earlier task, so the
     * one-second window restarts.
     */
    private var highlightTask: TimerTask? = null
    fun highlightError() {
        highlightTask?.cancel()
        // The task runs on the Timer's background thread, so clearing the error is posted to the
        // main thread.
        val task = object : TimerTask() {
            override fun run() {
                runOnMainThread { setError(false) }
            }
        }
        highlightTask = task
        setError(true)
        // Each call creates a new Timer that runs this single task after 1000 ms.
        Timer().schedule(task, 1000)
    }

    /**
     * Direction and rect are ignored. Focus always goes through the hasFocus setter, which picks
     * the input or label view, and success is always reported.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        hasFocus = true
        return true
    }

    /**
     * This cancels a pending highlight so it cannot clear the error after the view is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        highlightTask?.cancel()
    }

    fun clearText() {
        content.setText(E.a(40593))
    }

    /**
     * All three listeners return false, so the touch is not consumed and normal focus and click
     * handling still run. Calling this again replaces the earlier touch listeners on these three
     * views.
     */
    fun setActionDownListener(actionDownListener: () -> Unit) {
        content.inputView().setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) actionDownListener.invoke()
            false
        }
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) actionDownListener.invoke()
            false
        }
        contentView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) actionDownListener.invoke()
            false
        }
    }

    fun setEditTextChangedListener(listener: InverseBindingListener) {
        editTextListener = listener
    }

    /**
     * Accessibility services see the class reported by the content instead of FrameLayout.
     */
    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = content.accessibilityClass().java.name
    }

    override fun onInitializeAccessibilityNodeInfo(
            info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = content.accessibilityClass().java.name
        // The spoken text comes from the content rather than the raw input text.
        info.text = content.accessibilityText()
    }

    /**
     * The child states are keyed by view id inside this view's own Bundle. Together with the
     * freeze-self-only dispatch below, the children are not written into the shared container.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(E.a(40591), super.onSaveInstanceState())

        val childrenStates = SparseArray<Parcelable>()
        childViews().forEach {
            it.saveHierarchyState(childrenStates)
        }
        bundle.putSparseParcelableArray(E.a(40592), childrenStates)

        return bundle
    }

    /**
     * Children are restored first from the nested array, and super receives the nested parcelable.
     * A state that is not a Bundle goes straight to super.
     */
    override fun onRestoreInstanceState(savedState: Parcelable?) {
        return if (savedState is Bundle) {
            val childrenStates = savedState.getSparseParcelableArray<Parcelable>(E.a(40589))
            if (childrenStates != null) {
                childViews().forEach {
                    it.restoreHierarchyState(childrenStates)
                }
            }
            super.onRestoreInstanceState(savedState.getParcelable(E.a(40590)))
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    /**
     * Only this view's own state enters the container, so its children are saved solely through
     * onSaveInstanceState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    companion object {
        /**
         * A null binding value is treated as false.
         */
        @BindingAdapter("error")
        @JvmStatic
        fun setError(editText: LabelEditText, error: Boolean?) = editText.run {
            setError(error?.let { it } ?: false)
        }.let {}

        /**
         * This delegates to setValidationError, which is a no-op for inputs not implementing
         * IValidationError.
         */
        @BindingAdapter("error")
        @JvmStatic
        fun setError(editText: LabelEditText, error: ValidationErrorMessage?) = editText.run {
            setValidationError(error)
        }.let {}

        /**
         * Text is assigned only when it differs from inputTextValue. Writing back the same value
         * therefore does not fire onTextChanged and the inverse listener again.
         */
        @BindingAdapter("editText")
        @JvmStatic
        fun setEditText(editText: LabelEditText?, text: String?) =
            setTextIfChanged(editText, text) { e, t -> if (e.inputTextValue != t) e.inputText = t }.let {}

        @BindingAdapter("editTextAttrChanged")
        @JvmStatic
        fun setListener(editText: LabelEditText, listener: InverseBindingListener) = editText.run {
            setEditTextChangedListener(listener)
        }.let {}

        @JvmStatic
        fun bindIconListener(editText: LabelEditText, listener: (Any?) -> Unit) {
            editText.setIconListener(listener)
        }

        @JvmStatic
        fun bindMaxLength(editText: LabelEditText, maxLength: Int) {
            editText.setMaxLength(maxLength)
        }

        /**
         * This acts as the inverse-binding getter paired with editTextAttrChanged.
         */
        @JvmStatic
        fun getEditText(editText: LabelEditText): String = editText.inputTextValue

        // rejects input containing combining marks, surrogates or other symbols (emoji)
        private fun filterEmojiChars(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Each char in [start, end) is checked. Returning a non-null value replaces the whole
            // inserted range, and null accepts it unchanged. For example, typing "a" gives
            // LOWERCASE_LETTER, so it is accepted; a pair-encoded emoji's first char is SURROGATE,
            // so it is rejected.
            for (i in start until end) {
                when (Character.getType(source[i])) {
                    // The fixed replacement string stands in for the entire inserted range, not
                    // just the offending char.
                    Character.NON_SPACING_MARK.toInt(), Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt() -> return E.a(40578)
                }
            }

            return null
        }

        /**
         * A single instance is shared by every LabelEditText; it keeps no state between calls.
         */
        private val emojiFilter = InputFilter { src, srcStart, srcEnd, dst, dstStart, dstEnd ->
            filterEmojiChars(src, srcStart, srcEnd, dst, dstStart, dstEnd)
        }
    }
}
