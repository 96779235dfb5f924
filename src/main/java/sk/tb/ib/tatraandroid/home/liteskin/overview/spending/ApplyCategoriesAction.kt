/*
 * Pushes a Categories value into the SpendingFragment, toggling the empty placeholder and passing
 * the list itself to the fragment.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.mobapp.common.extensions.visibleIf

internal class ApplyCategoriesAction(private val fragment: SpendingFragment) : (Categories) -> Unit {
    override operator fun invoke(categories: Categories) {
        applyCategories(categories)
    }

    private fun applyCategories(categories: Categories) {
        // The placeholder shows only for zero categories and hides otherwise.
        fragment.binding.categories.categoriesEmpty.root.visibleIf(categories.categories.isEmpty())
        fragment.addCategories(categories)
    }
}
