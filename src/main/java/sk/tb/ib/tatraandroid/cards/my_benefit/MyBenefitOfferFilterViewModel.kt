/*
 * Loads the offer categories for one card type and keeps the category filter saved in the data
 * store. Construction starts the request through launchInto, which targets categoryLiveData (it
 * starts at NetworkData.Null). The saved filter is read from the data store only once, at
 * construction.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.NetworkData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.loadLiveData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitCardTypeRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferCategory
import sk.tb.mobapp.types.cards.CardType

class MyBenefitOfferFilterViewModel(private val service: MyBenefitService,
                                    private val dataStore: AppDataStore,
                                    private val cardType: CardType) : ViewModel() {

    val categoryLiveData = MutableLiveData<NetworkData<List<MyBenefitOfferCategory>>>(NetworkData.Null)
    val savedCategoryLiveData = MutableLiveData(dataStore.offerCategoryFilter().value)
    /**
     * Computed once, when the object is built. It is null when the stored filter value is null, so
     * callers must handle three states.
     */
    var hasSavedCategories: Boolean? = savedCategoryLiveData.value?.isNotEmpty()
        private set

    init {
        loadOfferCategories()
    }

    fun loadOfferCategories() {
        launchInto(categoryLiveData) {
            service.getCategoriesBlue(MyBenefitCardTypeRequest().apply {
                // The qualified this@ is needed here, because inside apply a bare cardType would
                // mean the request's own property.
                this.cardType = this@MyBenefitOfferFilterViewModel.cardType
            }).categories
        }
    }
}
