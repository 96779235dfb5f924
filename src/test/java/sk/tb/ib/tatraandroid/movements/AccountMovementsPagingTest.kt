package sk.tb.ib.tatraandroid.movements

import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import sk.tb.mobapp.account.types.AccountMovementFilter

class AccountMovementsPagingTest {

    @Test
    fun nextPageKeepsThePeriodAndTakesTheCursor() {
        val from = Date(1_000)
        val to = Date(2_000)
        val filter = AccountMovementFilter().apply {
            dateFrom = from
            dateTo = to
            amountFrom = BigDecimal.TEN
        }
        val last = Date(1_500)

        val next = filter.applyPagination(MovementsPagination(date = last, cursor = 42))

        assertEquals(from, next.dateFrom)
        assertEquals(to, next.dateTo)
        assertEquals(BigDecimal.TEN, next.amountFrom)
        assertEquals(last, next.lastMovementDate)
        assertEquals(42L, next.lastMovementId)
        // The first page's filter is left as it was.
        assertNull(filter.lastMovementDate)
    }

    @Test
    fun onlyTheUsersFieldsCountAsFilters() {
        assertTrue(AccountMovementFilter().hasNoFilters())
        assertTrue(AccountMovementFilter().applyPagination(MovementsPagination(date = Date(), cursor = 7)).hasNoFilters())
        assertFalse(AccountMovementFilter().apply { dateFrom = Date() }.hasNoFilters())
    }
}
