package sk.tb.ib.tatraandroid.cards.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.card.types.settings.ChangeChildPermissionsRequest
import sk.tb.mobapp.types.GenericInitResult

/**
 * Changes the permissions of a child's card: the change starts an operation (initResult) that the
 * PIN confirms, or is done at once (commitResult).
 */
class CardPermissionsViewModel(
    private val cardId: Long,
    private val api: Api
) : ViewModel() {

    private val initData = MutableLiveData<NetworkData<GenericInitResult>>(NetworkData.Null)
    private val commitData = MutableLiveData<NetworkData<Serializable?>>(NetworkData.Null)
    private var request: ChangeChildPermissionsRequest? = null
    private var storedInitResult: GenericInitResult? = null

    fun initResult(): LiveData<NetworkData<GenericInitResult>> = initData

    fun commitResult(): LiveData<NetworkData<Serializable?>> = commitData

    fun storeInitResult(initResult: GenericInitResult) {
        storedInitResult = initResult
    }

    fun changePermissions(oneTimeTokenAvailable: Boolean, showFullPanAvailable: Boolean) {
        request = ChangeChildPermissionsRequest().apply {
            cardId = this@CardPermissionsViewModel.cardId
            isOneTimeTokenAvailable = oneTimeTokenAvailable
            isShowFullPanAvailable = showFullPanAvailable
        }
        val change = request!!
        launchInto(initData) { api.getCardService().initChangeChildPermissions(change) }
    }

    /** The permissions asked for, for the analytics event of the change. */
    fun analyticsParams(): Map<String, Any?> = mapOf(
        "one_time_token" to request?.isOneTimeTokenAvailable,
        "show_full_pan" to request?.isShowFullPanAvailable
    )
}
