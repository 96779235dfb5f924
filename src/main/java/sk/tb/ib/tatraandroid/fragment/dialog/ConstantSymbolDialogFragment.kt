package sk.tb.ib.tatraandroid.fragment.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import sk.tb.mobapp.payment2.types.ConstantSymbol

/**
 * Picks a payment's constant symbol from a list (SpinnerDialogFragment); the pick is a
 * ConstantSymbolWrapper.
 */
object ConstantSymbolDialogFragment {

    /**
     * A constant symbol in the list, shown as "symbol - description".
     */
    class ConstantSymbolWrapper(val symbol: ConstantSymbol) : Serializable {
        fun code(): String? = symbol.symbol

        override fun toString(): String = listOfNotNull(symbol.symbol, symbol.description).joinToString(" - ")
    }

    private fun wrap(items: List<ConstantSymbol>?) = items.orEmpty().map(::ConstantSymbolWrapper)

    @JvmStatic
    fun show(fragmentManager: FragmentManager, target: Fragment, requestCode: Int, title: Int, selected: Int, items: List<ConstantSymbol>?, cancelable: Boolean) =
        SpinnerDialogFragment.showDialog(fragmentManager, target, requestCode, title, selected, wrap(items), cancelable)

    @JvmStatic
    fun showDialog(activity: FragmentActivity, requestCode: Int, title: Int, selected: Int, items: List<ConstantSymbol>?, cancelable: Boolean) =
        SpinnerDialogFragment.show(activity, requestCode, title, selected, wrap(items), cancelable)
}
