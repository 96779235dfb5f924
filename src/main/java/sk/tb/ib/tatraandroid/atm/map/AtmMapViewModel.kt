package sk.tb.ib.tatraandroid.atm.map

import android.os.Bundle
import androidx.lifecycle.ViewModel
import sk.tb.mobapp.places.types.ContactPlace
import sk.tb.mobapp.places.types.ContactPlaceCategory

/**
 * The ATM and branch map. What it loaded is kept across screens; a change of language or settings
 * clears it.
 */
class AtmMapViewModel : ViewModel() {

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
