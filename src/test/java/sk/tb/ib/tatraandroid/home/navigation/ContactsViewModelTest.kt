package sk.tb.ib.tatraandroid.home.navigation

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.forms.actions.PhoneCall
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class ContactsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The menu's contacts (their screen's view model, made as the screen makes it) load the bank's
     * contact form, whose action the screen runs; the form is kept, so opening the contacts again
     * has it at once, without asking the bank.
     */
    @Test
    fun theContactFormLoadsOnceAndIsKept() {
        singletons.pairOn(bank)
        val first = ContactsViewModel(singletons.dataStore(), singletons.services().getCampaignService())
        idleUntil { first.state.value is State.Success }
        val form = (first.state.value as State.Success).data
        assertEquals("+421 2 0000 1000", (form.action as PhoneCall).number)

        val again = ContactsViewModel(singletons.dataStore(), singletons.services().getCampaignService())

        assertSame(form, (again.state.value as State.Success).data)
    }
}
