package sk.tb.ib.tatraandroid.docbox

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.databinding.ItemDocboxParticipantBinding
import sk.tb.ib.tatraandroid.docbox.detail.DocboxDetailActivity
import sk.tb.ib.tatraandroid.docbox.list.InboxDocboxListActivity
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.docboxmessage.types.DocboxMessage
import sk.tb.mobapp.types.forms.actions.OpenDocbox
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class InboxDocboxListActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The menu's Inbox lists the client's documents newest first; a row opens its document with its participants. */
    @Test
    fun theInboxListsTheDocumentsAndOpensOne() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        MenuMoreItem.INBOX_DOCBOX.launch(caller)
        val list = Robolectric.buildActivity(InboxDocboxListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val rows = list.binding.listView
        idleUntil { rows.adapter.count == 2 }
        assertEquals(listOf("Mortgage contract", "Fee schedule change"), (0 until rows.adapter.count).map { (rows.adapter.getItem(it) as DocboxMessage).title })

        rows.performItemClick(null, 0, 0)
        val detail = Robolectric.buildActivity(DocboxDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil { detail.binding.titleText.text.isNotEmpty() }
        val participants = detail.binding.detailsLayout.let { rows -> (0 until rows.childCount).map { ItemDocboxParticipantBinding.bind(rows.getChildAt(it)).nameText.text.toString() } }
        assertEquals("Mortgage contract", detail.binding.titleText.text.toString())
        assertEquals(listOf("Jana Novakova", "Peter Novak"), participants)
    }

    /** A form's open-docbox action with a process opens the document that the process made. */
    @Test
    fun aFormOpensTheDocumentOfItsProcess() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        caller.performAction(OpenDocbox("docbox").apply { dsaProcessId = "DSA-7781" })
        val detail = Robolectric.buildActivity(DocboxDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idleUntil { detail.binding.titleText.text.isNotEmpty() }

        assertEquals("Fee schedule change", detail.binding.titleText.text.toString())
    }
}
