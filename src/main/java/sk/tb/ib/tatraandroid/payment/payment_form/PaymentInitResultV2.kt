/*
 * Keeps the outcome of a payment init call together with the request, form data and choices it was
 * made from, as one Serializable value. Equality and hashing compare all seven constructor values
 * in the same order, including the private form and addressee. toString prints each of them.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.Payment2InitResponse
import strings.E

/**
 * Result of a payment init call, kept together with the request and form data it was made from.
 */
class PaymentInitResultV2(
    response: Payment2InitResponse,
    val request: Payment2InitRequest?,
    val modify: PaymentModify?,
    val enabled: Boolean,
    private val form: PaymentForm,
    private val addressee: Addressee,
    val beneficiarySaveOrUpdate: BeneficiarySaveOrUpdate?
) : Serializable {
    /**
     * Unlike the other values, this one can be reassigned. Because equals and hashCode read it,
     * reassigning it changes both.
     */
    var response: Payment2InitResponse = response

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        when (other) {
            !is PaymentInitResultV2 -> return false
            else -> {
                if (response != other.response) return false
                if (request != other.request) return false
                if (modify != other.modify) return false
                if (enabled != other.enabled) return false
                if (form != other.form) return false
                if (addressee != other.addressee) return false
                if (beneficiarySaveOrUpdate != other.beneficiarySaveOrUpdate) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds each value in with a factor of 31. A null request, modify or beneficiary action
        // adds 0.
        var result = response.hashCode()
        result = 31 * result + (request?.hashCode() ?: 0)
        result = 31 * result + (modify?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + form.hashCode()
        result = 31 * result + addressee.hashCode()
        result = 31 * result + (beneficiarySaveOrUpdate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        E.a(62724) + response + E.a(62725) + request + E.a(62726) + modify + E.a(62727) + enabled + E.a(62728) + form + E.a(62729) + addressee + E.a(62730) + beneficiarySaveOrUpdate + E.a(62731)
}
