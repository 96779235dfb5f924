package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

import sk.tb.mobapp.payment2.types.Payment2Country

/**
 * Manual entry, where name and country may be left empty.
 */
data class BankDetailsFormManualData(
    val bic: String,
    val accountNumber: String,
    val name: String?,
    val country: Payment2Country?
) : BankDetailsFormData(), Serializable
