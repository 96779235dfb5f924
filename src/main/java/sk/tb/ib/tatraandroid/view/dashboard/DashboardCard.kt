package sk.tb.ib.tatraandroid.view.dashboard

import androidx.annotation.ColorRes
import java.math.BigDecimal
import java.math.RoundingMode
import sk.tb.ib.tatraandroid.R

/**
 * The pieces that the dashboard's cards share.
 */
object DashboardCard {

    /**
     * A budget's progress: the share of its limit that is spent (1 = the whole limit), with the
     * colour of its ring, red once the limit is passed.
     */
    class ProgressHolder(val progress: Float, @ColorRes val circleColor: Int) {

        companion object {
            /**
             * Null without a positive limit.
             */
            @JvmStatic
            fun create(amount: BigDecimal, limit: BigDecimal?): ProgressHolder? {
                if (limit == null || limit.signum() <= 0) return null
                val share = amount.abs().divide(limit, 4, RoundingMode.HALF_UP).toFloat()
                return ProgressHolder(share, if (share > 1f) R.color.tatra_red else R.color.tp_primary)
            }
        }
    }
}
