package sk.tb.ib.tatraandroid.home.liteskin

import android.view.View
import java.util.Date
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementDetailActivity
import sk.tb.mobapp.account.types.DashboardMovement

class DashboardLiteMovementClick(
    private val fragment: DashboardLiteFragment,
    private val movement: DashboardMovement,
    private val date: Date?,
) : View.OnClickListener {
    /**
     * Account id is read from the view model's account balance at click time and is null if none is loaded; date may be
     * null too.
     */
    override fun onClick(v: View?) {
        AccountMovementDetailActivity.startWithDates(
            fragment.requireActivity(),
            fragment.viewModel.getAccountBalance().value?.accountId,
            movement.movementId,
            movement.postingDate,
            date,
        )
    }
}
