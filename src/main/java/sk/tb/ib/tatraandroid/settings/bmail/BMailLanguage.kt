/*
 * Lists the app-side notification languages and maps each one to the account enum, the card
 * service enum and a display label. Every when is exhaustive, so adding a constant forces all
 * three mappings to be extended.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountLanguage
import sk.tb.mobapp.bmailForCc2.types.BMailForCcLanguage2

enum class BMailLanguage {
    SK,
    EN,
    DE;

    fun toAccountLanguage(): BMailForAccountLanguage {
        return when (this) {
            SK -> BMailForAccountLanguage.SK
            EN -> BMailForAccountLanguage.EN
            DE -> BMailForAccountLanguage.DE
        }
    }

    fun toCcLanguage(): BMailForCcLanguage2 {
        return when (this) {
            SK -> BMailForCcLanguage2.SK
            EN -> BMailForCcLanguage2.EN
            DE -> BMailForCcLanguage2.DE
        }
    }

    val labelResId: Int
        get() = when (this) {
            SK -> R.string.bmail_language_sk
            EN -> R.string.bmail_language_en
            DE -> R.string.bmail_language_de
        }
}
