package sk.tb.ib.tatraandroid.cards.click2claim

import android.os.Looper
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.forms.actions.MovementsPickerItem

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardMovementPickerViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())

    private fun movement(id: String, title: String, amount: String) = MovementsPickerItem().apply {
        this.id = id
        this.title = title
        detail = listOf("Card payment")
        this.amount = Amount(BigDecimal(amount), "EUR")
    }

    /**
     * The query narrows the shown movements by title or amount, while a picked movement that the
     * query hides still goes with the claim.
     */
    @Test
    fun theQueryHidesMovementsButKeepsThePicked() {
        val viewModel = CardMovementPickerViewModel(singletons.api.apiWrapper, "source", "submit")
        val shown = viewModel.getShownMovements().also { it.observeForever { } }
        viewModel.getMovements().value = listOf(movement("1", "Coffee corner", "3.40"), movement("2", "City bookshop", "27.90"))

        viewModel.getFilter().value = "bookshop"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("2"), shown.value!!.map { it.id })

        viewModel.setItemSelected("1", true)
        viewModel.getFilter().value = "27"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("2"), shown.value!!.map { it.id })
        assertEquals(listOf("1"), viewModel.getSelectedIds())
    }
}
