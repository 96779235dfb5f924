package sk.tb.ib.tatraandroid.beneficiary.edit

import android.os.Bundle
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.beneficiary.list.BeneficiaryListViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

/**
 * A beneficiary saved (created or edited: the two flows of BeneficiaryEditViewModel.save), through
 * the payee service that the create screen hands its view model (BeneficiaryCreateEditActivity:
 * `api.getPayeeService()`); the view model itself is not made here, as its form model
 * (BeneficiaryUiModel) parses a hidden number when it is built.
 */
@RunWith(RobolectricTestRunner::class)
class BeneficiarySaveTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A beneficiary created (init, then commit of its operation) gets its own id and is listed on
     * the beneficiaries screen with the saved ones.
     */
    @Test
    fun aCreatedBeneficiaryIsListed() {
        singletons.pairOn(bank)
        val payees = singletons.api.getPayeeService()
        val init = payees.createPayeeInit(Payee().apply {
            payeeNickname = "Plumber"
            payeeAccount = "SK3112000000198742637541"
            beneficiaryName = "Jan Kovac"
        })
        val id = payees.createPayeeCommit(CommitRequest(init.operationId)).payeeId

        val list = BeneficiaryListViewModel(singletons.appDataStore)
        list.combinedItems.observeForever { }
        list.searchQuery.value = ""
        idleUntil { (list.combinedItems.value as? NetworkData.Value)?.value?.size == 2 }

        val listed = (list.combinedItems.value as NetworkData.Value).value!!
        assertEquals(listOf("Landlord", "Plumber"), listed.map { it.payeeNickname })
        assertEquals(id, listed.last().id)
    }

    /**
     * A beneficiary edited (init, then commit) keeps its id and is listed under its new nickname.
     */
    @Test
    fun anEditedBeneficiaryIsListedUnderItsNewNickname() {
        singletons.pairOn(bank)
        val payees = singletons.api.getPayeeService()
        val landlord = payees.getPayees().payees.single()
        landlord.payeeNickname = "Flat owner"
        val init = payees.modifyPayeeInit(landlord)
        assertEquals(landlord.id, payees.modifyPayeeCommit(CommitRequest(init.operationId)).payeeId)

        val list = BeneficiaryListViewModel(singletons.appDataStore)
        list.combinedItems.observeForever { }
        list.searchQuery.value = ""
        idleUntil { (list.combinedItems.value as? NetworkData.Value)?.value != null }

        assertEquals(listOf("Flat owner"), (list.combinedItems.value as NetworkData.Value).value!!.map { it.payeeNickname })
    }

    /**
     * A screen rotated while the saved beneficiary's result sheet shows, in the order of API 26
     * and 27 (its state saved before it stops), comes back without the sheet, whose close action
     * is gone, and without a crash.
     */
    @Test
    fun aRotatedScreenComesBackWithoutTheResultSheet() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
        screen.get().showBottomSheet(BeneficiaryResultBottomSheetFragment("Saved", "Plumber is saved") { })
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle()
        screen.pause().saveInstanceState(state).stop().destroy()

        val restored = Robolectric.buildActivity(AboutActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(restored.supportFragmentManager.fragments.none { it is BeneficiaryResultBottomSheetFragment })
    }
}
