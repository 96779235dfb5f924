/*
 * Draws benefit shop markers with a plain or selected pin and colours every cluster the same.
 * Selection is kept twice, in each item's selected flag and in selectedItem. selectItem updates
 * both and swaps the marker icons, while onBeforeClusterItemRendered reapplies the selected icon
 * whenever a marker is created again.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.common.extensions.color

class MyBenefitClusterRenderer(
  ctx: Context,
  map: GoogleMap,
  clusterManager: ClusterManager<MyBenefitShopMapItem>
) : DefaultClusterRenderer<MyBenefitShopMapItem>(ctx, map, clusterManager) {

  private val pinIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin)
  private val selectedIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_selected)
  private val clusterColor = ctx.color(R.color.colorVermillion)

  private var selectedItem: MyBenefitShopMapItem? = null

  /**
   * clusterSize is ignored, so a cluster of 2 and a cluster of 200 get the same colour.
   */
  override fun getColor(clusterSize: Int) = clusterColor

  fun selectItem(item: MyBenefitShopMapItem) {
    // Clears the previous item's flag and resets its icon; getMarker gives null when that item has
    // no marker of its own, for example while it is inside a cluster.
    selectedItem?.let {
      it.selected = false
      getMarker(it)?.setIcon(pinIcon)
    }
    item.selected = true
    selectedItem = item
    getMarker(item).setIcon(selectedIcon)
  }

  override fun onBeforeClusterItemRendered(item: MyBenefitShopMapItem, markerOptions: MarkerOptions) {
    super.onBeforeClusterItemRendered(item, markerOptions)
    // Recovers selectedItem from the flag so that a later selectItem can still deselect this item
    // after its marker was rebuilt.
    if (item.selected) selectedItem = item
    markerOptions.icon(if (item.selected) selectedIcon else pinIcon)
  }
}
