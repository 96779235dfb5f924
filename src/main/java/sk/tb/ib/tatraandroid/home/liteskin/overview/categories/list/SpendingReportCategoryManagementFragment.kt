package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.logDebug
import sk.tb.ib.tatraandroid.databinding.FragmentSpendingCategoriesBinding
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.SpendingReportCategoryCreateActivity
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.vm.SpendingReportCategoryManagementViewModel
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

import strings.E

/**
 * Lists spending categories of one type. In secure mode, picking or creating a category returns it
 * to the caller and finishes. Otherwise it opens the category for editing and reloads the list
 * afterwards.
 */
class SpendingReportCategoryManagementFragment : ProjectBaseFragment() {

    private var binding: FragmentSpendingCategoriesBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val requireBinding: FragmentSpendingCategoriesBinding get() = binding!!
    private val vm: SpendingReportCategoryManagementViewModel by lazyViewModel(SpendingReportCategoryManagementViewModel::class.java) { singletons: Singletons ->
        SpendingReportCategoryManagementViewModel(singletons.api().getSpendingReport2Service(), categoryType, secureMode, categoryId)
    }

    /**
     * These getters read the host activity intent on every access, so they need an attached
     * activity.
     */
    private val categoryType: SpendingCategoryType
        get() = requireActivity().intent.getSerializableExtra(E.a(24341)) as SpendingCategoryType
    /**
     * The value is -1 when no category id was passed.
     */
    private val categoryId: Long
        get() = requireActivity().intent.getLongExtra(E.a(24343), -1L)
    /**
     * Without a passed name, the title falls back to a type heading. Any type other than DEBET
     * gets the credit heading.
     */
    private val categoryName: String
        get() = requireActivity().intent.getStringExtra(E.a(24344)) ?: string(if (categoryType == SpendingCategoryType.DEBET) R.string.spending_category_management_debet_title else R.string.spending_category_management_credit_title)
    private val secureMode: Boolean
        get() = requireActivity().intent.getSerializableExtra(E.a(24345)) as Boolean

    private fun finishCategoryManagement(category: SpendingReportCategory?) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(E.a(24348), category))
        requireActivity().finish()
    }

    /**
     * Positions the view model cannot resolve to a category are ignored.
     */
    fun selectCategory(position: Int) {
        vm.getCategory(position)?.let {
            if (secureMode) finishCategoryManagement(it) else {
                tracker().trackEvent(E.a(24349))
                SpendingReportCategoryCreateActivity.startFromFragment(this, 161, it)
            }
        }
    }

    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_spending_category_management, menu)
    }

    override fun getScreenTitle(): String = categoryName

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // API 33 added the typed getSerializableExtra. Older versions use the untyped call
            // with a safe cast, so a missing or mismatched value gives null.
            val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data?.getSerializableExtra(E.a(24352), SpendingReportCategory::class.java) else data?.getSerializableExtra(E.a(24352)) as? SpendingReportCategory

            // In secure mode a null category is still returned with RESULT_OK.
            if (secureMode) {
                finishCategoryManagement(category)
            } else {
                vm.reloadCategories()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (savedInstanceState == null) tracker().trackScreen(E.a(24353))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSpendingCategoriesBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        vm.unbindView()
        // This pairs with the register in onViewCreated, so events never reach a fragment that has
        // no view.
        eventBus().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpendingReportChangedEvent) {
        logDebug(E.a(24357) + event.type)
        when (event.type) {
            SpendingReportChangedEvent.Type.CATEGORY_DELETED -> vm.reloadCategories()
            SpendingReportChangedEvent.Type.CATEGORY_UPDATED -> vm.loadCategories()
            else -> { /* nothing to do*/
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_spending_category_management_create -> {
                tracker().trackEvent(E.a(24359))
                SpendingReportCategoryCreateActivity.start(this, 201, categoryType)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> selectCategory(position) }
        vm.bindView(view)
        eventBus().register(this)
        // The fetch is skipped when the view model survived a view recreation with its data
        // already loaded.
        if (!vm.isLoaded()) {
            vm.loadCategories()
        }
    }

    companion object
}
