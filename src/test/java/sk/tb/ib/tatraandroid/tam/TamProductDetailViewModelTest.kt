package sk.tb.ib.tatraandroid.tam

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.investment.types.InvestmentSaving
import sk.tb.mobapp.investment.types.InvestmentType
import stub.bankserver.BankServer

/**
 * The TAM saving and investment detail screens stop here on their bindings' hidden include names
 * (ActivityTamSavingDetailBindingImpl 40244/40245, ActivityTamInvestmentDetailBindingImpl
 * 53675-53678), so their job is tested below them: the product that their view model loads for a
 * form's ShowTamProduct (fund and investment type), and its renaming.
 */
@RunWith(RobolectricTestRunner::class)
class TamProductDetailViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The saving is valued by the client's fund transactions; once renamed, it loads under its new name. */
    @Test
    fun theProductLoadsWithItsValueAndTakesANewName() {
        TatraApp.singletons.pairOn(bank)
        val savingType = InvestmentType().also { it.code = "SAVING" }
        val viewModel = TamProductDetailViewModel(TatraApp.singletons.repositories().investmentRepository(), SavingId("GEF", savingType))
        val saving = { (viewModel.detail.value as? NetworkData.Value<InvestmentSaving>)?.value }
        idleUntil { saving() != null }

        // 2 500 units (1 000 + 2 000 bought, 500 sold) at 1.30; 2 775.00 paid in (1 000 + 2 400 - 625).
        assertEquals(listOf("Pension saving", BigDecimal("3250.00"), BigDecimal("475.00")),
            listOf(saving()!!.name, saving()!!.amount, saving()!!.profitValue))

        viewModel.changeNickname("  Retirement ")
        idleUntil { saving()?.name == "Retirement" }
        assertEquals("Retirement", saving()?.name)
    }
}
