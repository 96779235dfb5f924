package sk.tb.ib.tatraandroid.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.postResult
import sk.tb.ib.tatraandroid.securitymodule.PINContext
import sk.tb.ib.tatraandroid.session.SessionService

/**
 * The last step of a device's pairing: the PIN that the user chose is submitted. The screen calls
 * onViewCreated and onDestroy with its view's life; pinResult tells how the submission ended.
 */
abstract class PairingViewModel(protected val sessionService: SessionService) : AbstractViewModel() {

    val pinResult = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    override fun onViewCreated(v: View) {}

    open fun onDestroy() {}

    protected fun submitPin(pin: PINContext) {
        postResult(pinResult) { sessionService.registerPin(pin) }
    }
}
