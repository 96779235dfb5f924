package sk.tb.ib.tatraandroid.vm

import android.R
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.refreshNetworkData
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesRequest
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

/**
 * The spending categories of one type, as the category management lists them: one row a category
 * (its name) in the bound view's list; a failed load is told in a toast.
 * secureMode and categoryId are the screen's values (-1: no category).
 */
class SpendingReportCategoryManagementViewModel(
    private val service: SpendingReport2Service,
    private val categoryType: SpendingCategoryType,
    private val secureMode: Boolean,
    private val categoryId: Long
) : AbstractViewModel() {

    private val categories = MutableLiveData<NetworkData<List<SpendingReportCategory>>>()
    private var list: ListView? = null
    private val showCategories = Observer<NetworkData<List<SpendingReportCategory>>> { data ->
        when (data) {
            is NetworkData.Value -> list?.adapter =
                ArrayAdapter(list!!.context, R.layout.simple_list_item_1, data.value.map { it.name.orEmpty() })
            is NetworkData.Failure -> list?.let { Toast.makeText(it.context, data.error.message, Toast.LENGTH_SHORT).show() }
            else -> Unit
        }
    }

    private fun load(): List<SpendingReportCategory> =
        service.getCategories(SpendingCategoriesRequest().apply { categoryType = this@SpendingReportCategoryManagementViewModel.categoryType })
            .categories.orEmpty()

    fun loadCategories() = launchInto(categories) { load() }

    fun reloadCategories() = refreshNetworkData(categories) { load() }

    fun isLoaded(): Boolean = categories.value is NetworkData.Value

    fun getCategory(position: Int): SpendingReportCategory? =
        (categories.value as? NetworkData.Value)?.value?.getOrNull(position)

    fun bindView(view: View) {
        list = view.findViewById(R.id.list)
        categories.observeForever(showCategories)
    }

    fun unbindView() {
        categories.removeObserver(showCategories)
        list = null
    }

    override fun onCleared() {
        unbindView()
        super.onCleared()
    }
}
