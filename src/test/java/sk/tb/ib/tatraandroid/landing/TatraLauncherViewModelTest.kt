package sk.tb.ib.tatraandroid.landing

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.token.types.DeepLinkSource
import sk.tb.mobapp.types.forms.actions.ShowProductCatalog
import stub.bankserver.BankServer

/**
 * The launcher stops here on its binding's hidden include names (ActivityTatraLauncherBindingImpl
 * 4365/4366), so its deep links are tested below it, on the view model that it makes before login.
 */
@RunWith(RobolectricTestRunner::class)
class TatraLauncherViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun viewModel() = TatraLauncherViewModel(TatraApp.singletons().apiServices().deepLinkService(), false)

    /** A link opens its action with its campaign; one whose action needs a session asks the app to log in first. */
    @Test
    fun aLinkOpensItsActionAfterTheLoginThatItNeeds() {
        val viewModel = viewModel()
        viewModel.loadDeepLink("offers-2026", DeepLinkSource.URL, false, "device-1")
        idleUntil { viewModel.deepLinkAction().value is NetworkData.Value }

        val link = (viewModel.deepLinkAction().value as NetworkData.Value).value
        assertTrue(link.action is ShowProductCatalog)
        assertEquals(listOf("offers-newsletter", true), listOf(link.analyticsCookie, link.loginIntent))
    }

    /**
     * A link followed before the install hands on, at the first start, its token and the tag of
     * its welcome screens; a link that the bank does not know fails, and the launcher goes to the
     * entrance.
     */
    @Test
    fun aDeferredLinkHandsOnItsTokenAndWelcomeScreens() {
        val viewModel = viewModel()
        viewModel.loadDeferredDeepLink("mortgage-2026", "flyer-1", null)
        idleUntil { viewModel.deferredDeepLink().value is NetworkData.Value }
        val deferred = (viewModel.deferredDeepLink().value as NetworkData.Value).value
        viewModel.loadDeferredDeepLink("spring-sale", "flyer-1", null)
        idleUntil { viewModel.deferredDeepLink().value is NetworkData.Failure }

        assertEquals(listOf("mortgage-2026", "mortgage", "mortgage-spring-2026"),
            listOf(deferred.deepLinkToken, deferred.welcomeScreensTag, deferred.analyticsCookie))
        assertTrue(viewModel.deferredDeepLink().value is NetworkData.Failure)
    }
}
