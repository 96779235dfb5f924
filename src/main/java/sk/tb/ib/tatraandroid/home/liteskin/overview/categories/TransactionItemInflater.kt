/*
 * Inflates one spending movement item binding. Its signature matches the binding's own inflate
 * method, so it can be passed wherever such an inflate function is expected.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.ItemSpendingMovementBinding

internal object TransactionItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSpendingMovementBinding {
    /**
     * With a null parent the new view is not attached, whatever attachToParent says.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSpendingMovementBinding =
        ItemSpendingMovementBinding.inflate(layoutInflater, parent, attachToParent)
}
