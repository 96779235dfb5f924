/*
 * Wraps a shop as a map cluster item, taking its position, title and snippet from the shop, with a
 * mutable selected flag.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import sk.tb.mobapp.mybenefit.types.MyBenefitShop

class MyBenefitShopMapItem(val shop: MyBenefitShop, var selected: Boolean) : ClusterItem {
    override fun getPosition(): LatLng = shop.toLatLng()

    override fun getTitle(): String = shop.name

    override fun getSnippet(): String = shop.address

    // No shop is drawn above another.
    override fun getZIndex(): Float? = null
}
