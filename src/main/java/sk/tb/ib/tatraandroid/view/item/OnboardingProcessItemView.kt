package sk.tb.ib.tatraandroid.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import sk.tb.mobapp.types.forms.controls.ProcessSelectorWidget

/**
 * The item of a form's process selector (layout item_onboarding_process). The server's
 * ProcessSelectorWidget carries only its id and action, so the item holds the widget and is
 * clickable only when the widget has an action to run.
 */
class OnboardingProcessItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var widget: ProcessSelectorWidget? = null
        private set

    fun setData(widget: ProcessSelectorWidget) {
        this.widget = widget
        isClickable = widget.action != null
    }
}
