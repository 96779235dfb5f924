/*
 * Pairs an account balance result with a balance type. Equality and the hash both use the two
 * fields, so two instances with equal contents compare equal and hash alike.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.settings.types.AccountBalanceType

import strings.E

class AccountsWithBalanceType(val balanceResult: AccountBalanceResult, val balanceType: AccountBalanceType) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccountsWithBalanceType) return false

        if (balanceResult != other.balanceResult) return false
        if (balanceType != other.balanceType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = balanceResult.hashCode()
        // The usual 31-multiplier combination. Swapping the two fields' values gives a different
        // hash.
        result = 31 * result + balanceType.hashCode()
        return result
    }

    override fun toString(): String {
        return E.a(57690) + balanceResult + E.a(57691) + balanceType + E.a(57692)
    }

}
