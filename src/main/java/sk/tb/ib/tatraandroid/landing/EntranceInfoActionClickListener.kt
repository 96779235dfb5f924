/*
 * On click, passes the info action of the loaded location info to the entrance activity's
 * performAction.
 */
package sk.tb.ib.tatraandroid.landing

import android.view.View
import com.dynatrace.android.callback.Callback
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.info.types.LocationInfoResponse

internal class EntranceInfoActionClickListener(
    private val entranceActivity: EntranceActivity,
    private val data: NetworkData<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.s(view)
        try {
            // The casts assume data is a NetworkData.Value holding a LocationInfoResponse. Any
            // other state throws ClassCastException.
            entranceActivity.performAction(((data as NetworkData.Value<*>).value as LocationInfoResponse).infoAction)
        } finally {
            Callback.t()
        }
    }
}
