package sk.tb.ib.tatraandroid.settings.bmail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitResult
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeliveryType
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountLanguage
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BMailViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.also { it.registry.currentState = Lifecycle.State.RESUMED }

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun <T> value(data: ErrorableData<T>?): T? = data?.takeIf { it.state == ErrorableData.State.VALUE }?.data

    /**
     * A B-mail created for an account (its init, then the commit that the confirmation screen
     * sends) is listed for that account as enabled; deactivating it (init and commit) leaves it
     * listed as disabled.
     */
    @Test
    fun aCreatedBMailIsListedAndDeactivated() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val service = singletons.services().getBmailForAccountService()
        val viewModel = BMailViewModel(singletons.appDataStore(), service, singletons.services().getBmailForCcService2())
        viewModel.observeData(owner)
        val account = singletons.api.getAccountService().accountBalances.accounts.first()
        val payer = PayerBase(account)

        viewModel.createAccountBMail(account.accountId, BMailForAccountCriterion().apply {
            deliveryType = BMailForAccountDeliveryType.PUSH
            language = BMailForAccountLanguage.SK
        })
        idleUntil { value(viewModel.saveLoader.liveData.value) != null }
        service.commitCreateBMailForAccount(CommitRequest((value(viewModel.saveLoader.liveData.value) as BMailForAccountCreateInitResult).operationId))
        viewModel.reselectPayer(payer)
        idleUntil { value(viewModel.bmailListData.value)?.items?.size == 1 }
        val created = (value(viewModel.bmailListData.value)!!.items.single() as BMailAccountItem).criterion
        assertEquals(BMailForAccountDeliveryType.PUSH to true, created.deliveryType to created.isEnabled)

        viewModel.deactivateAccountBMail(account.accountId, created.bmailId)
        idleUntil { value(viewModel.removeLoader.liveData.value) != null }
        viewModel.commitDeactivateAccountBMail(value(viewModel.removeLoader.liveData.value)!!.operationId)
        idleUntil { viewModel.commitLoader.liveData.value?.state == ErrorableData.State.VALUE }
        viewModel.reselectPayer(payer)
        idleUntil { (value(viewModel.bmailListData.value)?.items?.single() as BMailAccountItem?)?.criterion?.isEnabled == false }

        assertEquals(false, (value(viewModel.bmailListData.value)!!.items.single() as BMailAccountItem).criterion.isEnabled)
    }
}
