/*
 * Pushes a products result into the spending fragment's views. The two chart messages are copied
 * in as text, and the empty-state root is toggled with goneIf based on
 * fragment.productsAvailable(products).
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.spendingreport2.types.SpendingReportProducts

internal class ProductsUpdater(
    private val fragment: SpendingFragment,
) : (SpendingReportProducts) -> Unit {

    override fun invoke(products: SpendingReportProducts) = with(fragment) {
        binding.chart.notAllProductsText.text = products.notAllProductsUsedMessage
        binding.chart.cardsOfflineText.text = products.cardsOfflineMessage
        binding.emptyState.root.goneIf(fragment.productsAvailable(products))
    }
}
