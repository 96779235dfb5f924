package sk.tb.ib.tatraandroid.parent_section

import org.junit.After
import org.junit.Assert.assertEquals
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

    /**
     * The parent section opened on a child's account (the screen's view model, made as the screen
     * makes it: its account id is a hidden extra) shows that account among the client's children's
     * accounts, with the tasks set to the child and the child's progress in its education.
     */
    @Test
    fun aChildsAccountShowsWithItsTasksAndEducation() {
        singletons.pairOn(bank)
        val viewModel = ParentSectionDashboardViewModel(
            singletons.appDataStore(),
            singletons.eventBus(),
            singletons.api().getParentService(),
            singletons.api().getAccountService(),
            singletons.fetchHelloDataStore().getCurrentDate(),
            TBAccountId("ACC-3"),
        )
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
}
