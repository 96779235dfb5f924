/*
 * Wraps a plain function as a LiveData Observer that calls the function with each changed value.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers wrapping the same function compare equal.
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any other observer that is also a FunctionAdapter counts as equal when both wrap an equal
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing the delegate keeps equal adapters' hash codes equal.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
