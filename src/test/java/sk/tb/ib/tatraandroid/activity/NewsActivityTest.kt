package sk.tb.ib.tatraandroid.activity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.info.types.NewsItem
import sk.tb.mobapp.types.forms.actions.NewsDetail
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The menu's News lists the bank's news newest first, with no login (the entrance opens it too). */
    @Test
    fun theMenuListsTheBanksNews() {
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        MenuMoreItem.NEWS.launch(caller)
        val screen = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idleUntil { screen.list.adapter.count == 2 }

        assertEquals(listOf("A new look for the app", "Instant payments for all"),
            (0 until screen.list.adapter.count).map { (screen.list.adapter.getItem(it) as NewsItem).title })
    }

    /** A form's news detail action opens the bank's news item of its name. */
    @Test
    fun aFormsActionOpensTheNewsItemOfItsName() {
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        caller.performAction(NewsDetail("news").apply { title = "What's new"; name = "instant-payments" })
        val screen = Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idleUntil { screen.binding.secondText.text.isNotEmpty() }

        assertEquals("Every payment within Slovakia now arrives in seconds.", screen.binding.secondText.text.toString())
    }
}
