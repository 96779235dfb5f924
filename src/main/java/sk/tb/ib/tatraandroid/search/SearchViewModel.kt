package sk.tb.ib.tatraandroid.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.search.service.SearchService
import sk.tb.mobapp.search.types.SearchRequest
import sk.tb.mobapp.search.types.SearchResponse

/**
 * Searches the app's functions and products by the typed term; each search replaces the results
 * of the one before.
 */
class SearchViewModel(
    private val searchService: SearchService
) : ViewModel() {

    val searchResults: MutableLiveData<NetworkData<SearchResponse>> = MutableLiveData(NetworkData.Null)

    fun search(term: String) = launchInto(searchResults) {
        searchService.search(SearchRequest().apply { this.term = term })
    }
}
