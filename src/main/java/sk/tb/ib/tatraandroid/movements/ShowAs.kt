/*
 * Tells a movement list either to show one given account or to let the user pick an account.
 */
package sk.tb.ib.tatraandroid.movements

import java.io.Serializable
import sk.tb.mobapp.account.types.AccountBalanceBase
import strings.E

sealed class ShowAs : Serializable {
    class SingleAccount(
        private val balance: AccountBalanceBase
    ) : ShowAs() {
        /**
         * Exposes the private balance read-only; equality and hash use only the balance.
         */
        val getBalance: AccountBalanceBase
            get() = balance

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleAccount) return false
            if (balance != other.balance) return false

            return true
        }

        override fun hashCode(): Int {
            return balance.hashCode()
        }

        override fun toString(): String {
            return E.a(54414) + balance + E.a(54415)
        }
    }

    /**
     * Carries no data. A deserialized copy of a serializable object need not be the same instance,
     * so test for it with is rather than ===.
     */
    object AccountPicker : ShowAs()
}
