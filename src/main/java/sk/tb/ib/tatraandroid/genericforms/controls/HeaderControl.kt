/*
 * Shows a section header whose behaviour depends on its style: a plain title, a subheader with its
 * own text style, a title with a tappable button, or a collapsible header. For COLLAPSIBLE, the
 * collapsed flag lives in the Header, and clicks flip it through toggleCollapsed. toggleCollapsed
 * stores the edited copy and may then run the header's action. getValue and setValue expose this
 * flag as the field's value. isEditableField reports only collapsible headers as editable.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.home.liteskin.bank.animateCollapse
import sk.tb.ib.tatraandroid.utils.setMargins
import sk.tb.ib.tatraandroid.view.edit.setTextStyle
import sk.tb.mobapp.common.extensions.px
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.types.forms.controls.Header
import sk.tb.mobapp.types.forms.controls.HeaderStyle

class HeaderControl(
    fragment: Fragment,
    header: Header,
    group: ViewGroup
) : BaseControl<Header, LinearLayout>(fragment, header, group) {

    /**
     * Kept as a field because setValue also animates it after construction.
     */
    private val collapseButton = view.findViewById<ImageButton>(R.id.expandIcon)

    init {
        val buttonText = view.findViewById<TextView>(R.id.subheaderButtonText)
        val headerText = view.findViewById<TextView>(R.id.headerText)
        header.text?.let { headerText.text = it }

        val style = header.style
        when (style) {
            HeaderStyle.WITH_BUTTON -> {
                buttonText.visible()
                buttonText.setText(header.buttonTitle)
                buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.primary_text_size))
                buttonText.setTextColor(context.getColor(R.color.section_title_color))

                // With an action, the button text is recolored, replacing the color just set, and
                // each click passes the action to the listener.
                if (header.action != null) {
                    buttonText.setTextColor(context.getColor(R.color.bright_sky_blue))
                    buttonText.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            listener.performAction(
                                (control as Header).action
                            )
                        }
                    })
                }
            }

            HeaderStyle.COLLAPSIBLE -> {
                collapseButton.visible()
                collapseButton.animateCollapse(getValue() as Boolean)
                view.setBackgroundResource(R.drawable.bg_generic_section_header_collapsible)
                // toggleCollapsed must run first so that getValue returns the new state for the
                // animation.
                view.setOnClickListener {
                    toggleCollapsed()
                    collapseButton.animateCollapse(getValue() as Boolean)
                }
            }

            HeaderStyle.SUBHEADER -> {
                val padding = headerText.px(16)
                headerText.setTextStyle(R.style.GenericForms_SubheaderText)
                headerText.setMargins(padding, padding, padding, 0)
            }

            HeaderStyle.PLAIN -> { /* Do nothing */
            }

            else -> {
            }
        }
    }

    private fun toggleCollapsed() {
        val control = getEditableControl() as Header
        control.isCollapsed = control.isCollapsed.not()
        storeControl(control)
        val action = (this.control as Header).action
        // The action runs only after the new state is stored, and it is skipped when there is no
        // listener.
        if (action != null && hasListener()) {
            listener.performAction(action)
        }
    }

    override fun inflateView(parent: ViewGroup): LinearLayout {
        return LayoutInflater.from(context).inflate(
            R.layout.generic_control_header,
            parent,
            false
        ) as LinearLayout
    }

    override fun createControl(): Header {
        // Copies isCollapsed from the current control, so a fresh Header starts in the same
        // collapsed state.
        return Header().apply { isCollapsed = (control as Header).isCollapsed }
    }

    /**
     * Reads the editable copy when the state is managed, otherwise the original control.
     */
    override fun getValue(): Any
    = if (isStateManaged()) {
         (getEditableControl() as Header).isCollapsed
    } else {
        (control as Header).isCollapsed
    }

    /**
     * Non-Boolean values are ignored. The icon animates only when the value differs from the
     * stored one, so setting true on an already collapsed header only stores the copy again.
     */
    override fun setValue(value: Any) {
        if (value is Boolean) {
            if (value != (getEditableControl() as Header).isCollapsed) {
                collapseButton.animateCollapse(value)
            }
            val control = (getEditableControl() as Header)
            control.isCollapsed = value
            storeControl(control)
        }
    }

    override fun isEditableField(): Boolean {
        return (getControl() as Header).style == HeaderStyle.COLLAPSIBLE
    }
}
