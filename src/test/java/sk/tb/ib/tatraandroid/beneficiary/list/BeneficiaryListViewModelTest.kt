package sk.tb.ib.tatraandroid.beneficiary.list

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.service.PidLoginService
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class BeneficiaryListViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The saved beneficiaries load from the bank, and the search keeps those whose name matches
     * the query, with or without its accents and capitals.
     */
    @Test
    fun theSavedBeneficiariesAreLoadedAndSearchedByName() {
        val pid = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        singletons.sessionManager.initSmsActivation(pid)
        singletons.sessionManager.verifySmsActivation(bank.sentSms().last())
        val viewModel = BeneficiaryListViewModel(singletons.appDataStore)
        val shown = { query: String ->
            viewModel.searchQuery.value = query
            val until = System.currentTimeMillis() + 10_000
            while (viewModel.combinedItems.value !is NetworkData.Value<*> && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            (viewModel.combinedItems.value as NetworkData.Value).value!!.map { it.payeeNickname }
        }
        viewModel.combinedItems.observeForever { }

        assertEquals(listOf("Landlord"), shown("HORVÁTH"))
        assertEquals(emptyList<String>(), shown("Novak"))
    }
}
