/*
 * Keeps the home-tab choice being edited and compares it with the stored one. Saving first sends
 * the chosen menu button to the settings service, then fetches the user settings again and writes
 * them to the data store. The whole save is wrapped in launchWithState, which reports into
 * savingState.
 */
package sk.tb.ib.tatraandroid.dashboardconfig

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.launchWithState
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.hasValue
import sk.tb.mobapp.settings.service.SettingsService
import sk.tb.mobapp.settings.types.UserSettingsOptions
import sk.tb.mobapp.settings.types.masettings.SaveCustomMenuButtonRequest

class EditHomeTabViewModel(
    private val dataStore: AppDataStore,
    private val settingsService: SettingsService,
    private val bioLoginKeyId: Int?
) : ViewModel() {

    /**
     * This is a snapshot taken at construction. Property initializers run before the init block
     * below, so this value is read before any migration.
     */
    val selectedTab = MutableLiveData(dataStore.customHomeTab().value)
    val savingState = MutableLiveData<LoadingState>()

    init {
        // Migration runs only when a cached custom menu button is present.
        if (dataStore.customMenuButtonCached.hasValue()) {
            dataStore.migrateCustomMenuButton()
        }
    }

    fun hasChanges(): Boolean {
        return dataStore.customHomeTab().value != selectedTab.value
    }

    fun saveCustomTab(tab: CustomHomeTab) {
        launchWithState(savingState) {
            settingsService.saveCustomMenuButton(SaveCustomMenuButtonRequest().apply {
                customMenuButton = tab.menuButton
            })

            // The request carries bioLoginKeyId, and !! throws NullPointerException if the service
            // returns null.
            val newSettings = settingsService.getUserSettingsWithOptions(
                UserSettingsOptions().apply {
                    bioLoginKeyId = this@EditHomeTabViewModel.bioLoginKeyId
                }
            )!!
            // With force = true the freshly fetched settings are written even if the store already
            // holds settings.
            dataStore.updateUserSettings(newSettings, force = true)
        }
    }
}
