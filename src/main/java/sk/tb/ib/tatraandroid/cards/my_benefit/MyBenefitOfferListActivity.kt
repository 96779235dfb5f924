/*
 * Shows the paged list of offers for one category taken from the start intent, using the card type
 * from the started-from extra. afterCreate first asks for a location fix and then wires up the
 * list. The view model's paging data feeds the adapter, activation and removal events update or
 * reload the adapter, and pull-to-refresh reloads it. The location callback writes the first fix
 * into the shared store and then unregisters itself. onDestroy and the permission result handler
 * use that same callback.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitOfferListBinding
import sk.tb.ib.tatraandroid.event.MyBenefitRefreshOffers
import sk.tb.ib.tatraandroid.livedata.observeLiveData
import sk.tb.ib.tatraandroid.utils.fromLocationResult
import sk.tb.ib.tatraandroid.utils.handleLocationPermissionResult
import sk.tb.ib.tatraandroid.utils.removeLocationUpdates
import sk.tb.ib.tatraandroid.utils.requestLocation
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferCategory
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitOfferListActivity : BaseActivity() {

    companion object {
        /**
         * Puts the origin, the category and the default animation into the intent, then starts
         * this screen from the given activity. getCategory reads the category back as a
         * Serializable.
         */
        fun start(
            activity: BaseActivity,
            category: MyBenefitOfferCategory,
            from: MyBenefitStartedFrom,
        ) {
            val animation = defaultAnimation
            val intent = Intent(activity, MyBenefitOfferListActivity::class.java).apply {
                putStartedFrom(from)
                putExtra(E.a(13279), category)
            }
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }

    override val isSecure: Boolean = true
    /**
     * setupOffersList reads viewBinding, and because it is lateinit, it throws if this assignment
     * has not run first.
     */
    override fun getBinding(): ViewBinding {
        viewBinding = ActivityMyBenefitOfferListBinding.inflate(layoutInflater)
        return viewBinding
    }
    /**
     * The lambda builds the view model from the app singletons, the category from the intent and
     * the card type from the started-from extra.
     */
    private val viewModel: MyBenefitOfferListViewModel
            by ViewModelDelegate(MyBenefitOfferListViewModel::class) {
        MyBenefitOfferListViewModel(
            getSingletons().restServices().getMyBenefitService(),
            getSingletons().eventBus(),
            getSingletons().appDataStore(),
            getCategory(),
            getStartedFrom(intent).cardType
        )
    }

    // Stores the first location fix and stops further updates
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            store.locationState.setValue(fromLocationResult(result))
            removeLocationUpdates(this)
        }
    }

    private fun setupOffersList() {
        setupToolbar(getCategory().name)
        // The category's isShowHideOption is passed to the adapter. Each offer click goes to
        // handleOffer with a fixed origin value.
        val offersAdapter = MyBenefitOfferAdapter(getCategory().isShowHideOption) {
            viewModel.handleOffer(it, origin = E.a(33548))
        }
        with(viewBinding) {
            val recyclerView = recyclerView
            val progressBar = loadingPart
            val statePresenter = emptyPart
            offersAdapter.addStateListener(recyclerView, progressBar, statePresenter,
                swipeRefreshLayout)
            // With no item animator, items change in place with no animation, for example when an
            // offer is marked activated.
            recyclerView.itemAnimator = null
            // The adapter returned by withLoadStateFooter(...) is what the list shows,
            // not offersAdapter itself.
            recyclerView.adapter = offersAdapter.withLoadStateFooter(PagingLoadStateAdapter { offersAdapter.retry() })
            swipeRefreshLayout.setOnRefreshListener {
                onRefresh(offersAdapter)
            }
        }
        // Submitting with the activity lifecycle ties the paging collection to this screen's
        // lifecycle.
        viewModel.offers.observeLiveData(this) {
            offersAdapter.submitData(lifecycle, it)
        }
        viewModel.activatedOffer.observeLiveData(this) {
            // The emitted offer is asserted non-null, so a null value throws here.
            offersAdapter.markActivated(it!!)
        }
        // Any removal signal reloads the whole list rather than removing a single item.
        viewModel.removalSignal.observeLiveData(this) {
            offersAdapter.refresh()
        }
        // Every state goes to showProgressFor. On success, MyBenefitRefreshOffers is posted on the
        // event bus, the offer is marked activated in the adapter, and its special conditions are
        // shown. A failure opens the error fragment, and other states only affect progress.
        viewModel.activation.observeLiveData(this) {
            showProgressFor(it)
            when (it) {
                is NetworkData.Value -> {
                    getSingletons().eventBus()
                        .post(MyBenefitRefreshOffers)
                    offersAdapter.markActivated(it.value.offerId)
                    it.value.showSpecialConditions(this)
                }
                is NetworkData.Failure -> {
                    showErrorFragment(it.throwable)
                }
                else -> {}
            }
        }
        viewModel.subscribeToRedemptionResponse(this)
    }

    private fun getCategory(): MyBenefitOfferCategory {
        // The cast is non-nullable, so a missing extra or one of another type throws.
        return intent.extras?.getSerializable(E.a(23937)) as MyBenefitOfferCategory
    }

    lateinit var viewBinding: ActivityMyBenefitOfferListBinding

    override fun afterCreate(savedInstanceState: Bundle?) {
        requestLocation(locationCallback)
        setupOffersList()
    }

    private fun refreshAdapter(offersAdapter: MyBenefitOfferAdapter) {
        offersAdapter.refresh()
    }

    private fun onRefresh(offersAdapter: MyBenefitOfferAdapter) {
        refreshAdapter(offersAdapter)
    }

    override fun afterResume() {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback in case no fix arrived before the screen closed.
        removeLocationUpdates(locationCallback)
    }

    /**
     * handleLocationPermissionResult gets the same callback. The result is passed to the base
     * class only when that call returns false.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (!handleLocationPermissionResult(
                requestCode,
                grantResults,
                locationCallback)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
