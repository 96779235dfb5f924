package sk.tb.ib.tatraandroid.home.navigation

import android.os.Looper
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun <T> settled(liveData: ErrorableLiveData<T>): ErrorableData.State? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = liveData.value?.state
            if (state != null && state != ErrorableData.State.LOADING) return state
            Thread.sleep(20)
        }
        return liveData.value?.state
    }

    /**
     * The private depository opens in two steps, init then commit of its operation; once it is
     * open the server refuses another init and the loader shows the error.
     */
    @Test
    fun theDepositoryOpensByInitAndCommit() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = NavigationViewModel(singletons.api)

        viewModel.loadDepositoryDocuments()
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.depositoryInitLoader.liveData))
        viewModel.commitDepositoryDocuments(viewModel.depositoryInitLoader.liveData.value!!.data!!.operationId)
        assertEquals(ErrorableData.State.VALUE, settled(viewModel.depositoryCommitLoader.liveData))

        viewModel.loadDepositoryDocuments()
        assertEquals(ErrorableData.State.ERROR, settled(viewModel.depositoryInitLoader.liveData))
    }
}
