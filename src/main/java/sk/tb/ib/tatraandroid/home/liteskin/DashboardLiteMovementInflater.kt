/*
 * A singleton function object that forwards its inflater, parent and attach flag unchanged to the
 * generated row binding's inflate, so it can be passed wherever a binding factory function is
 * expected.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.ItemDashboardMovementBinding

object DashboardLiteMovementInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> ItemDashboardMovementBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemDashboardMovementBinding =
        ItemDashboardMovementBinding.inflate(
            inflater,
            parent,
            attachToParent,
        )
}
