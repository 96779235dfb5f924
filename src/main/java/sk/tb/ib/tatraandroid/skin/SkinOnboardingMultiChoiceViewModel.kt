package sk.tb.ib.tatraandroid.skin

import androidx.lifecycle.MutableLiveData
import sk.tb.mobapp.onboarding.service.OnboardingService
import sk.tb.mobapp.onboarding.types.OnboardingOption

/**
 * View model holding multi-select onboarding items
 */
class SkinOnboardingMultiChoiceViewModel(
    service: OnboardingService
) : SkinOnboardingViewModel(service) {

    /**
     * All selectable items
     */
    val items = MutableLiveData<List<SkinOnboardingMultiSelectItem>>()

    /**
     * Update options list
     *
     * @param options new list of options
     */
    fun setOptions(options: List<OnboardingOption>) {
        // Every item starts unselected, so replacing the options drops any earlier selection.
        items.setValue(options.map { SkinOnboardingMultiSelectItem(it, false) })
    }

    /**
     * Toggle selection of an item
     *
     * @param code of the corresponding item
     */
    fun toggleSelection(code: String) {
        items.setValue(
            items.value?.map {
                // Items are immutable, so a toggled item is rebuilt. Every item sharing the code
                // flips. Before setOptions the list is null and stays null.
                if (it.option.code == code) {
                    SkinOnboardingMultiSelectItem(it.option, !it.selected)
                } else {
                    it
                }
            }
        )
    }
}
