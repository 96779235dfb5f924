/*
 * Shows a searchable, paged list of offers for the card type carried in the launching intent. On
 * creation it asks for one location fix, and the callback writes it to store.locationState, which
 * the view model's paged query reads. Typed queries go to the view model, and its LiveData streams
 * feed paging data to the adapter, switch the filter icon, mark activated offers and trigger
 * refreshes. An activation result shows progress, then either posts a refresh event and shows
 * special conditions or shows an error. On destroy it stops location updates and empties the
 * shared category filter.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitSearchBinding
import sk.tb.ib.tatraandroid.event.MyBenefitRefreshOffers
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.utils.fromLocationResult
import sk.tb.ib.tatraandroid.utils.removeLocationUpdates
import sk.tb.ib.tatraandroid.utils.requestLocation
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitSearchActivity : BaseActivity() {
	override val isSecure: Boolean = true

	lateinit var viewBinding: ActivityMyBenefitSearchBinding

	/**
	 * Built on first use; the card type comes from the intent's started-from extra, so the intent
	 * must carry it, as start() does.
	 */
	private val viewModel by ViewModelDelegate(MyBenefitSearchViewModel::class) { singletons ->
		val store = singletons.appDataStore
		val service = this@MyBenefitSearchActivity.singletons.restServices.getMyBenefitService()
		val bus = singletons.eventBus
		val type = intent.getStartedFrom().cardType
		MyBenefitSearchViewModel(store, service, bus, type)
	}

    /**
     * Publishes the first fix to the shared store, then unregisters itself so only one location is
     * taken.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            store.locationState.setValue(fromLocationResult(result))
            this@MyBenefitSearchActivity.removeLocationUpdates(this)
        }
    }

    override fun getBinding(): ViewBinding {
        // Assigns the lateinit binding that afterCreate reads; reading it before this runs would
        // throw.
        viewBinding = ActivityMyBenefitSearchBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The view model builds its paged list from store.locationState, which this callback
        // fills.
        requestLocation(locationCallback)

        val toolbar: Toolbar = setupToolbar(R.string.my_benefit_search)
        setupToolbarMenu(toolbar)

        // Progress is shown at once, before any paging data has arrived.
        viewBinding.loadingPart.progressLayout.visible()

        val offerAdapter = MyBenefitOfferAdapter(false) { offer ->
            viewModel.handleOffer(offer, origin = E.a(39680))
        }
        viewBinding.recyclerView.run {
            // The adapter's state listener receives the loading, empty and refresh parts so it can
            // switch between them.
            offerAdapter.addStateListener(
                this,
                viewBinding.loadingPart,
                viewBinding.emptyPart,
                viewBinding.swipeRefreshLayout,
            )
            itemAnimator = null
            // The footer's retry action calls offerAdapter.retry() after a failed page load.
            adapter = offerAdapter.withLoadStateFooter(PagingLoadStateAdapter { offerAdapter.retry() })
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
        	refreshAdapter(offerAdapter)
        }

		viewBinding.searchView.setListener { query ->
			viewModel.setSearchQuery(query)
		}
		viewBinding.searchView.focus()
        // Each new PagingData replaces the previous stream and is tied to this activity's
        // lifecycle.
        viewModel.filteredOffers.observeValue(this) { pagingData ->
			offerAdapter.submitData(lifecycle, pagingData)
		}
		viewModel.isFilterActive.observeValue(this) {
			updateFilterIcon()
		}
		// Activations reported on the event bus mark the offer in place, while a redemption
		// reloads the whole list.
		viewModel.activatedOffers.observeValue(this) { id -> offerAdapter.markActivated(id!!) }
		viewModel.redeemedOffers.observeValue(this) { offerAdapter.refresh() }
		// Every activation state updates the progress indicator; only Value and Failure get
		// further handling.
		viewModel.activation.observeValue(this) { data ->
            showProgressFor(data)
            when (data) {
                is NetworkData.Value -> {
                    val offer = data.value as MyBenefitOfferBase
	                // Posts MyBenefitRefreshOffers on the shared bus before marking the offer
	                // locally and showing its conditions.
	                singletons.eventBus.post(MyBenefitRefreshOffers)
                    offerAdapter.markActivated(offer.offerId)
                    offer.showSpecialConditions(this@MyBenefitSearchActivity)
                }

                is NetworkData.Failure -> {
                    showErrorFragment(data.error)
                }
                else -> {}
            }
        }

        viewModel.subscribeToRedemptionResponse(this)
    }

	//region filters and refresh
	private fun setupToolbarMenu(toolbar: Toolbar) {
		// The menu is cleared before inflating, so repeated calls do not duplicate items.
		toolbar.menu.clear()
		toolbar.inflateMenu(R.menu.menu_my_benefit)
		toolbar.setOnMenuItemClickListener { item ->
			if (item.itemId == R.id.showFilter) {
				MyBenefitOfferFilterActivity.start(this, intent.getStartedFrom())
			}
			// Every item counts as handled, but only showFilter opens the filter screen, with the
			// same started-from value.
			true
		}
	}

	private fun refreshAdapter(adapter: MyBenefitOfferAdapter) {
		adapter.refresh()
	}

	private fun updateFilterIcon(): Boolean {
		val item = viewBinding.toolbarPart.toolbar.menu.findItem(R.id.showFilter)
		// Only a true value gives the highlighted icon; false or null gives the plain one.
		if (viewModel.isFilterActive.value == true) {
			item.setIcon(R.drawable.ic_filter_top_bar_highlighted)
		} else {
			item.setIcon(R.drawable.ic_filter_top_bar)
		}
		return true
	}
	//endregion

    override fun afterResume() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also covers the case where no location fix arrived and the callback is still registered.
        removeLocationUpdates(locationCallback)
        // Resets the shared category filter to an empty list, so the next search screen starts
        // unfiltered.
        store.offerCategoryFilter().setValue(listOf())
    }

    companion object {
        fun start(activity: BaseActivity, startedFrom: MyBenefitStartedFrom) {
            val animation = defaultAnimation
            val intent = Intent(activity, MyBenefitSearchActivity::class.java).apply {
            	// The started-from value is later read by the view model and by the filter menu
            	// action.
            	putStartedFrom(startedFrom)
                putAnimationExtra(animation)
            }
            activity.startActivity(intent)
        }
    }
}
