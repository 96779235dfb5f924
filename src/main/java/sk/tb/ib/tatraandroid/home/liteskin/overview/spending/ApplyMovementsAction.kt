/*
 * Shows income and expense movements on the spending screen. Each empty list reveals its own
 * placeholder, and each movement becomes a view added to its container.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.mobapp.common.extensions.visibleIf

internal class ApplyMovementsAction(private val fragment: SpendingFragment) : (Movements) -> Unit {
    override operator fun invoke(movements: Movements) {
        applyMovements(movements)
    }

    private fun applyMovements(movements: Movements) {
        val income = movements.incomeMovements
        val expenses = movements.expenseMovements

        // The income placeholder sits under highestPayments, while the expense placeholder and
        // container sit under categories.
        fragment.binding.highestPayments.incomeEmpty.root.visibleIf(income.isEmpty())
        fragment.binding.categories.expensesEmpty.root.visibleIf(expenses.isEmpty())

        // Details are added in list order, income before expenses.
        for (details in income) {
            fragment.addMovementView(details, fragment.binding.highestPayments.incomeContainer)
        }
        for (details in expenses) {
            fragment.addMovementView(details, fragment.binding.categories.expensesContainer)
        }
    }
}
