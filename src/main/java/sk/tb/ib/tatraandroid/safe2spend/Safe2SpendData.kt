/*
 * Holds the balance, income, expenses, dates and payment counts for one Safe2Spend period, and
 * derives ratios for drawing bars. Each ratio divides by the largest of the three absolute
 * amounts. Zero amounts and some sign combinations return 0 or 1 directly instead of dividing.
 * formatPeriod joins the two formatted dates.
 */
package sk.tb.ib.tatraandroid.safe2spend

import java.math.BigDecimal
import java.util.Date
import kotlin.math.max
import sk.tb.ib.tatraandroid.common.formatDay
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransaction
import sk.tb.mobapp.types.Amount
import strings.E

data class Safe2SpendData(
    val balance: Amount,
    val income: Amount,
    val expenses: Amount,
    val startDate: Date,
    val endDate: Date,
    val ownPeriodDay: Short,
    val all: Int,
    val paid: Int,
    val unpaid: Int,
    val transactions: List<Safe2SpendTransaction>,
) {
    /**
     * If all three amounts are zero, each ratio takes its zero branch first, so this divisor is
     * never zero when it is used.
     */
    private val maxMagnitude: Float
        get() = max(
            balance.magnitude(),
            max(expenses.magnitude(), income.magnitude())
        )

    val balanceRatio: Float
        get() = when {
            balance.value.signum() == 0 -> 0f
            balance.value > 0 && expenses.value > 0 -> 1f
            else -> (income.magnitude() - expenses.magnitude()) / maxMagnitude
        }

    val incomeRatio: Float
        get() = when {
            income.value.signum() == 0 -> 0f
            balance.value > 0 && expenses.value < 0 -> 1f
            else -> (balance.magnitude() - expenses.magnitude()) / maxMagnitude
        }

    val expenseRatio: Float
        get() = when {
            expenses.value.signum() == 0 -> 0f
            balance.value < 0 -> 1f
            else -> (balance.magnitude() - income.magnitude()) / maxMagnitude
        }

    private fun Amount.magnitude(): Float = value.abs().toFloat()

    /**
     * Lets amounts be compared with Int literals such as 0. BigDecimal.compareTo ignores scale, so
     * 0.00 counts as equal to 0.
     */
    private operator fun BigDecimal.compareTo(other: Int): Int = compareTo(BigDecimal(other))

    fun formatPeriod(): String {
        return startDate.formatDay() + E.a(64704) + endDate.formatDay()
    }
}
