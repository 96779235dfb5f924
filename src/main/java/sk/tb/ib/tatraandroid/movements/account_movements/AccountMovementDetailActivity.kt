/*
 * Opens the detail screen of one account movement. The companion starters pack the account id,
 * movement id, a start date and either an end date or a filter into intent extras. onCreatePane
 * reads five extras back and builds AccountMovementDetailFragment from them. startWithDates writes
 * its extras under keys of its own, while start and startWithFilter share one set of keys.
 */
package sk.tb.ib.tatraandroid.movements.account_movements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.Date
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.movements.account_movements.account_movement_detail.AccountMovementDetailFragment
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

class AccountMovementDetailActivity : BaseActivity() {
    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) { }

    override fun afterResume() { }

    /**
     * The movement id becomes 0 when its extra is absent. The two dates and the filter are passed
     * on as null when missing, and a value of another type makes its cast throw.
     */
    override fun onCreatePane(): Fragment {
        return AccountMovementDetailFragment.newInstance(
            intent.getSerializableExtra(E.a(58968)) as TBAccountId,
            intent.getLongExtra(E.a(58970), 0),
            intent.getSerializableExtra(E.a(58971)) as Date?,
            intent.getSerializableExtra(E.a(58972)) as Date?,
            intent.getSerializableExtra(E.a(58973)) as AccountMovementFilter?
        )
    }

    companion object {
        /**
         * Writes four extras (account id, movement id, start date and end date) and no filter. Id
         * and dates may be null.
         */
        fun startWithDates(
            activity: Activity,
            id: TBAccountId?,
            movementId: Long,
            dateFrom: Date?,
            dateTo: Date?
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    AccountMovementDetailActivity::class.java
                ).putExtra(
                    E.a(1978),
                    id
                ).putExtra(
                    E.a(1979),
                    movementId
                ).putExtra(
                    E.a(1980),
                    dateFrom
                ).putExtra(
                    E.a(1981),
                    dateTo
                )
            )
        }

        /**
         * As startWithFilter, for a movement opened from a push message, whose account, date and
         * filter may be missing.
         */
        fun start(
            activity: Activity,
            id: TBAccountId?,
            movementId: Long,
            dateFrom: Date?,
            filter: AccountMovementFilter?
        ) {
            activity.startActivity(
                Intent(activity, AccountMovementDetailActivity::class.java)
                    .putExtra(E.a(1986), id)
                    .putExtra(E.a(1987), movementId)
                    .putExtra(E.a(1988), dateFrom)
                    .putExtra(E.a(1989), filter)
            )
        }

        /**
         * Uses the same keys as start, but every argument is non-null, so all four values are
         * written with real content.
         */
        fun startWithFilter(
            activity: Activity,
            id: TBAccountId,
            movementId: Long,
            dateFrom: Date,
            filter: AccountMovementFilter
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    AccountMovementDetailActivity::class.java
                ).putExtra(
                    E.a(1986),
                    id
                ).putExtra(
                    E.a(1987),
                    movementId
                ).putExtra(
                    E.a(1988),
                    dateFrom
                ).putExtra(
                    E.a(1989),
                    filter
                )
            )
        }
    }
}
