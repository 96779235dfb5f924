package sk.tb.ib.tatraandroid.settings.skin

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
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.UserSettingsOptions
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SkinSwapViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * A skin swap is saved in two steps (init, then commit with its operation id); once the server
     * keeps the new skin, the app's store shows it too.
     */
    @Test
    fun aSwappedSkinIsKeptByServerAndStore() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val store = singletons.appDataStore
        store.loadUserSettings()
        idleUntil { store.userSettings().currentValue() != null }
        assertEquals(ApplicationSkin.FULL, store.currentSkin())

        val viewModel = SkinSwapViewModel(singletons.api.getSettingsService(), singletons.api.getOnboardingService(), store)
        viewModel.swapSkin(ApplicationSkin.LITE, false)
        idleUntil { viewModel.swapResultLiveData.value is NetworkData.Value }

        assertEquals(NetworkData.Value(ApplicationSkin.LITE), viewModel.swapResultLiveData.value)
        assertEquals(ApplicationSkin.LITE, store.currentSkin())
        assertEquals(ApplicationSkin.LITE, singletons.api.getSettingsService().getUserSettingsWithOptions(UserSettingsOptions()).skin)
    }

    /**
     * The choice shows the client's present skin on the left and the other on the right; the skin
     * that the onboarding ends with is kept at once (no commit), so the next choice starts from it.
     */
    @Test
    fun theOnboardingsSkinIsKeptAndTheNextChoiceStartsFromIt() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        singletons.appDataStore.loadUserSettings()
        idleUntil { singletons.appDataStore.userSettings().currentValue() != null }
        val viewModel = SkinSwapViewModel(singletons.api.getSettingsService(), singletons.api.getOnboardingService(), singletons.appDataStore)
        val variants = { (viewModel.skinInfoLiveData.value as NetworkData.Value).value.let { listOf(it.leftVariant.skin, it.rightVariant.skin) } }
        viewModel.loadSwapSkinInfo(ApplicationSkin.LITE)
        idleUntil { viewModel.skinInfoLiveData.value is NetworkData.Value }
        val first = variants()

        viewModel.swapSkin(ApplicationSkin.LITE, true)
        idleUntil { viewModel.swapResultLiveData.value is NetworkData.Value }
        viewModel.loadSwapSkinInfo(ApplicationSkin.FULL)
        idleUntil { viewModel.skinInfoLiveData.value is NetworkData.Value && variants() != first }

        assertEquals(listOf(ApplicationSkin.FULL, ApplicationSkin.LITE), first)
        assertEquals(listOf(ApplicationSkin.LITE, ApplicationSkin.FULL), variants())
        assertEquals(ApplicationSkin.LITE, singletons.appDataStore.currentSkin())
        assertEquals(ApplicationSkin.LITE, singletons.api.getSettingsService().getUserSettingsWithOptions(UserSettingsOptions()).skin)
    }
}
