package sk.tb.ib.tatraandroid.atm.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.databinding.PartAtmMapBinding
import sk.tb.ib.tatraandroid.databinding.PartListBinding
import sk.tb.ib.tatraandroid.utils.isGooglePlayServicesAvailable
import sk.tb.mobapp.places.types.ContactPlace

/**
 * The bank's branches and ATMs (the menu's "ATMs and branches"): on the map and listed under it.
 */
class AtmMapActivity : BaseActivity() {

    private val viewModel by legacyVM(AtmMapViewModel::class.java) { AtmMapViewModel(singletons.api) }

    override fun getBinding(): ViewBinding = PartAtmMapBinding.inflate(layoutInflater)

    /**
     * The places are listed, and marked on the map where Play services run.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.atm_map_title)
        val list = PartListBinding.bind(requireViewById(R.id.places_list)).list
        val map = if (isGooglePlayServicesAvailable(this)) SupportMapFragment.newInstance().also {
            supportFragmentManager.beginTransaction().replace(R.id.map_container, it).commitNow()
        } else null
        subscribeShowingErrorDialog(viewModel.places) { places ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, places.map { it.label() })
            map?.getMapAsync { googleMap -> places.forEach { googleMap.addMarker(it.marker()) } }
        }
        viewModel.load()
    }

    private fun ContactPlace.marker(): MarkerOptions =
        MarkerOptions().position(LatLng(position.latitude, position.longitude)).title(label())

    /**
     * The place's category and address.
     */
    private fun ContactPlace.label(): String =
        listOfNotNull(categoryName, listOfNotNull(street, streetNumber).joinToString(" "), listOfNotNull(zipCode, city).joinToString(" "))
            .filter { it.isNotBlank() }
            .joinToString(", ")

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AtmMapActivity::class.java).apply {
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
