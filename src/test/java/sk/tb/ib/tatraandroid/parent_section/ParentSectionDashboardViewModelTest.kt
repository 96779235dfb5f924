package sk.tb.ib.tatraandroid.parent_section

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.parent.types.EduState
import sk.tb.mobapp.types.forms.actions.Navigate
import sk.tb.mobapp.types.forms.actions.ShowAlert
import sk.tb.mobapp.types.forms.screens.InfoScreen
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class ParentSectionDashboardViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun <T> NetworkData<T>?.shown(): T? = (this as? NetworkData.Value<T>)?.value

    private fun viewModel() = ParentSectionDashboardViewModel(
        singletons.appDataStore(),
        singletons.eventBus(),
        singletons.api().getParentService(),
        singletons.api().getAccountService(),
        singletons.fetchHelloDataStore().getCurrentDate(),
        TBAccountId("ACC-3"),
    )

    /**
     * The parent section opened on a child's account (the screen's view model, made as the screen
     * makes it: its account id is a hidden extra) shows that account among the client's children's
     * accounts, with the tasks set to the child and the child's progress in its education.
     */
    @Test
    fun aChildsAccountShowsWithItsTasksAndEducation() {
        singletons.pairOn(bank)
        val viewModel = viewModel()
        viewModel.accounts2.observeForever {}
        viewModel.account.observeForever {}
        viewModel.childTasks.data.observeForever {}
        viewModel.education.data.observeForever {}

        idleUntil { viewModel.childTasks.data.value.shown() != null && viewModel.education.data.value.shown() != null }

        assertEquals(listOf("ACC-3"), viewModel.accounts2.value.shown()!!.map { it.accountId.value })
        assertEquals("Peter's account", viewModel.account.value.shown()!!.accountName)
        assertEquals(listOf("Tidy your room", "Walk the dog"), viewModel.childTasks.data.value.shown()!!.tasks.map { it.name })
        val education = viewModel.education.data.value.shown()!!
        assertEquals(4, education.educationHeader.points)
        assertEquals(EduState.IN_PROGRESS, education.eduState)
    }

    /**
     * On a child's account the section offers the child's app activation, whose code the bank keeps
     * for the child (asked again, the same), and the toolbar's settings open a screen of the child's
     * account.
     */
    @Test
    fun aChildsAppActivationAndAccountSettingsOpen() {
        singletons.pairOn(bank)
        fun activation() = viewModel().let { model ->
            model.account.observeForever {}
            model.activateAction.data.observeForever {}
            idleUntil { model.activateAction.data.value.shown() != null }
            (model.activateAction.data.value.shown() as ShowAlert).message
        }
        val first = activation()
        val viewModel = viewModel()
        viewModel.account.observeForever {}
        idleUntil { viewModel.account.value.shown() != null }
        viewModel.loadSettingsAction(viewModel.account.value.shown()!!)
        idleUntil { viewModel.settingsAction.value.shown() != null }

        assertEquals(first, activation())
        assertTrue(first.matches(Regex("Enter the code [0-9]{4}-[0-9]{4} in the child's app to activate it")))
        val settings = (viewModel.settingsAction.value.shown() as Navigate).screen as InfoScreen
        assertEquals("Peter's account", settings.title)
        assertEquals(listOf("IBAN SK451100000000263333333", "Balance 42.50 EUR", "Tasks set 2"), settings.text.map { it.value.value })
    }
}
