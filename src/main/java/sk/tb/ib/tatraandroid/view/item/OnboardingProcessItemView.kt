package sk.tb.ib.tatraandroid.view.item

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import sk.tb.mobapp.types.forms.controls.ProcessSelectorWidget

/**
 * Root of item_onboarding_process: a form's process selector, shown by the name of the process
 * that its action starts.
 */
class OnboardingProcessItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setData(widget: ProcessSelectorWidget) {
        text = widget.action?.label
    }
}
