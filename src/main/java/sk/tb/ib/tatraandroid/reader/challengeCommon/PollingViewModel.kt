package sk.tb.ib.tatraandroid.reader.challengeCommon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse

/**
 * Asks the server about an authorization that the user confirms elsewhere, again and again, until
 * it reaches one of the final statuses or polling is stopped.
 */
abstract class PollingViewModel : ViewModel() {

    private val _pollingResult = MutableLiveData<PollingResult>()
    val pollingResult: LiveData<PollingResult> get() = _pollingResult

    private var pollingJob: Job? = null

    abstract fun getFinalStatuses(): List<OnlineAuthorizationStatus>

    abstract fun verifyAuthorization(): VerifyOnlineAuthResponse

    abstract fun cancelPolling()

    /**
     * Starts polling unless it runs already; a failed request ends it with a Failure.
     */
    fun startPolling() {
        if (pollingJob?.isActive == true) return
        pollingJob = viewModelScope.launch {
            try {
                while (isActive) {
                    val status = withContext(Dispatchers.IO) { verifyAuthorization() }.status
                    if (status != null && status in getFinalStatuses()) {
                        _pollingResult.value = PollingResult.Success(status)
                        break
                    }
                    delay(POLLING_INTERVAL_MS)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _pollingResult.value = PollingResult.Failure(e.message ?: e.javaClass.simpleName)
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    companion object {
        private const val POLLING_INTERVAL_MS = 2000L
    }
}
