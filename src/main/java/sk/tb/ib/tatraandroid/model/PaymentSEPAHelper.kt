package sk.tb.ib.tatraandroid.model

/**
 * The SEPA payer reference of a domestic payment, made of its symbols as the Slovak banks convert
 * them: "/VS" with the variable symbol, "/SS" with the specific one, "/KS" with the constant one,
 * each only when it is given.
 */
object PaymentSEPAHelper {

    @JvmStatic
    fun generatePayerReference(variableSymbol: String?, specificSymbol: String?, constantSymbol: String?): String =
        listOf("VS" to variableSymbol, "SS" to specificSymbol, "KS" to constantSymbol)
            .filter { !it.second.isNullOrEmpty() }
            .joinToString("") { "/" + it.first + it.second }
}
