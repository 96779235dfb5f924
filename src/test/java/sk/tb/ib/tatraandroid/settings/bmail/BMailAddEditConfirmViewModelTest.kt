package sk.tb.ib.tatraandroid.settings.bmail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitRequest
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeliveryType
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountLanguage
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountListRequest
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.BMailForCcDeleteCommitProvider
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCriterion2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeliveryType2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcLanguage2
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

/** An account's B-mail changed on its edit screen and confirmed on the confirmation screen, as their models do it. */
@RunWith(RobolectricTestRunner::class)
class BMailAddEditConfirmViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.also { it.registry.currentState = Lifecycle.State.RESUMED }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** A push B-mail switched to SMS, once confirmed, is delivered by SMS to the number given. */
    @Test
    fun anEditedBMailIsKeptOnceConfirmed() {
        val service = singletons.services().getBmailForAccountService()
        val account = singletons.api.getAccountService().accountBalances.accounts.first()
        service.commitCreateBMailForAccount(CommitRequest(service.initCreateBMailForAccount(BMailForAccountCreateInitRequest().apply {
            accountId = account.accountId
            criterion = BMailForAccountCriterion().apply {
                deliveryType = BMailForAccountDeliveryType.PUSH
                language = BMailForAccountLanguage.SK
            }
        }).operationId))
        val created = service.listBMailsForAccount(BMailForAccountListRequest().apply { accountId = account.accountId }).list.single()
        val edit = BMailViewModel(singletons.appDataStore(), service, singletons.services().getBmailForCcService2())
        edit.observeData(owner)
        edit.selectPayer(PayerBase(account))

        edit.updateAccountBMail(account.accountId, created.apply {
            deliveryType = BMailForAccountDeliveryType.SMS
            destination = "+421900123456"
        })
        idleUntil { edit.saveLoader.liveData.value?.state == ErrorableData.State.VALUE }
        val confirm = BMailAddEditConfirmViewModel(singletons.api, DeviceIdentifier(TatraApp.instance), singletons.securityModule)
        confirm.confirmEditAccountBMail(edit.saveLoader.liveData.value!!.data!!, null)
        idleUntil { confirm.getCommitResult().value is NetworkData.Value }

        val kept = service.listBMailsForAccount(BMailForAccountListRequest().apply { accountId = account.accountId }).list.single()
        assertEquals(BMailForAccountDeliveryType.SMS to "+421900123456", kept.deliveryType to kept.destination)
    }

    /**
     * A credit card's B-mail, as an account's: created and confirmed, it is listed for the card;
     * edited and confirmed, the list holds the change; deleted (the delete's commit provider), the
     * card has none. An SMS without a number is refused at its init.
     */
    @Test
    fun aCardsBMailIsCreatedEditedAndDeleted() {
        val cardService = singletons.services().getBmailForCcService2()
        val viewModel = BMailViewModel(singletons.appDataStore(), singletons.services().getBmailForAccountService(), cardService)
        viewModel.observeData(owner)
        val payer = PayerBase(Card().apply { cardId = 103L })
        val confirm = BMailAddEditConfirmViewModel(singletons.api, DeviceIdentifier(TatraApp.instance), singletons.securityModule)
        fun listed() = (viewModel.bmailListData.value?.data?.items ?: emptyList()).map { (it as BMailCreditCardItem).criterion }

        viewModel.createCardBMail(103L, BMailForCcCriterion2().apply { deliveryType = BMailForCcDeliveryType2.SMS; language = BMailForCcLanguage2.SK })
        idleUntil { viewModel.saveLoader.liveData.value?.state == ErrorableData.State.ERROR }
        viewModel.createCardBMail(103L, BMailForCcCriterion2().apply {
            deliveryType = BMailForCcDeliveryType2.PUSH
            language = BMailForCcLanguage2.SK
            isStatement = true
        })
        idleUntil { viewModel.saveLoader.liveData.value?.state == ErrorableData.State.VALUE }
        confirm.confirmCreateCreditCardBMail(viewModel.saveLoader.liveData.value!!.data!!, null)
        idleUntil { confirm.getCommitResult().value is NetworkData.Value }
        viewModel.selectPayer(payer)
        idleUntil { listed().size == 1 }
        val created = listed().single()
        assertEquals(BMailForCcDeliveryType2.PUSH to true, created.deliveryType to created.isStatement)

        val createInit = viewModel.saveLoader.liveData.value
        viewModel.updateCardBMail(103L, created, BMailForCcCriterion2().apply {
            deliveryType = BMailForCcDeliveryType2.EMAIL
            destination = "jana@example.org"
            language = BMailForCcLanguage2.EN
        })
        idleUntil { viewModel.saveLoader.liveData.value.let { it !== createInit && it?.state == ErrorableData.State.VALUE } }
        val edit = BMailAddEditConfirmViewModel(singletons.api, DeviceIdentifier(TatraApp.instance), singletons.securityModule)
        edit.confirmEditCreditCardBMail(viewModel.saveLoader.liveData.value!!.data!!, null)
        idleUntil { edit.getCommitResult().value is NetworkData.Value }
        viewModel.reselectPayer(payer)
        idleUntil { listed().singleOrNull()?.destination == "jana@example.org" }
        assertEquals(created.bmailId, listed().single().bmailId)

        viewModel.deleteCardBMail(103L, listed().single())
        idleUntil { viewModel.removeLoader.liveData.value?.state == ErrorableData.State.VALUE }
        BMailForCcDeleteCommitProvider().commit(CommitRequest(viewModel.removeLoader.liveData.value!!.data!!.operationId), singletons.api)
        viewModel.reselectPayer(payer)
        idleUntil { listed().isEmpty() }
    }
}
