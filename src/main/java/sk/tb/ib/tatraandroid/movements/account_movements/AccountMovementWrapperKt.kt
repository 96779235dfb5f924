/*
 * Extension helpers that read amount, currency and payment symbols off account movements and
 * convert address prefills into two address types. For credit-transfer and foreign movements, the
 * original amount and original currency are used only when both are present, so the two results
 * always come from the same pair. paymentSymbols chooses domestic symbols or an end-to-end
 * reference according to the movement type and which symbols are filled.
 */
@file:JvmName("AccountMovementWrapperKt")

package sk.tb.ib.tatraandroid.movements.account_movements

import android.text.TextUtils
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.payment.payment_form.defaultCurrency
import sk.tb.mobapp.payee.type.BeneficiaryAddress
import sk.tb.mobapp.payee.type.Country
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.payment.types.SepaPaymentSymbols
import sk.tb.mobapp.payment2.types.Payment2BeneficiaryAddressPrefill
import sk.tb.mobapp.payment2.types.Payment2Country
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.types.common.movements.AccountMovement
import sk.tb.mobapp.types.common.movements.AccountMovementCreditTransfer
import sk.tb.mobapp.types.common.movements.AccountMovementDirectDebit
import sk.tb.mobapp.types.common.movements.AccountMovementDomestic
import sk.tb.mobapp.types.common.movements.AccountMovementForeign
import sk.tb.mobapp.types.common.movements.BeneficiaryAddressPrefill

/**
 * For example, a foreign movement with originalAmount 100, originalcurrency USD and amount 92.50
 * gives 100. With originalcurrency null it gives 92.50, and a null originalAmount also falls back
 * to amount.
 */
fun AccountMovement.resolveAmount(): BigDecimal? = when (this) {
    is AccountMovementCreditTransfer -> originalAmount.takeIf { originalCurrency != null } ?: amount
    is AccountMovementForeign -> originalAmount.takeIf { originalcurrency != null } ?: amount
    else -> amount
}

/**
 * Mirrors resolveAmount: the original currency is used only together with an original amount. Only
 * the else branch falls back to the default currency code, so credit-transfer and foreign
 * movements can still return null.
 */
fun AccountMovement.resolveCurrency(): String? = when (this) {
    is AccountMovementCreditTransfer -> originalCurrency.takeIf { originalAmount != null } ?: currency
    is AccountMovementForeign -> originalcurrency.takeIf { originalAmount != null } ?: currency
    else -> currency ?: defaultCurrency.currencyCode
}

/**
 * Domestic movements get constant, variable and specific symbols, direct debits get the end-to-end
 * reference, and any other type gives null.
 */
fun AccountMovement.paymentSymbols(): SepaPaymentSymbols? = when (this) {
    is AccountMovementDomestic -> DomesticPaymentSymbols().also {
        it.constantSymbol = cs
        it.variableSymbol = vs
        it.specificSymbol = ss
    }
    is AccountMovementCreditTransfer -> when {
        // TextUtils.isEmpty treats null and "" alike, so a credit transfer with none of the three
        // symbols falls back to its end-to-end reference. If any one symbol is present, domestic
        // symbols are built and the missing ones are copied as they are.
        TextUtils.isEmpty(cs) && TextUtils.isEmpty(ss) && TextUtils.isEmpty(vs) -> ReferenceE2E(e2eReference)
        else -> DomesticPaymentSymbols().also {
            it.constantSymbol = cs
            it.variableSymbol = vs
            it.specificSymbol = ss
        }
    }
    is AccountMovementDirectDebit -> ReferenceE2E(e2eReference)
    else -> null
}

fun AccountMovement.wrap(
    skin: ApplicationSkin,
    data: NetworkData<*>?
) = AccountMovementWrapper(this, skin, data)

/**
 * Copies street, city and post code (as zip) into a new BeneficiaryAddress, with a Country built
 * from the prefill's country code and name.
 */
fun BeneficiaryAddressPrefill.toBeneficiaryAddress() = BeneficiaryAddress().also {
    it.setBeneficiaryStreet(street)
    it.setBeneficiaryCity(city)
    it.setBeneficiaryZip(postCode)
    it.setBeneficiaryCountry(
        Country().also { gc ->
            gc.setCode(country.countryCode)
            gc.setName(country.countryName)
        }
    )
}

/**
 * Applies the same field mapping as toBeneficiaryAddress, into the Payment2 prefill and country
 * types.
 */
fun BeneficiaryAddressPrefill.toPayment2Prefill() = Payment2BeneficiaryAddressPrefill().also {
    it.setStreet(street)
    it.setCity(city)
    it.setPostCode(postCode)
    it.setCountry(Payment2Country().also { c ->
        c.setCountryCode(country.countryCode)
        c.setCountryName(country.countryName)
    })
}
