/*
 * Backs the skin swap screen with two LiveData streams, both starting at Null: skinInfoLiveData
 * holds the variant data loaded for a skin, and swapResultLiveData holds the skin once a swap
 * succeeds. swapSkin either finishes onboarding with the selected skin or runs the settings update
 * as an init call followed by a commit of the returned operation id. Each network step runs on the
 * IO dispatcher and returns a NetworkData instead of throwing. The skin is saved to the data store
 * before the success value is published.
 */
package sk.tb.ib.tatraandroid.settings.skin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.launchLoad
import sk.tb.ib.tatraandroid.common.loading
import sk.tb.ib.tatraandroid.common.toFailure
import sk.tb.ib.tatraandroid.common.wrapValue
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.onboarding.service.OnboardingService
import sk.tb.mobapp.onboarding.types.OnboardingFinishProcessRequest
import sk.tb.mobapp.settings.service.SettingsService
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.SwapSkinData
import sk.tb.mobapp.settings.types.UpdateUserApplicationSettingsRequest
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.GenericInitResult

internal class SkinSwapViewModel(
    private val settingsService: SettingsService,
    private val onboardingService: OnboardingService,
    private val dataStore: AppDataStore
) : ViewModel() {
    val skinInfoLiveData = MutableLiveData<NetworkData<SwapSkinData>>(NetworkData.Null)
    val swapResultLiveData = MutableLiveData<NetworkData<ApplicationSkin>>(NetworkData.Null)

    /**
     * Second phase: commits the operation opened by initSkinSwap; success carries only Unit.
     */
    private suspend fun commitSkinSwap(result: GenericInitResult) = withContext(Dispatchers.IO) {
        try {
            settingsService.updateUserApplicationSettingsCommit(CommitRequest(result.operationId))
            Unit.wrapValue()
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * First phase: sends a settings request with only the skin set and wraps the init result,
     * whose operationId the commit needs.
     */
    private suspend fun initSkinSwap(newSkin: ApplicationSkin) = withContext(Dispatchers.IO) {
        try {
            val request = UpdateUserApplicationSettingsRequest()
            request.applicationSkin = newSkin
            settingsService.updateUserApplicationSettingsInit(request).wrapValue()
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * Onboarding path: a single call finishes the process with the selected skin, with no init or
     * commit.
     */
    private suspend fun finishOnboardingSkin(newSkin: ApplicationSkin) = withContext(Dispatchers.IO) {
        try {
            val request = OnboardingFinishProcessRequest()
            request.selectedSkin = newSkin
            onboardingService.finishProcess(request)
            Unit.wrapValue()
        } catch (e: Exception) {
            e.toFailure()
        }
    }

    /**
     * launchLoad receives the LiveData to publish into; the activity calls this when it observes
     * Null and on retry.
     */
    fun loadSwapSkinInfo(newSkin: ApplicationSkin) {
        launchLoad(skinInfoLiveData) {
            settingsService.getSwapSkinData(newSkin)
        }
    }

    fun swapSkin(newSkin: ApplicationSkin, finishOnboarding: Boolean) {
        // Ignores calls while a swap is running; for example, a second confirm tap during the
        // commit starts nothing.
        if (swapResultLiveData.value.isLoading()) {
            return
        }

        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the LiveData is set directly; the
            // network helpers switch to IO themselves.
            swapResultLiveData.value = loading<ApplicationSkin>()

            if (finishOnboarding) {
                val oboResult = finishOnboardingSkin(newSkin)
                // Maps the Unit result to the new skin so observers learn which skin to apply.
                swapResultLiveData.value = when (oboResult) {
                    is NetworkData.Value -> {
                        dataStore.saveApplicationSkin(newSkin)
                        NetworkData.Value(newSkin)
                    }
                    is NetworkData.Failure -> NetworkData.Failure(oboResult.throwable)
                    is NetworkData.Null -> NetworkData.Null
                    is NetworkData.Loading -> NetworkData.Loading
                }
            } else {
                val initResult = initSkinSwap(newSkin)
                // Only a Value holds the operation id the commit needs; any other result ends the
                // swap here.
                if (initResult is NetworkData.Value) {
                    val commitResult = commitSkinSwap(initResult.value)
                    swapResultLiveData.value = when (commitResult) {
                        is NetworkData.Value -> {
                            dataStore.saveApplicationSkin(newSkin)
                            NetworkData.Value(newSkin)
                        }
                        is NetworkData.Failure -> NetworkData.Failure(commitResult.throwable)
                        is NetworkData.Null -> NetworkData.Null
                        is NetworkData.Loading -> NetworkData.Loading
                    }
                } else {
                    // Failure, Null and Loading carry no value and are passed on unchanged
                    @Suppress("UNCHECKED_CAST")
                    swapResultLiveData.value = initResult as NetworkData<ApplicationSkin>
                }
            }
        }
    }
}
