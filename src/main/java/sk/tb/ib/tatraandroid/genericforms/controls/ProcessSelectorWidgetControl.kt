/*
 * Renders a ProcessSelectorWidget as an OnboardingProcessItemView with equal top and bottom
 * margins. The view reacts to clicks only when the control has an action. A click passes through
 * the companion helpers, which forward the action to the listener and then make the view
 * unclickable for a while. The constructor passes null as the ViewGroup, so applyMargins supplies
 * the layout params itself.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.view.item.OnboardingProcessItemView
import sk.tb.mobapp.common.extensions.unclickableForMilliseconds
import sk.tb.mobapp.types.forms.controls.ProcessSelectorWidget

class ProcessSelectorWidgetControl(fragment: Fragment, control: ProcessSelectorWidget) :
    BaseControl<ProcessSelectorWidget, OnboardingProcessItemView>(fragment, control, null) {

    private fun applyMargins(view: View) {
        // The params are full width with wrapped height, and the same dimension is used for both
        // margins.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Dimension resource used for the vertical margins
        layoutParams.topMargin = context.resources.getDimensionPixelSize(2131166225)
        layoutParams.bottomMargin = context.resources.getDimensionPixelSize(2131166225)
        view.layoutParams = layoutParams
    }

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // Without an action no click listener is set, so the view does not respond to clicks
        // through this control.
        if (control.action != null) {
            view.setOnClickListener { v: View ->
                handleClick(this@ProcessSelectorWidgetControl, v)
            }
        }
    }

    override fun inflateView(viewGroup: ViewGroup?): OnboardingProcessItemView {
        // Layout resource of the onboarding process item
        val view = LayoutInflater.from(context).inflate(2131559058, viewGroup, false) as OnboardingProcessItemView
        view.setData(control)
        applyMargins(view)
        return view
    }

    override fun createControl(): ProcessSelectorWidget {
        return ProcessSelectorWidget()
    }

    companion object {
        private fun performClickAction(control: ProcessSelectorWidgetControl, view: View) {
            // Both the action and a listener must be present. The action is delivered first, and
            // then the view is made briefly unclickable so repeated taps do not fire it again.
            if (control.control.action != null && control.hasListener()) {
                control.getListener().performAction(control.control.action)
                control.view.unclickableForMilliseconds()
            }
        }

        private fun handleClick(control: ProcessSelectorWidgetControl, view: View) {
            performClickAction(control, view)
        }
    }
}
