package sk.tb.ib.tatraandroid.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Tells when the keyboard over the view shows or hides: onChange gets true when it shows. It
 * stops when the view leaves the window.
 */
class HideEventConsumer(
    private val view: View,
    val behavior: Behavior,
    private val onChange: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {

    enum class Behavior {
        /**
         * A key that closes the keyboard (back) counts as hiding it.
         */
        BEHAVIOR_KEY_HIDES
    }

    private var visible: Boolean? = null

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
        view.addOnAttachStateChangeListener(this)
    }

    override fun onGlobalLayout() {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return
        val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (shown != visible) {
            visible = shown
            onChange(shown)
        }
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.removeOnAttachStateChangeListener(this)
    }
}
