/*
 * Shows shops on a Google map as clustered markers, with a card for the chosen shop. start puts a
 * shop list into dataHolder and passes an optional preselected shop and initial camera position as
 * intent extras, then opens the screen. afterCreate sets the toolbar and asks for the map
 * asynchronously. When the map is ready, setupClusterManager builds clustered items from the
 * stored list, wires marker and cluster clicks to moveCamera and bindShop, and applies the
 * preselected shop and position. The card's fourth text opens navigateDialog, which can hand the
 * coordinates to an external map app.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import eu.inmite.android.fw.utils.IntentUtils
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitMapBinding
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitShop
import sk.tb.mobapp.types.Coordinates
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitMapActivity : BaseActivity() {
    lateinit var binding: ActivityMyBenefitMapBinding

    /**
     * Stores the inflated binding in the lateinit field that bindShop reads.
     */
    override fun getBinding(): ViewBinding = ActivityMyBenefitMapBinding.inflate(layoutInflater).also { binding = it }

    override val isSecure get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.mb_overview_map)
        initMap()
    }

    override fun afterResume() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this screen's entry from shared storage when the screen finishes; a recreation
        // reads it again.
        if (isFinishing) {
            singletons.dataHolder().remove(E.a(29680))
        }
    }

    private fun initMap() {
        val fragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        // The map arrives later through this callback, so clustering cannot be set up until it
        // runs.
        fragment.getMapAsync {
            setupClusterManager(it)
        }
    }

    private fun setupClusterManager(googleMap: GoogleMap) {
        // The renderer is kept in a local so that the item click handler can call selectItem on
        // it.
        val clusterManager: ClusterManager<MyBenefitShopMapItem> = ClusterManager(this, googleMap)
        val renderer = MyBenefitClusterRenderer(this, googleMap, clusterManager)
        clusterManager.setRenderer(renderer)

        // Tapping a single shop centers on it at the current zoom, fills the card and passes the
        // item to the renderer; returning true reports the click as handled.
        clusterManager.setOnClusterItemClickListener { shopItem ->
            moveCamera(googleMap, shopItem.position, googleMap.cameraPosition.zoom)
            bindShop(shopItem.shop)
            renderer.selectItem(shopItem)
            return@setOnClusterItemClickListener true
        }

        // Tapping a cluster hides the card and zooms in two levels around the cluster, for example
        // from 10 to 12, so its members can split apart.
        clusterManager.setOnClusterClickListener { cluster ->
            bindShop(null)

            val latLng = cluster.position
            moveCamera(googleMap, latLng, googleMap.cameraPosition.zoom + 2)

            return@setOnClusterClickListener true
        }

        // These registrations route camera-idle and marker events into the cluster manager;
        // without them clusters are not recomputed on zoom and the click listeners above never
        // fire.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setOnInfoWindowClickListener(clusterManager)

        // An item starts flagged when its address equals the preselected shop's address, so
        // several shops at one address are all flagged. The shop getter re-reads the intent extra
        // on every access, here once per list item.
        val clusterItems = shopList.map {
            MyBenefitShopMapItem(
                it,
                it.address == shop?.address
            )
        }
        clusterManager.addItems(clusterItems)
        // Clusters are computed right away so markers appear without waiting for a camera change.
        clusterManager.cluster()

        // A preselected shop is shown at zoom 17 with its card open.
        shop?.let {
            moveCamera(googleMap, it.toLatLng(), 17.0f)
            bindShop(it)
        }

        // This runs after the shop step, so when both extras are given the camera ends at the
        // initial position at zoom 12 while the shop card stays open.
        initialPosition?.let {
            moveCamera(googleMap, it, 12.0f)
        }
    }

    /**
     * Moves instantly, with no animation, to the given target and zoom.
     */
    private fun moveCamera(googleMap: GoogleMap, latLng: LatLng, zoom: Float) {
        val cameraPosition = CameraPosition.Builder()
            .target(latLng)
            .zoom(zoom)
            .build()
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Logs a screen view, then asks before leaving the app; only the navigate button logs an
     * action and opens an external map at the coordinates, while cancel does nothing.
     */
    private fun navigateDialog(coordinates: Coordinates) {
        analytics.trackScreen(E.a(29669))

        val title = getString(R.string.popup_title_open_map)
        val message = getString(R.string.popup_msg_open_map)
        val pButton = dialogButton(R.string.btn_navigate) {
            analytics.trackAction(E.a(1057))
            IntentUtils.openMap(
                this@MyBenefitMapActivity,
                coordinates.latitude,
                coordinates.longitude
            )
        }
        val nButton = dialogButton(R.string.btn_cancel) { }
        showDialog(title, message, true, pButton, nButton)
    }

    /**
     * A null shop hides the card; a non-null one refills every text. The distance line is hidden
     * when distance is null, and the fourth text's click listener is replaced on each call so it
     * navigates to the shop currently shown.
     */
    private fun bindShop(shop: MyBenefitShop?) {
        if (shop != null) {
            binding.shopItem.firstText.text = shop.name
            binding.shopItem.secondText.text = shop.address
            binding.shopItem.thirdText.text = getDistanceText(shop)
            binding.shopItem.thirdText.visibleIf(shop.distance != null)
            binding.shopItem.fourthText.setOnClickListener { navigateDialog(shop.coordinates) }
        }

        binding.shopItem.root.visibleIf(shop != null)
    }

    /**
     * Optional Parcelable camera target from the intent; null skips the zoom-12 move.
     */
    private val initialPosition: LatLng?
        get() = intent?.extras?.getParcelable(E.a(29674))

    /**
     * From API 33 the typed getSerializable is used; on older versions the untyped call with a
     * safe cast gives null for any other type.
     */
    private val shop: MyBenefitShop?
        get() = intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(E.a(29675), MyBenefitShop::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(E.a(29675)) as? MyBenefitShop
            }
        }

    /**
     * The cast is unchecked, so the stored entry must exist and hold shops when the map becomes
     * ready.
     */
    @Suppress("UNCHECKED_CAST")
    private val shopList: List<MyBenefitShop>
        get() = singletons.dataHolder().get(E.a(29676)) as List<MyBenefitShop>

    companion object {
        // The list goes through dataHolder rather than the intent, while the shop and position
        // travel as extras; leaving them null opens the map with no card and no initial camera
        // move.
        fun start(activity: BaseActivity, shopList: List<MyBenefitShop>, shop: MyBenefitShop? = null, initialPosition: LatLng? = null) {
            activity.singletons.dataHolder().put(E.a(46387), shopList)

            val animation = defaultAnimation
            val intent = Intent(activity, MyBenefitMapActivity::class.java).apply {
                putExtra(E.a(46388), shop)
                putExtra(E.a(46389), initialPosition)
                putAnimationExtra(animation)
            }
            activity.startActivity(intent)
        }
    }
}
