/*
 * Models the four ways a SWIFT beneficiary's bank can be identified, and every way carries the
 * IBAN. Each variant is @Parcelize, so the choice can be written to an Android Parcel.
 * toBankDetailsFormData turns a choice into the payment form's bank-details data. A picked country
 * and bank become picker data, and a manual address becomes manual data. Keyboard and BIC-by-IBAN
 * choices give null.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.ib.tatraandroid.payment.payment_form.BankDetailsFormData
import sk.tb.ib.tatraandroid.payment.payment_form.BankDetailsFormManualData
import sk.tb.ib.tatraandroid.payment.payment_form.BankDetailsFormPickerData
import sk.tb.ib.tatraandroid.payment.payment_form.SwiftAddress
import sk.tb.mobapp.payment2.types.Payment2Bank
import sk.tb.mobapp.payment2.types.Payment2Country
import strings.E

sealed class SwiftBenefInput: Parcelable {
    /**
     * Every variant supplies the IBAN, so callers can read it without checking which variant they
     * hold.
     */
    abstract val iban: String

    @Parcelize
    data class BicByIban(override val iban: String, val bic: String, val bankName: String) : SwiftBenefInput() {
        override fun toString(): String {
            return E.a(61972) + iban + E.a(61973) + bic + E.a(61974) + bankName + E.a(61975)
        }
    }

    @Parcelize
    data class Keyboard(override val iban: String) : SwiftBenefInput() {
        override fun toString(): String {
            return E.a(22081) + iban + E.a(22082)
        }
    }

    @Parcelize
    data class PickedList(override val iban: String, val country: Payment2Country, val bank: Payment2Bank) :
        SwiftBenefInput() {
        override fun toString(): String {
            return E.a(50728) + iban + E.a(50729) + country + E.a(50730) + bank + E.a(50731)
        }
    }

    @Parcelize
    data class PickedManually(override val iban: String, val address: SwiftAddress) : SwiftBenefInput() {
        override fun toString(): String {
            return E.a(68472) + iban + E.a(68473) + address + E.a(68474)
        }
    }

    fun toBankDetailsFormData(): BankDetailsFormData? {
        // The when covers all sealed subclasses without an else, so a new variant will not compile
        // until it is mapped here.
        return when (this) {
            is Keyboard -> null
            is BicByIban -> null
            is PickedList -> BankDetailsFormPickerData(
                country = this.country,
                bank = this.bank,
            )

            is PickedManually -> BankDetailsFormManualData(
                name = this.address.name,
                street = this.address.street,
                city = this.address.city,
                country = this.address.country,
            )
        }
    }
}
