/*
 * Saves the user's application settings in two network steps. requestAppSettingsSave sends an init
 * request, and its GenericInitResult is published in settingsResult. saveAppSettings then commits
 * the operation using an OperationId from a prior init and publishes the outcome in commitResult.
 * Observers of these two LiveData fields follow the progress of each step.
 */
package sk.tb.ib.tatraandroid.settings.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.settings.service.SettingsService
import sk.tb.mobapp.settings.types.PushPreference
import sk.tb.mobapp.settings.types.SettingsBioLoginEnroll
import sk.tb.mobapp.settings.types.UpdateUserApplicationSettingsRequest
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.OperationId

class AppSettingsViewModel(
    val service: SettingsService
) : ViewModel() {
    /**
     * Both fields start as NetworkData.Null, which is the state before any request has been
     * launched.
     */
    val settingsResult: MutableLiveData<NetworkData<GenericInitResult>> = MutableLiveData(NetworkData.Null)
    val commitResult: MutableLiveData<NetworkData<Unit>> = MutableLiveData(NetworkData.Null)

    fun requestAppSettingsSave(
        settings: OnlineAppSettings,
        biometryInit: SettingsBioLoginEnroll?
    ) {
        launchRequest(settingsResult) {
            UpdateUserApplicationSettingsRequest().apply {
                // Only two outcomes are possible: pushDelayed true gives DELAYED and false gives
                // ENABLED.
                pushPreference = if (settings.pushDelayed) PushPreference.DELAYED else PushPreference.ENABLED
                balanceVisible = settings.balanceVisible
                pinAuthorizationEnabled = settings.pinAuthorizationEnabled
                // The dashboard widgets are converted with toWebModel before being sent.
                dashboardWidgets = settings.dashboardWidgets.toWebModel()
                // The biometric enrollment is passed through unchanged and may be null.
                bioEnroll = biometryInit
                appOnBackgroundAllowed = settings.appOnBackgroundAllowed
            }.let { service.updateUserApplicationSettingsInit(it) }
        }
    }

    fun saveAppSettings(initId: OperationId) {
        launchRequest(commitResult) {
            service.updateUserApplicationSettingsCommit(CommitRequest(initId))
        }
    }
}
