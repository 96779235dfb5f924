/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash come from that function,
 * so two adapters around the same lambda are equal.
 */
package sk.tb.ib.tatraandroid.common

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val observer: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = observer
    override fun onChanged(value: T) = observer(value)
    /**
     * Equal only to an Observer that is also a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is Observer<*>) return false
        if(other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
