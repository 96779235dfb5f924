/*
 * Reads the user settings flag for showing inactive credit cards, which may be null.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.mobapp.settings.types.UserSettings

internal object ShowingInactiveCards : (UserSettings) -> Boolean? {
    override fun invoke(settings: UserSettings): Boolean? = settings.isShowingInactiveCreditCards
}
