/*
 * Common supertype for bank details entered manually or chosen from a picker.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

sealed class BankDetailsFormData : Serializable
