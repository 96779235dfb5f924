package sk.tb.ib.tatraandroid.payment

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.payment.types.SepaPaymentSymbols
import sk.tb.mobapp.types.common.movements.Iban

/**
 * A payment request: the account to be paid to and what the payer is asked to fill in.
 */
@Parcelize
data class PaymentRequestData(
    val iban: Iban?,
    val amount: BigDecimal? = null,
    val dueDate: Date? = null,
    val symbols: SepaPaymentSymbols? = null,
    val message: String? = null,
) : Parcelable
