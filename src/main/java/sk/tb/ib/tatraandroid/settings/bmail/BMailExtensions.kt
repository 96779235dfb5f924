/*
 * Converts between the app's BMail types and two generated service type families, one for accounts
 * and one for credit cards. The criterion helpers narrow a possibly null item to one subtype. The
 * delivery and language mappers are exhaustive whens, and currentLanguage picks a default language
 * from the app settings.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeliveryType
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountLanguage
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCriterion2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeliveryType2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcLanguage2

/**
 * Returns null for a null item and also for a credit-card item, so callers need not check the
 * subtype first.
 */
fun BMailItem?.toAccountCriterion(): BMailForAccountCriterion? {
    return (this as? BMailAccountItem)?.criterion
}

fun BMailItem?.toCreditCardCriterion(): BMailForCcCriterion2? {
    return (this as? BMailCreditCardItem)?.criterion
}

/**
 * Only SK or EN can come out: any non-Slovak app language falls back to EN, and DE is never chosen
 * here.
 */
fun currentLanguage(): BMailLanguage {
    return if (TatraApp.app().component().languageSettings().isSlovak()) {
        BMailLanguage.SK
    } else {
        BMailLanguage.EN
    }
}

fun BMailForAccountDeliveryType.toAccountDeliveryType(): BMailDeliveryType {
    return when (this) {
        BMailForAccountDeliveryType.EMAIL -> BMailDeliveryType.EMAIL
        BMailForAccountDeliveryType.EMAIL_PGP -> BMailDeliveryType.EMAIL_PGP
        BMailForAccountDeliveryType.SMS -> BMailDeliveryType.SMS
        BMailForAccountDeliveryType.PUSH -> BMailDeliveryType.PUSH
    }
}

/**
 * Unlike the account mapping, card delivery also has EMAIL_SMIME, so only this path can yield that
 * value.
 */
fun BMailForCcDeliveryType2.toCcDeliveryType(): BMailDeliveryType {
    return when (this) {
        BMailForCcDeliveryType2.EMAIL -> BMailDeliveryType.EMAIL
        BMailForCcDeliveryType2.EMAIL_PGP -> BMailDeliveryType.EMAIL_PGP
        BMailForCcDeliveryType2.EMAIL_SMIME -> BMailDeliveryType.EMAIL_SMIME
        BMailForCcDeliveryType2.SMS -> BMailDeliveryType.SMS
        BMailForCcDeliveryType2.PUSH -> BMailDeliveryType.PUSH
    }
}

fun BMailForAccountLanguage.accountToBMailLanguage(): BMailLanguage {
    return when (this) {
        BMailForAccountLanguage.SK -> BMailLanguage.SK
        BMailForAccountLanguage.EN -> BMailLanguage.EN
        BMailForAccountLanguage.DE -> BMailLanguage.DE
    }
}

fun BMailForCcLanguage2.ccToBMailLanguage(): BMailLanguage {
    return when (this) {
        BMailForCcLanguage2.SK -> BMailLanguage.SK
        BMailForCcLanguage2.EN -> BMailLanguage.EN
        BMailForCcLanguage2.DE -> BMailLanguage.DE
    }
}
