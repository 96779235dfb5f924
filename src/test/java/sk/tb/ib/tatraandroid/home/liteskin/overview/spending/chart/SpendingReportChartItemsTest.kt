package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

class SpendingReportChartItemsTest {

    private fun category(name: String, sum: Int) = SpendingReportCategory().apply {
        this.name = name
        this.sum = BigDecimal(sum)
    }

    private fun List<SpendingReportChartItem>.names() = map {
        when (it) {
            is SpendingReportChartItem.Single -> it.category.name
            is SpendingReportChartItem.Aggregated -> "other of ${it.items.size}"
        }
    }

    /**
     * The spending chart shows the categories by size, refunds weighing by their amount; those
     * under 5 % of the total are merged into one slice, unless only one of them is small.
     */
    @Test
    fun smallCategoriesAreMergedAfterTheBigOnesBySize() {
        val items = listOf(category("Travel", 12), category("Rent", 380), category("Food", -600), category("Gifts", 8))
            .buildChartItems(0xff888888, "other.png")

        assertEquals(listOf("Food", "Rent", "other of 2"), items.names())
        assertEquals(listOf(600.0, 380.0, 20.0), items.map { it.amount })

        assertEquals(listOf("Food", "Rent", "Gifts"),
            listOf(category("Rent", 380), category("Food", -600), category("Gifts", 20)).buildChartItems(0, "").names())
    }
}
