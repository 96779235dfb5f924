/*
 * Compares account balances by their default flag alone, ignoring every other field.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.mobapp.account.types.AccountBalance

// Orders default accounts before the others.
class DashboardLiteDefaultFirstComparator : Comparator<AccountBalance> {
    override fun compare(
        o1: AccountBalance,
        o2: AccountBalance,
    ): Int {
        // Arguments are swapped so true ranks first: a default o1 against a non-default o2 gives a
        // negative result.
        return compareValues(o2.isIsDefault, o1.isIsDefault)
    }
}
