package sk.tb.ib.tatraandroid.settings.app

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.model.DashboardItemsWrapper
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.settings.types.UserSettingsOptions
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppSettingsViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * A changed setting is saved in two steps (init, then commit with its operation id), and the
     * user's settings that the server gives afterwards keep it.
     */
    @Test
    fun aChangedSettingIsKept() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val service = singletons.api.getSettingsService()
        assertTrue(service.getUserSettingsWithOptions(UserSettingsOptions()).isBalanceVisible)
        val viewModel = AppSettingsViewModel(service)

        viewModel.requestAppSettingsSave(
            OnlineAppSettings(pushDelayed = false, biometricLoginEnabled = false, pinAuthorizationEnabled = true,
                balanceVisible = false, appOnBackgroundAllowed = true, dashboardWidgets = DashboardItemsWrapper(emptyList())),
            null
        )
        idleUntil { viewModel.settingsResult.value is NetworkData.Value }
        val init = (viewModel.settingsResult.value as NetworkData.Value).value
        viewModel.saveAppSettings(init.operationId)
        idleUntil { viewModel.commitResult.value is NetworkData.Value }

        assertEquals(NetworkData.Value(Unit), viewModel.commitResult.value)
        val kept = service.getUserSettingsWithOptions(UserSettingsOptions())
        assertFalse(kept.isBalanceVisible)
        assertTrue(kept.isPinAuthorizationEnabled)
    }
}
