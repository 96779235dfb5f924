package sk.tb.ib.tatraandroid.atm.map

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.places.types.ContactPlace
import sk.tb.mobapp.places.types.ContactPlaceCategory

/**
 * The ATM and branch map. What it loaded is kept across screens; a change of language or settings
 * clears it.
 */
class AtmMapViewModel(private val api: Api) : ViewModel() {

    val places = MutableLiveData<NetworkData<List<ContactPlace>>>()

    /**
     * The places and their categories from the bank, or the ones loaded before.
     */
    fun load() {
        val cached = cachedPlaces
        if (cached != null && cachedFilters != null) {
            places.value = NetworkData.Value(cached)
            return
        }
        launchInto(places) {
            val service = api.getPlacesService()
            cachedFilters = service.getContactPlaceCategories()
            service.getContactPlaces().also { cachedPlaces = it }
        }
    }

    companion object {
        var cachedPlaces: List<ContactPlace>? = null
        var cachedFilters: List<ContactPlaceCategory>? = null
        var cachedData: List<ContactPlace>? = null

        /**
         * The map's saved camera and selection.
         */
        var cachedState: Bundle? = null
    }
}
