/*
 * A collapsible section whose header row toggles a content area below it, inflating its own layout
 * and reading the starting state from the first styleable attribute, defaulting to expanded. The
 * state lives in one field, and every change (header tap, setState or construction) goes through
 * updateViews, which pushes it to the toggle button and the content layout through shared helpers.
 * Callers can set header and body text or reach the content views directly.
 */
package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.home.liteskin.bank.CollapsibleViewState
import sk.tb.ib.tatraandroid.home.liteskin.bank.setLayoutState
import sk.tb.ib.tatraandroid.home.liteskin.bank.setToggleButtonState

class CollapsibleTextView : LinearLayout {

    private val headerText: TextView by lazy { findViewById(R.id.header_text) }

    private val headerButton: ImageButton by lazy { findViewById(R.id.header_toggle_button) }

    private val header: LinearLayout by lazy { findViewById(R.id.header) }

    private val contentText: TextView by lazy { findViewById(R.id.content_text) }

    private val content: LinearLayout by lazy { findViewById(R.id.content) }

    private var state = CollapsibleViewState.VISIBLE

    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // Inflation must come before the first lazy lookup on the next line, or findViewById would
        // find no header.
        View.inflate(context, R.layout.v_collapsible_text, this)

        header.setOnClickListener { cycleState() }

        val dfs = context.obtainStyledAttributes(
            attrs,
            R.styleable.CollapsibleTextView,
            0,
            0
        )
        // First styleable attribute: whether the content starts expanded
        state =
            if (dfs.getBoolean(0, true))
                CollapsibleViewState.VISIBLE
            else
                CollapsibleViewState.GONE

        updateViews()
    }

    /**
     * Runs on each header tap, so the expanded state flips once per tap.
     */
    private fun cycleState() {
        state = state.toggle()

        updateViews()
    }

    fun updateViews() {
        setToggleButtonState(headerButton, state)

        setLayoutState(content, state)
    }

    fun getContentLayout() = content
    fun getContentTextView() = contentText

    /**
     * Unlike updateViews, this reapplies the state to the content only and leaves the toggle
     * button as it is.
     */
    fun animateContent() {
        setLayoutState(content, state)
    }

    fun setHeader(s: CharSequence) {
        headerText.text = s
    }

    /**
     * Replaces the state without toggling, then redraws both the button and the content.
     */
    fun setState(state: CollapsibleViewState) {
        this.state = state
        updateViews()
    }

    fun setText(s: CharSequence) {
        contentText.text = s
    }
}
