/*
 * Drives activation by dynamic QR code: it loads init data, keeps fetching the next QR code, polls
 * the activation state and can pair the session, publishing each step as NetworkData through its
 * own LiveData. The two polling loops run on the IO dispatcher and share one job slot, so starting
 * either cancels the other. A shared pause flag stalls either loop without stopping it. Each
 * loader except pairing does nothing once its LiveData holds a Value, so restart clears them
 * before reloading.
 */
package sk.tb.ib.tatraandroid.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.postResult
import sk.tb.ib.tatraandroid.common.runSafely
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.login.service.LoginService
import sk.tb.mobapp.login.types.DynamicQrActivationCodeResponse
import sk.tb.mobapp.login.types.DynamicQrActivationState
import sk.tb.mobapp.login.types.DynamicQrActivationStateResponse
import sk.tb.mobapp.login.types.InitDynamicQrActivationRequest
import sk.tb.mobapp.login.types.InitDynamicQrActivationResponse
import sk.tb.mobapp.types.Coordinates

internal class DynamicQrCodeViewModel(
    private val loginService: LoginService,
    private val sessionService: SessionService,
) : ViewModel() {

    /**
     * Shared by both polling loops, so only one of them is ever running, and cancelActivation
     * checks it to tell whether a loop is still active.
     */
    private var activationJob: Job? = null

    val initData = MutableLiveData<NetworkData<InitDynamicQrActivationResponse>>()
    val qrCodeState = MutableLiveData<NetworkData<DynamicQrActivationCodeResponse>>()
    val activationState = MutableLiveData<NetworkData<DynamicQrActivationStateResponse>>()
    val pairingResult = MutableLiveData<NetworkData<Unit>>()

    /**
     * Read by both loops on each turn; pausing only delays the next request and neither cancels
     * the job nor resets any LiveData.
     */
    private val pollingPaused = AtomicBoolean(false)

    fun loadInitData(coordinates: Coordinates) {
        // Idempotent: nothing is requested once a value is loaded
        if (initData.value is NetworkData.Value) {
            return
        }
        postResult(initData) {
            loginService.initDynamicQrActivation(InitDynamicQrActivationRequest(coordinates))
        }
    }

    fun startQrCodeRefresh(refreshTimeMs: Int) {
        // Idempotent: nothing is requested once a value is loaded
        if (qrCodeState.value is NetworkData.Value) {
            return
        }
        activationJob?.cancel()
        activationJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Loading is posted once before the first request, not before each refresh.
                qrCodeState.postValue(NetworkData.Loading)
                var pending = true
                while (pending) {
                    // While paused, check again after a second
                    if (pollingPaused.get()) {
                        delay(1000)
                        continue
                    }
                    val response = loginService.getNextDynamicQrActivationCode()
                    qrCodeState.postValue(NetworkData.Value(response))
                    // The loop ends on the first response whose state is not PENDING, and that
                    // response is still posted first so observers see the final state; with
                    // refreshTimeMs 5000 a PENDING code is replaced about every five seconds plus
                    // request time.
                    pending = response.state == DynamicQrActivationState.PENDING
                    if (pending) {
                        delay(refreshTimeMs.toLong())
                    }
                }
            } catch (t: Throwable) {
                // Cancelling activationJob or clearing the ViewModel ends the loop without posting
                // a Failure; any other error stops the loop and is posted.
                if (t !is CancellationException) {
                    qrCodeState.postValue(NetworkData.Failure(t))
                }
            }
        }
    }

    fun startConfirmationPolling() {
        // Idempotent: nothing is requested once a value is loaded
        if (activationState.value is NetworkData.Value) {
            return
        }
        activationJob?.cancel()
        activationJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                activationState.postValue(NetworkData.Loading)
                var polling = true
                while (polling) {
                    // While paused, check again after a second
                    if (pollingPaused.get()) {
                        delay(1000)
                        continue
                    }
                    val response = loginService.getDynamicQrActivationState()
                    activationState.postValue(NetworkData.Value(response))
                    // Polling continues only with no error and a PENDING or ACCEPTED state; for
                    // example, ACCEPTED with no error waits 2 s and asks again, while any error or
                    // other state ends the loop after posting it.
                    polling = response.error == null &&
                        (response.state == DynamicQrActivationState.PENDING ||
                            response.state == DynamicQrActivationState.ACCEPTED)
                    if (polling) {
                        delay(2_000)
                    }
                }
            } catch (t: Throwable) {
                if (t !is CancellationException) {
                    activationState.postValue(NetworkData.Failure(t))
                }
            }
        }
    }

    fun startPairing(epsToken: String) {
        // Unlike the other loaders this has no guard, so each call sends a new pair request.
        postResult(pairingResult) {
            sessionService.pair(epsToken, loginIfPaired = false, setupIfNeeded = true)
        }
    }

    fun cancelActivation() {
        // The cancel request is sent only while a loop is still running, and its result is not
        // used.
        if (activationJob?.isActive == true) {
            runSafely { loginService.cancelDynamicQrCodeActivation() }
        }
    }

    /**
     * pairingResult and any running job are left untouched; only init data is reloaded here, and
     * the two loops must be started again by the caller.
     */
    fun restart(coordinates: Coordinates) {
        initData.value = NetworkData.Null
        qrCodeState.value = NetworkData.Null
        activationState.value = NetworkData.Null
        loadInitData(coordinates)
    }

    fun pausePolling() {
        pollingPaused.set(true)
    }

    fun resumePolling() {
        pollingPaused.set(false)
    }

    companion object
}
