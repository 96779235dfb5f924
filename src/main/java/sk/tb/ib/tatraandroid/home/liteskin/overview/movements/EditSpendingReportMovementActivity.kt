/*
 * Shows one spending movement so the user can either change its category or confirm an exclusion,
 * depending on a boolean intent extra. The movement detail comes from the intent and is handed to
 * a lazily built view model. The activity watches two view-model streams: one supplies the
 * category list, and the other, on success, posts a reload event and shows a dialog that closes
 * the screen with RESULT_OK. Category picking goes out to a separate activity under request code
 * 101, and the picked category returns through onActivityResult to the view model.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.hideProgress
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivityEditSpendingReportMovementBinding
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list.SpendingReportCategoryManagementActivity
import sk.tb.ib.tatraandroid.livedata.observeNetworkData
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import strings.E

class EditSpendingReportMovementActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startEdit(fragment: Fragment, requestCode: Int, spendingDetail: SpendingReportMovementDetail) {
            val intent = Intent(fragment.context, EditSpendingReportMovementActivity::class.java).apply {
                putExtra(E.a(5184), spendingDetail)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startCreate(fragment: Fragment, requestCode: Int, spendingDetail: SpendingReportMovementDetail) {
            val intent = Intent(fragment.context, EditSpendingReportMovementActivity::class.java).apply {
                putExtra(E.a(5187), spendingDetail)
                putExtra(E.a(5188), true)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * The request code that onActivityResult uses to recognise a result from the category
         * picker.
         */
        private const val PICK_CATEGORY_REQUEST_CODE = 101
    }

    private val secure: Boolean = true
    /**
     * The delegate builds the view model lazily, and the factory calls getDetail(). The intent
     * must therefore already hold a movement detail when the view model is first used, which
     * happens at the start of afterCreate.
     */
    private val viewModel: EditSpendingReportMovementViewModel by ViewModelDelegate(EditSpendingReportMovementViewModel::class) { singletons ->
        EditSpendingReportMovementViewModel(
            spendingService = singletons.api().getSpendingReport2Service(),
            store = singletons.appDataStore(),
            analyticsService = singletons.analyticsService,
            movement = getDetail()
        )
    }

    /**
     * Assigned in getBinding and declared lateinit. Reading it before getBinding has run throws.
     */
    private lateinit var binding: ActivityEditSpendingReportMovementBinding

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Screen tracking runs only on a fresh start. A recreated activity gets a non-null bundle
        // and is not counted again.
        if (savedInstanceState == null) {
            analytics.trackScreen(viewModel.getRequestKind())
        }

        // The extra defaults to false. The mode is stored first so that every later isForExclusion
        // check in this method sees it: the toolbar title, the click listener and the success
        // message.
        viewModel.setForExclusion(intent.getBooleanExtra(E.a(58228), false))

        val toolbarLabel = if (viewModel.isForExclusion()) R.string.spending_cat_edit_exclusion_title else R.string.spending_report_change_category

        setupToolbar(getString(toolbarLabel)) { finish() }

        viewModel.initWithBinding(binding)

        // Only the category-change mode lets a tap on the layout open the category picker. In
        // exclusion mode the layout has no click listener.
        if (!viewModel.isForExclusion()) {
            binding.constraintLayout.setOnClickListener {
                openCategoryManagement()
            }
        }

        // Category stream: Loading shows progress, Failure shows the error fragment, and Value
        // passes the categories to the view model and then hides progress.
        viewModel.getStoreItem().observeNetworkData(this) { data ->
            if (data == NetworkData.Loading) {
                showProgress()
            } else if (data is NetworkData.Failure) {
                showErrorFragment(data.error)
            } else if (data is NetworkData.Value) {
                updateCategories(data.value)
                hideProgress()
            }
        }

        // On Value, the RELOAD_MOVEMENT event goes out on the shared event bus before the dialog
        // appears. The result is set and the activity finishes only when the dialog's first button
        // is pressed.
        viewModel.getLiveData().observeNetworkData(this) { data ->
            if (data == NetworkData.Loading) {
                showProgress()
            } else if (data is NetworkData.Failure) {
                showErrorFragment(data.error)
            } else if (data is NetworkData.Value) {
                hideProgress()

                singletons.eventBus.post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.RELOAD_MOVEMENT))

                val dialogTitle = string(R.string.dialog_title_info)
                val dialogMessage = string(if (viewModel.isForExclusion()) R.string.spending_cat_edit_exclusion_success else R.string.spending_report_category_change_success)

                showDialog(title = dialogTitle,
                    message = dialogMessage,
                    onFirstButton = {
                        setResult(RESULT_OK)
                        finish()
                    })
            }
        }
    }

    override fun afterResume() {
    }

    /**
     * Inflates the layout and keeps it in the lateinit field as it returns it.
     */
    override fun getBinding(): ViewBinding {
        binding = ActivityEditSpendingReportMovementBinding.inflate(layoutInflater)
        return binding
    }

    override val isSecure: Boolean get() {
        return secure
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on a picker result with RESULT_OK. The data!! assertion and the cast throw if
        // that result has no intent or no category extra.
        if (PICK_CATEGORY_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            val category = data!!.getSerializableExtra(E.a(58234)) as SpendingReportCategory
            viewModel.showCategory(category)
        }
    }

    private fun updateCategories(response: SpendingCategoriesResponse) {
        viewModel.updateCategories(response.categories)
    }

    /**
     * Re-reads the extras on every call. Casting to a non-null type throws if the extras or the
     * entry are missing.
     */
    private fun getDetail() = intent.extras?.get(E.a(58225)) as SpendingReportMovementDetail

    private fun openCategoryManagement() {
        // Passes the current category's type and id so the picker knows the present choice. Its
        // answer returns under PICK_CATEGORY_REQUEST_CODE.
        val spendingCategoryType = getDetail().category.spendingCategoryType
        SpendingReportCategoryManagementActivity.start(this, PICK_CATEGORY_REQUEST_CODE, spendingCategoryType,
            secure = true,
            categoryId = getDetail().category.categoryId,
            string(R.string.spending_report_movement_no_category_pick_caused_by_type))
    }
}
