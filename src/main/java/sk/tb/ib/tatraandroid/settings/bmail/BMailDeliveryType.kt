/*
 * Lists the BMail delivery channels used by the settings screens and translates each one to the
 * matching account or credit-card API type. labelRes gives the string resource shown for the
 * channel. BMailCommon uses isEmailBased to decide whether the destination is displayed as an
 * e-mail address.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeliveryType
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeliveryType2

enum class BMailDeliveryType {
    EMAIL,
    EMAIL_PGP,
    EMAIL_SMIME,
    SMS,
    PUSH;

    fun toAccountDeliveryType(): BMailForAccountDeliveryType = when (this) {
        EMAIL -> BMailForAccountDeliveryType.EMAIL
        EMAIL_PGP -> BMailForAccountDeliveryType.EMAIL_PGP
        EMAIL_SMIME -> BMailForAccountDeliveryType.EMAIL_PGP
        SMS -> BMailForAccountDeliveryType.SMS
        PUSH -> BMailForAccountDeliveryType.PUSH
    }

    /**
     * Maps each value one-to-one onto the credit-card type of the same name.
     */
    fun toCcDeliveryType(): BMailForCcDeliveryType2 = when (this) {
        EMAIL -> BMailForCcDeliveryType2.EMAIL
        EMAIL_PGP -> BMailForCcDeliveryType2.EMAIL_PGP
        EMAIL_SMIME -> BMailForCcDeliveryType2.EMAIL_SMIME
        SMS -> BMailForCcDeliveryType2.SMS
        PUSH -> BMailForCcDeliveryType2.PUSH
    }

    /**
     * Yields an Int string resource id, which BMailCommon passes straight to TextView.setText.
     */
    val labelRes
        get() = when (this) {
            EMAIL -> R.string.email
            EMAIL_PGP -> R.string.email_pgp
            EMAIL_SMIME -> R.string.email_smime
            SMS -> R.string.sms
            PUSH -> R.string.push
        }

    /**
     * True for the three e-mail variants, so an S/MIME or PGP channel still shows its destination
     * in the e-mail row.
     */
    val isEmailBased get() = this == EMAIL || this == EMAIL_PGP || this == EMAIL_SMIME

    val isPush get() = this == PUSH
}
