/*
 * Lets the user choose benefit offer categories to filter by, then writes that choice to the
 * shared store and closes. The view model loads the categories and keeps a live list of selected
 * category ids. The activity combines both streams to draw one checkbox row per category. Tapping
 * a row adds or removes its id, which redraws the rows and updates the confirm button. Confirm
 * stores the selection and reset stores an empty list; both then finish the activity.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.inflating
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitOfferFilterBinding
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitOfferFilterBinding
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferCategory
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitOfferFilterActivity : BaseActivity() {
    private lateinit var binding: ActivityMyBenefitOfferFilterBinding

    override val isSecure: Boolean get() = true

    /**
     * Assigns the binding field as well as returning it, so this must run before setupScreen reads
     * binding.
     */
    override fun getBinding(): ViewBinding {
        binding = ActivityMyBenefitOfferFilterBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * cardType comes from the started-from extra that start puts on the intent.
     */
    private val viewModel: MyBenefitOfferFilterViewModel by ViewModelDelegate(MyBenefitOfferFilterViewModel::class) {
        MyBenefitOfferFilterViewModel(
            service = this@MyBenefitOfferFilterActivity.singletons.restServices().getMyBenefitService(),
            dataStore = store,
            cardType = intent.getStartedFrom().cardType,
        )
    }


    override fun afterCreate(savedInstanceState: Bundle?) {
        setupScreen()
    }

    override fun afterResume() = Unit

    private fun setupScreen() {
        val toolbar = setupToolbar(getString(R.string.my_benefit_offer_category_title))
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.fragment_menu_reset)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.my_benefit_reset) {
                // Stores an empty list whatever the current selection is, which clears the saved
                // filter.
                store.offerCategoryFilter().setValue(listOf<String>())
                finish()
            }
            true
        }
        // hasSavedCategories is compared with true, so a null value leaves reset disabled.
        toolbar.menu.findItem(R.id.my_benefit_reset).isEnabled = viewModel.hasSavedCategories == true

        binding.filterButton.setOnClickListener {
            // Stores the selection as it stands now; this is null if no row was ever toggled.
            val savedCategories = viewModel.savedCategoryLiveData.value
            store.offerCategoryFilter().setValue(savedCategories)
            finish()
        }

        // Runs when either the categories or the selection change, so each toggle rebuilds the
        // whole list with fresh check states.
        viewModel.categoryLiveData.combineWith(viewModel.savedCategoryLiveData).observeValue(this) { (data, savedCategories) ->
            binding.listView.visibleIf(data is NetworkData.Value)
            binding.containerLayout.visibleIf(data is NetworkData.Value)
            // The empty view appears only for a loaded null or empty result, and the list and
            // container stay visible beside it.
            binding.emptyBinding.emptyContainer.visibleIf(data is NetworkData.Value && data.value.isNullOrEmpty())
            binding.loadingErrorBinding
                .bindNetworkState(data, operation = { viewModel.loadOfferCategories() })
            if (data is NetworkData.Value) {
                val items = data.value
                // An empty result skips setItems, so the rows are not rebuilt in that case.
                if (!items.isNullOrEmpty()) {
                    updateOffers(
                        categories = data.value,
                        savedCategories = savedCategories.orEmpty(),
                    )
                }
            }
        }
        viewModel.savedCategoryLiveData.observeValue(this) {
            // With nothing selected the button is disabled and shows the bare label. With 3 ids
            // selected it shows the label, then E.a(35523), then 3, then E.a(35524).
            if (viewModel.savedCategoryLiveData.value.isNullOrEmpty()) {
                binding.filterButton.isEnabled = false
                binding.filterButton.text = getString(R.string.my_benefit_offer_category_button)
            } else {
                binding.filterButton.isEnabled = true
                binding.filterButton.text =
                    getString(R.string.my_benefit_offer_category_button) + E.a(35523) + viewModel.savedCategoryLiveData.value?.size + E.a(35524)
            }
        }
    }

    private fun updateOffers(
        categories: List<MyBenefitOfferCategory>,
        savedCategories: List<String>,
    ) {
        binding.listView.setItems(
            buildList {
                // map is used only for its side effect of adding one row per category. Ids are
                // compared as strings, so id 7 is checked when "7" is in the saved list.
                categories.map {
                    add(createOfferCategoryItem(it, savedCategories.contains(it.id.toString())))
                }
            }
        )
    }

    private fun createOfferCategoryItem(
        item: MyBenefitOfferCategory,
        isSaved: Boolean
    ): ListItemVB = inflating(ItemMyBenefitOfferFilterBinding::inflate) {
        label.text = item.name
        checkBox.isChecked = isSaved
        // Checked rows use colorSecondary and unchecked rows use primary_dark.
        label.setTextColor(
            if (isSaved) {
                color(R.color.colorSecondary)
            } else {
                color(R.color.primary_dark)
            }
        )
        root.setOnClickListener {
            // An id that is present is removed; otherwise it is appended, with a null list treated
            // as empty. Because an id is only added when absent, the list never holds duplicates.
            if (viewModel.savedCategoryLiveData.value?.contains(item.id.toString()) == true) {
                viewModel.savedCategoryLiveData.setValue(viewModel.savedCategoryLiveData.value?.minus(item.id.toString()))
            } else {
                viewModel.savedCategoryLiveData.setValue(viewModel.savedCategoryLiveData.value.orEmpty().plus(item.id.toString()))
            }
        }
    }

    companion object {
        /**
         * The startedFrom value put here is what the view model factory later reads for cardType.
         */
        fun start(activity: BaseActivity, startedFrom: MyBenefitStartedFrom) {
            val animation = defaultAnimation
            Intent(
                activity,
                MyBenefitOfferFilterActivity::class.java,
            ).also {
                it.putStartedFrom(startedFrom)
                it.putAnimationExtra(animation)
                activity.startActivity(it)
            }
        }
    }
}
