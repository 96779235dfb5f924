package sk.tb.ib.tatraandroid.account_detail

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeAccount
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.Navigate
import sk.tb.mobapp.types.forms.actions.ShowAlert
import sk.tb.mobapp.types.forms.actions.SubmitForm
import sk.tb.mobapp.types.forms.controls.Button
import sk.tb.mobapp.types.forms.controls.TextField
import sk.tb.mobapp.types.forms.screens.Form
import stub.bankserver.BankServer

/** The account detail's loads and actions, as its screen runs them through the view model, against the bank. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailVMTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons
    private lateinit var viewModel: AccountDetailVM

    @Before
    fun login() {
        singletons.pairOn(bank)
        viewModel = AccountDetailVM(singletons.api(), singletons.fetchHelloDataStore(), singletons.appDataStore())
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A saving account's goals: the active goal that it saves for (the goal that its share already
     * fills is finished), and no balance left for a new goal, as the goals hold all of it.
     */
    @Test
    fun aSavingAccountShowsItsActiveGoalsAndWhatNoGoalHolds() {
        val goals = viewModel.loadGoalsForSavingProduct(TBAccountId("ACC-2"))
        goals.observeForever {}
        idleUntil { goals.value != null }

        assertEquals(listOf("Holiday by the sea"), goals.value!!.activeGoals.map { it.name })
        assertEquals(0, BigDecimal.ZERO.compareTo(goals.value!!.unusedBalance))
        assertFalse(goals.value!!.isGoalCreatable)
    }

    /** The payees that an account can pay: those it paid most often first, then the client's other accounts by name. */
    @Test
    fun anAccountsPayeesComeByHowOftenItPaidThem() {
        val payees = viewModel.getPayees2(TBAccountId("ACC-1"))
        idleUntil { payees.value?.state == ErrorableData.State.VALUE }

        assertEquals(listOf("Landlord", "Peter's account", "Savings"), payees.value!!.data!!.map {
            (it as? Payee)?.payeeNickname ?: (it as PayeeAccount).nickname
        })
    }

    /**
     * The account's switching opens the bank's form for the IBAN of the account at another bank;
     * submitted (as the form screen submits it), the bank starts the switch, once for that account.
     */
    @Test
    fun anAccountAtAnotherBankIsSwitchedByTheBanksForm() {
        viewModel.actionResult.observeForever {}
        viewModel.loadSwitchingProcessAction(TBAccountId("ACC-1"))
        idleUntil { viewModel.actionResult.value != null }
        val form = (viewModel.actionResult.value as Navigate).screen as Form
        val field = form.controls.filterIsInstance<TextField>().single()
        val submit = form.controls.filterIsInstance<Button>().single().action as SubmitForm
        val forms = singletons.api().getGenericFormService()

        val answer = forms.submitForm(submit.target, mapOf(field.id to "SK50 0900 0000 0005 1122 3344"))
        val again = runCatching { forms.submitForm(submit.target, mapOf(field.id to "SK5009000000000511223344")) }

        assertEquals("The account SK5009000000000511223344 at Stand-in Savings Bank moves over to Current account SK061100000000261234567",
            (answer.action as ShowAlert).message)
        assertTrue(again.isFailure)
    }
}
