package sk.tb.ib.tatraandroid.view.edit

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableField

/**
 * The PIN input of an authorization: hidden digits.
 */
class LabelEditPin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    companion object {
        /**
         * The binding adapter of the input's state (ItemAuthorizationBindingImpl): the status's first
         * flag is the input's activated state.
         */
        @JvmStatic
        fun setInputState(view: LabelEditPin, state: ObservableField<*>?) {
            (state?.get() as? BooleanArray)?.firstOrNull()?.let { view.isActivated = it }
        }

        /**
         * Within an authorization view (AuthorizationView) the PIN comes from its own keypad: the
         * input then takes its focus without the system keyboard.
         */
        @JvmStatic
        fun setOnPinFocusChanged(view: LabelEditPin, authorizationView: View?) {
            view.showSoftInputOnFocus = authorizationView == null
        }
    }
}
