/*
 * Wraps a SEPA payment id as a Serializable value whose equality, hash and toString all derive
 * from that id alone.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable
import sk.tb.mobapp.payment.types.SepaPaymentId
import strings.E

/**
 * Carries the id of the SEPA payment that is being modified.
 */
class PaymentModify(val paymentId: SepaPaymentId) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        when (other) {
            !is PaymentModify -> return false
            else -> {
                if (paymentId != other.paymentId) return false
            }
        }
        return true
    }

    /**
     * Agrees with equals, so two instances with equal ids get the same hash.
     */
    override fun hashCode(): Int = paymentId.hashCode()

    override fun toString(): String = E.a(70359) + paymentId + E.a(70360)
}
