/*
 * Backs a screen that creates, modifies or deletes spending categories and tracks the chosen icon.
 * Each action wraps one SpendingReport2Service call in launchTask, paired with its own result
 * LiveData, so create, modify and delete outcomes stay separate. The icon choice lives apart from
 * these in iconSelection, which stays null until selectIcon is called.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.common.NetworkData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.common.launchTask
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingCreateCategoryResponse
import sk.tb.mobapp.spendingreport2.types.SpendingIcon
import sk.tb.mobapp.spendingreport2.types.SpendingModifyCategoryResponse
import sk.tb.mobapp.spendingreport2.types.SpendingReportCreateCategoryRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteCategoryRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportModifyCategoryRequest

class SpendingReportCategoryCreateViewModel(private val service: SpendingReport2Service) : ViewModel() {
    /**
     * Starts as null until the first selectIcon call, and keeps the icon and color together as one
     * wrapper value.
     */
    val iconSelection: MutableLiveData<CategoryIconWrapper?> = MutableLiveData(null)
    val createResult = MutableLiveData<NetworkData<SpendingCreateCategoryResponse>>()
    val modifyResult = MutableLiveData<NetworkData<SpendingModifyCategoryResponse>>()
    val deleteResult = MutableLiveData<NetworkData<Unit>>()

    /**
     * Assigns value directly, so calls must come from the main thread.
     */
    fun selectIcon(icon: SpendingIcon, color: Long) {
        iconSelection.value = CategoryIconWrapper(icon, color)
    }

    fun createCategory(name: String, spendingLimit: BigDecimal, icon: String?, color: Long?, categoryType: SpendingCategoryType) {
        launchTask(this, createResult) {
            // Icon and color may be null and are assigned as-is; a zero spendingLimit is sent
            // unchanged, and hasSpendingLimit reads zero as no limit.
            service.createCategory(SpendingReportCreateCategoryRequest().apply {
                categoryName = name
                this.spendingLimit = spendingLimit
                this.icon = icon
                this.color = color
                this.categoryType = categoryType
            })
        }
    }

    fun deleteCategory(categoryId: Long) {
        launchTask(this, deleteResult) {
            // Only the id is sent; deleteResult carries Unit, so success has no payload.
            service.deleteCategory(SpendingReportDeleteCategoryRequest().apply {
                this.categoryId = categoryId
            })
        }
    }

    fun modifyCategory(categoryId: Long, categoryName: String, spendingLimit: BigDecimal, icon: String?, color: Long?) {
        launchTask(this, modifyResult) {
            service.modifyCategory(SpendingReportModifyCategoryRequest().apply {
                this.categoryId = categoryId
                this.categoryName = categoryName
                this.spendingLimit = spendingLimit
                // A null color or icon leaves the request field unset instead of assigning null,
                // unlike createCategory, which assigns both directly.
                color?.also { this.color = it }
                icon?.also { this.icon = it }
            })
        }
    }
}
