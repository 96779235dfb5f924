package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import sk.tb.ib.tatraandroid.view.iface.IOnNumKeyListener

/**
 * The number pad of a PIN authorization. It shows while its handler's observable is true and
 * passes the keys to the handler.
 */
class PinAuthorizationKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Takes the keys; its observable says whether the keyboard is shown. */
    interface Handler : IOnNumKeyListener {
        val observable: ObservableBoolean?
    }

    private val numPad = NumPadView(context)

    init {
        addView(numPad)
    }

    fun setPinAuthorizationKeyboardHandler(handler: Handler?) {
        NumPadView.setNumKeyListener(numPad, handler)
        val observable = handler?.observable
        visibility = if (observable == null || observable.get()) View.VISIBLE else View.GONE
        observable?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                visibility = if (observable.get()) View.VISIBLE else View.GONE
            }
        })
    }
}
