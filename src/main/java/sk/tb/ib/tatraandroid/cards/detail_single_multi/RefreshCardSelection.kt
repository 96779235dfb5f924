/*
 * Resets the settings selection, then refreshes it unless the fragment is in single-card mode,
 * where only the reset happens.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

internal class RefreshCardSelection(private val fragment: CardsFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            settingsViewModel.resetSelection()
            if (!isSingleCardMode) {
                settingsViewModel.refreshSelection()
            }
        }
    }
}
