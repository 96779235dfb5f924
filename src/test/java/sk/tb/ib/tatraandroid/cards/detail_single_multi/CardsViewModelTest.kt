package sk.tb.ib.tatraandroid.cards.detail_single_multi

import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.card.types.detail.MyDoctorScreenType
import sk.tb.mobapp.creditcard2.types.GooglePayRequest
import sk.tb.mobapp.types.forms.actions.Navigate
import sk.tb.mobapp.types.forms.actions.ShowAlert
import sk.tb.mobapp.types.forms.actions.SubmitForm
import sk.tb.mobapp.types.forms.controls.Button
import sk.tb.mobapp.types.forms.controls.TextField
import sk.tb.mobapp.types.forms.screens.Form
import sk.tb.mobapp.types.forms.screens.InfoScreen
import sk.tb.mobapp.types.InitResult
import stub.bankserver.BankServer

/** The card detail's actions, as its screen runs them through the view model, against the bank. */
@RunWith(RobolectricTestRunner::class)
class CardsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons
    private val cards = singletons.api.getCardService()
    private lateinit var viewModel: CardsViewModel

    @Before
    fun login() {
        singletons.pairOn(bank)
        viewModel = CardsViewModel(cards, singletons.appDataStore, singletons.eventBus, TatraApp.instance)
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun card(id: Long) = cards.getDetail(CardDetailRequest().apply { this.id = id }).detail

    private fun shown(data: androidx.lifecycle.LiveData<Any>) = (data.value as NetworkData.Value<*>).value

    /** Refreshing a card whose detail was not loaded yet loads it. */
    @Test
    fun aRefreshLoadsADetailNotLoadedYet() {
        viewModel.refreshCardDetail(104)
        idleUntil { viewModel.getCardDetailData(104).value is NetworkData.Value<*> }

        assertEquals(104L, (shown(viewModel.getCardDetailData(104)) as CardWrapper).cardId)
    }

    /** Blocking a card from its detail (init and commit at once) leaves it blocked at the bank. */
    @Test
    fun anActiveCardIsBlocked() {
        val block = viewModel.blockCard(101)
        idleUntil { block.isCompleted }

        assertTrue(block.isCompleted)
        assertEquals("BLOCKED", card(101).state)
    }

    /**
     * A new card is activated (the init's operation committed), then renamed the same way: the
     * bank holds it active under its new name.
     */
    @Test
    fun anInactiveCardIsActivatedAndRenamed() {
        viewModel.activateCardInit(102)
        idleUntil { viewModel.getActivateInitData(102).value is NetworkData.Value<*> }
        val activation = (viewModel.getActivateInitData(102).value as NetworkData.Value<*>).value as InitResult
        val activate = viewModel.activateCardCommit(activation.operationId, 102)
        idleUntil { activate.isCompleted }
        viewModel.changeNameInit("Travel", 102)
        idleUntil { viewModel.getRenameInitData(102).value is NetworkData.Value<*> }
        val rename = (viewModel.getRenameInitData(102).value as NetworkData.Value<*>).value as InitResult
        val commit = viewModel.changeNameCommit(rename.operationId, 102)
        idleUntil { commit.isCompleted }

        assertEquals("ACTIVE", card(102).state)
        assertEquals("Travel", card(102).nickName)
    }

    /**
     * A card with the health service allows its screens in its detail, and each opens the bank's
     * screen of that service; a card without the service is refused.
     */
    @Test
    fun aCardsHealthServiceScreenOpens() {
        viewModel.loadMyDoctorAction(103, MyDoctorScreenType.DOCTOR_ON_PHONE)
        idleUntil { viewModel.myDoctorAction.value is NetworkData.Value<*> }
        val screen = (shown(viewModel.myDoctorAction) as Navigate).screen as InfoScreen
        viewModel.loadMyDoctorAction(101, MyDoctorScreenType.DOCTOR_ON_PHONE)
        idleUntil { viewModel.myDoctorAction.value is NetworkData.Failure<*> }

        assertTrue(card(103).myDoctorWidgetFlags.isDoctorOnPhoneAllowed)
        assertEquals("Doctor on the phone", screen.title)
        assertEquals("+421 2 0000 2000, any day", screen.text.last().value.value)
    }

    /** A card's replacement is a new card of its kind on its way, inactive; the card is not replaced twice. */
    @Test
    fun aCardIsReplacedOnce() {
        viewModel.loadReplaceCardAction(101)
        idleUntil { viewModel.replaceCardAction.value is NetworkData.Value<*> }
        val message = (shown(viewModel.replaceCardAction) as ShowAlert).message
        viewModel.loadReplaceCardAction(101)
        idleUntil { viewModel.replaceCardAction.value is NetworkData.Failure<*> }

        val replacement = cards.cards.cards.last()
        assertEquals("The card ${replacement.maskedCardNumber} replaces 4405 **** **** 1234 and is on its way; activate it once it arrives", message)
        assertEquals(listOf("Visa Debit", "INACTIVE"), card(replacement.cardId).let { listOf(it.cardTypeName, it.state) })
    }

    /** The card's delivery address opens the bank's form; submitted (as the form screen submits it), the card goes there. */
    @Test
    fun aCardsDeliveryAddressIsSetByTheBanksForm() {
        viewModel.changeAddress(102)
        idleUntil { viewModel.getAddressChangeData(102).value is NetworkData.Value<*> }
        val form = (shown(viewModel.getAddressChangeData(102)) as Navigate).screen as Form
        val field = form.controls.filterIsInstance<TextField>().single()
        val submit = form.controls.filterIsInstance<Button>().single().action as SubmitForm

        singletons.api.getGenericFormService().submitForm(submit.target, mapOf(field.id to "Hlavna 1, 811 01 Bratislava"))

        assertEquals("Hlavna 1, 811 01 Bratislava", card(102).deliveryAddress)
    }

    /**
     * The bank's data that adds a card to Google Pay (asked by the view model once the device's
     * wallet, none here, gives its ids) carries an active card for that wallet and device, and no
     * inactive card.
     */
    @Test
    fun theBanksDataAddsAnActiveCardToAWallet() {
        fun data(id: Long) = cards.getDataForGooglePay(GooglePayRequest().apply {
            cardId = id
            walletId = "wallet-1"
            deviceId = "device-1"
        })

        val active = data(101)

        assertEquals("101|4405 **** **** 1234|JANA NOVAKOVA|2028-09|wallet-1|device-1", String(Base64.getDecoder().decode(active.opc)))
        assertEquals("JANA NOVAKOVA", active.userAddress.name)
        assertTrue(runCatching { data(102) }.isFailure)
    }
}
