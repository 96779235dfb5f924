package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

/**
 * Income and expense movements are kept in separate lists.
 */
data class Movements(
    val incomeMovements: List<MovementDesc>,
    val expenseMovements: List<MovementDesc>,
)
