package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

import sk.tb.mobapp.payment2.types.Payment2Country

/**
 * Manual entry of a bank: name and street, and optionally city, country and BIC.
 */
data class BankDetailsFormManualData(
    val name: String,
    val street: String,
    val city: String?,
    val country: Payment2Country?,
    val bic: String? = null,
) : BankDetailsFormData(), Serializable
