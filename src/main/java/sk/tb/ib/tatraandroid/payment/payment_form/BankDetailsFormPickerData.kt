/*
 * Bank details chosen through a picker: a country together with a selected bank.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

import sk.tb.mobapp.payment2.types.Payment2Bank
import sk.tb.mobapp.payment2.types.Payment2Country

data class BankDetailsFormPickerData(
    val country: Payment2Country,
    val bank: Payment2Bank,
) : BankDetailsFormData(), Serializable
