/*
 * Identifies a movement list by the account balance it belongs to and the filter applied to it.
 * Equality and hash both use these two fields, so it can serve as a map or set key.
 */
package sk.tb.ib.tatraandroid.movements

import java.io.Serializable
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountMovementFilter
import strings.E

/**
 * Java serialization of an instance also serializes balance and filter, so both values must be
 * serializable at runtime.
 */
class MovementsKey(
    val balance: AccountBalanceBase,
    val filter: AccountMovementFilter
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovementsKey) return false
        if (balance != other.balance) return false
        if (filter != other.filter) return false

        return true
    }

    /**
     * The hash is 31 times the balance hash plus the filter hash; for example, hashes 2 and 5 give
     * 67.
     */
    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + filter.hashCode()
        return result
    }

    override fun toString(): String {
        return E.a(4347) + balance + E.a(4348) + filter + E.a(4349)
    }
}
