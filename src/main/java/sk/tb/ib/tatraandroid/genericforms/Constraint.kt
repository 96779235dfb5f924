package sk.tb.ib.tatraandroid.genericforms

import android.content.Context
import android.view.View
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl

/**
 * A layout rule for a control of one class, registered by that class's name. It applies when the
 * next control is of nextControlClass (Void: whatever follows, or nothing) and, for a layoutId
 * other than -1, when the control's view holds a view of that id.
 */
abstract class Constraint(
    private val controlClass: Class<*>,
    private val nextControlClass: Class<*>,
    private val layoutId: Int
) {

    fun controlClassName(): String = controlClass.name

    fun applyTo(control: BaseControl<*, *>, nextControl: BaseControl<*, *>?, parent: ViewGroup) {
        if (nextControlClass != Void::class.java && !nextControlClass.isInstance(nextControl)) {
            return
        }
        if (layoutId != -1 && control.view?.findViewById<View>(layoutId) == null) {
            return
        }
        applyConstraint(parent.context, control, nextControl, parent)
    }

    abstract fun applyConstraint(
        context: Context,
        control: BaseControl<*, *>,
        nextControl: BaseControl<*, *>?,
        parent: ViewGroup
    )
}
