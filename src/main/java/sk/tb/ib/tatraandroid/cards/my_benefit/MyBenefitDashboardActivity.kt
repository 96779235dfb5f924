/*
 * Runs a two-tab dashboard for offers and savings, with a pull-to-refresh layout shared by both
 * tabs. Setup registers observers on the view model's LiveData. The offers and savings streams
 * carry NetworkData and switch each tab between a fullscreen loading or error view, its content
 * and the refresh spinner. Values are turned into list items, and clicks start other activities.
 * On create a single location fix is requested: it is written to app state, triggers a refresh,
 * and then updates are removed. Scrolling reports the visible offers as seen to the view model,
 * and pending seen ids are queued again on pause and whenever seenOffersLiveData changes.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.material.tabs.TabLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.amount
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.doOnListScroll
import sk.tb.ib.tatraandroid.common.doOnScroll
import sk.tb.ib.tatraandroid.common.intd
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isRunning
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.setupInnerList
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.showErrorState
import sk.tb.ib.tatraandroid.common.views
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitDashboardBinding
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitDashboardListBinding
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitDashboardOfferBinding
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitDashboardSavingsHeaderBinding
import sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.utils.LocationWrapper
import sk.tb.ib.tatraandroid.utils.fromLocationResult
import sk.tb.ib.tatraandroid.utils.onLocationPermissionResult
import sk.tb.ib.tatraandroid.utils.removeLocationUpdates
import sk.tb.ib.tatraandroid.utils.requestLocation
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.mobapp.common.extensions.isPartiallyVisible
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setDrawable
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationSource
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardItem
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardResponse
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingItem
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingsResponse
import sk.tb.mobapp.mybenefit.types.OfferType
import sk.tb.mobapp.types.Amount
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitDashboardActivity : BaseActivity() {
    override val isSecure = true
    /**
     * Set as a side effect of getBinding. Every view access in this class goes through it, so it
     * must be assigned before setupViews runs in afterCreate.
     */
    lateinit var binding: ActivityMyBenefitDashboardBinding

    /**
     * Lazily builds the view model from app singletons, the span count derived from screen width
     * and the card type read from the launching intent.
     */
    private val viewModelDelegate = ViewModelDelegate(MyBenefitDashboardViewModel::class) {
        MyBenefitDashboardViewModel(
            singletons.api().getMyBenefitService(),
            singletons.sessionService,
            singletons.appDataStore(),
            singletons.eventBus(),
            spanCount,
            startedFrom.cardType
        )
    }

    private val viewModel by viewModelDelegate

    /**
     * Handles only the first usable fix. A result is stored in app state, followed by a refresh,
     * and then the callback unsubscribes itself. An availability report of false stores
     * Unavailable and refreshes but keeps the subscription.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            if (!locationAvailability.isLocationAvailable) {
                singletons.appState().locationState.setValue(LocationWrapper.Unavailable)
                viewModel.refresh()
            }
        }

        override fun onLocationResult(locationResult: LocationResult) {
            singletons.appState().locationState.setValue(fromLocationResult(locationResult))
            viewModel.refresh()
            removeLocationUpdates(locationCallback)
        }
    }

    override fun afterResume() {}

    override fun afterCreate(bundle: Bundle?) {
        // The trailing block refreshes only when the screen was opened on the offers tab. Location
        // arriving later refreshes through the callback above.
        requestLocation(locationCallback) {
            if (tab == MyBenefitDashboardTab.OFFERS) viewModel.refresh()
        }
        setupViews()
    }

    /**
     * Inflates the layout and keeps the binding in the lateinit field before returning it to
     * BaseActivity.
     */
    override fun getBinding(): ViewBinding {
        return ActivityMyBenefitDashboardBinding.inflateMyBenefitDashboard(layoutInflater).apply {
            binding = this
        }
    }

    /**
     * Used by pull-to-refresh. It calls refresh with its default arguments, unlike the savings
     * retry, which passes refreshOffers = false.
     */
    private fun refreshOffers() {
        viewModel.refresh()
    }

    // Collects the offers currently visible in each category row and hands them to the view model.
    private fun reportSeenItems() {
        // Each child view of offersList is a category row built by createDashboardItem, whose
        // inner list carries its MyBenefitDashboardItem in the tag. Each row yields its own list
        // of SeenIds, and the lists are flattened before markSeen.
        binding.offersTabBinding.offersList.views.map { view ->
            buildList {
                val itemBinding = ItemMyBenefitDashboardListBinding.bind(view)
                val item = itemBinding.recyclerList.tag as MyBenefitDashboardItem
                val localRecyclerView = itemBinding.recyclerList

                if (localRecyclerView.isPartiallyVisible() && itemBinding.recyclerList.tag is MyBenefitDashboardItem) {
                    // Positions index straight into item.offers. For example, first = 2 and last =
                    // 4 produce three SeenIds, for offers 2, 3 and 4, each paired with the row's
                    // category id.
                    val first = itemBinding.recyclerList.layoutManager.findFirstVisibleItemPosition()
                    val last = itemBinding.recyclerList.layoutManager.findLastVisibleItemPosition()

                    // A negative position means the layout manager has no visible child, so the
                    // row contributes nothing.
                    if (first >= 0 && last >= 0) {
                        addAll(
                            (first..last).map { index ->
                                SeenId(offerId = item.offers[index].offerId, categoryId = item.category.id)
                            }
                        )
                    }
                }
            }
        }.toList().also { list ->
            viewModel.markSeen(list.flatten())
        }
    }

    private fun setupViews() {
        // The inner call is a different overload, taking a resource id and returning the Toolbar.
        // The private setupToolbar below then fills that toolbar with the menu.
        setupToolbar(setupToolbar(2131954596))
        // The savings tab starts in its fullscreen loading state, so it never shows an empty list
        // before its first emission.
        binding.savingsTabBinding.loadingErrorState.fullscreenContainer.visible()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // selectedTab is written before loadForSelectedTab, so the load sees the new tab. An
            // analytics event is logged per tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val myTab = MyBenefitDashboardTab.fromIndex(tab.position)
                viewModel.selectedTab.setValue(myTab)
                viewModel.loadForSelectedTab()
                analytics.logEvent(
                    if (myTab == MyBenefitDashboardTab.OFFERS) {
                        E.a(49924)
                    } else {
                        E.a(49925)
                    }
                )
            }
        })
        // Runs after the listener is attached, so switching to a different tab goes through
        // onTabSelected and loads it. Selecting the tab that is already selected only reports a
        // reselect, which is ignored, so the next line sets selectedTab directly.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tab.index))
        binding.refreshLayout.setOnRefreshListener {
            refreshOffers()
        }
        viewModel.selectedTab.setValue(tab)
        // Shows exactly one of the two tab containers and logs a screen view, with the launch
        // source, each time the tab changes.
        viewModel.selectedTab.observeValue(this) {
            val isOffersVisible = it == MyBenefitDashboardTab.OFFERS
            binding.offersTabBinding.root.visibleIf(isOffersVisible)
            binding.savingsTabBinding.root.visibleIf(isOffersVisible.not())
            analytics.logScreen(
                if (isOffersVisible) {
                    E.a(49977)
                } else {
                    E.a(49978)
                }, startedFrom.toSourceParams()
            )

        }

        viewModel.offers.observeValue(this) {
            // && binds tighter than ||, so the fullscreen view shows on failure, or on loading
            // when no pull-to-refresh is running. A pull-to-refresh therefore keeps the old list
            // on screen under the spinner rather than blanking it.
            binding.offersTabBinding.loadingErrorState.fullscreenContainer.visibleIf(
                it.isFailure || it.isLoading && !binding.refreshLayout.isRefreshing
            )
            // Content stays visible during a pull-to-refresh until a Failure arrives; otherwise it
            // shows only once a Value exists.
            binding.offersTabBinding.offersContainer.visibleIf(
                it.isValue || (binding.refreshLayout.isRefreshing && it !is NetworkData.Failure)
            )
            binding.offersTabBinding.loadingErrorState.errorLayout.visibleIf(it.isFailure)

            // The refresh spinner stops once data or a failure arrives. A failure then goes
            // to the error handling below.
            if (it.isValue || it.isFailure) {
                binding.refreshLayout.isRefreshing = false
            }

            when (it) {
                is NetworkData.Value -> {
                    val response = it.value as MyBenefitDashboardResponse
                    bindDashboard(response = response)
                }
                is NetworkData.Failure -> binding.offersTabBinding.loadingErrorState.showErrorState(it.error) {
                    viewModel.refresh()
                }

                else -> {}
            }
        }
        // Mirrors the offers observer for the savings tab, sharing the same refresh spinner.
        viewModel.savings.observeValue(this) {
            binding.savingsTabBinding.loadingErrorState.fullscreenContainer.visibleIf(
                it.isFailure || it.isLoading && !binding.refreshLayout.isRefreshing
            )
            binding.savingsTabBinding.savingsList.visibleIf(
                it.isValue || (binding.refreshLayout.isRefreshing && it !is NetworkData.Failure)
            )
            binding.savingsTabBinding.loadingErrorState.errorLayout.visibleIf(it.isFailure)

            if (it.isValue || it.isFailure) {
                binding.refreshLayout.isRefreshing = false
            }

            when (it) {
                is NetworkData.Value -> {
                    val response = it.value as MyBenefitSavingsResponse
                    bindSavings(response = response)
                }

                is NetworkData.Failure -> binding.savingsTabBinding.loadingErrorState.showErrorState(it.error) {
                    viewModel.refresh(refreshOffers = false)
                }

                else -> {}
            }
        }
        // Fed by bindDashboard posting response.offers. An empty list swaps the offers list for
        // the empty state.
        viewModel.dashboardItems.observeValue(this) {
            binding.offersTabBinding.offersList.visibleIf(it.isNotEmpty())
            binding.offersTabBinding.emptyState.root.visibleIf(it.isEmpty())

            binding.offersTabBinding.offersList.submitItems(
                it.map {
                    createDashboardItem(it)
                }
            )

            // The scroll listener is set again on every emission.
            binding.scrollContainer.doOnScroll {
                reportSeenItems()
            }
            // The delayed call lets the new rows lay out first, so the offers initially on screen
            // are reported as seen without any scroll.
            binding.scrollContainer.postDelayed({
                reportSeenItems()
            }, 100)
        }
        viewModel.activatedCount.observeValue(this) {
            binding.offersTabBinding.activatedCard.valueText.text = it.toString()
        }

        // Drives the activation started from an offer card's footer. Progress follows the state, a
        // returned offer is opened, and a failure shows the error fragment.
        viewModel.activation.observeValue(this) {
            showProgressFor(it)
            when (it) {
                is NetworkData.Value -> openOffer(it.value as MyBenefitOfferBase)

                is NetworkData.Failure -> showErrorFragment(it.error)

                else -> {}
            }
        }

        // Any change to the seen-offers data triggers queueSeen, so ids collected through markSeen
        // are handed on.
        viewModel.seenOffersLiveData.observeValue(this) {
            viewModel.queueSeen()
        }

        viewModel.subscribeToRedemptionResponse(this)
    }

    /**
     * The offer is marked as activated locally before its special conditions are shown.
     */
    private fun openOffer(offer: MyBenefitOfferBase) {
        viewModel.markOfferActivated(offer.offerId)
        offer.showSpecialConditions(this)
    }

    /**
     * Re-read from the intent on every access rather than cached.
     */
    private val startedFrom: MyBenefitStartedFrom get() = getStartedFrom(intent)

    /**
     * Builds one category row. Storing the item in the inner list's tag is what lets
     * reportSeenItems map visible positions back to offers, and scrolling the row horizontally
     * reports seen items too.
     */
    private fun createDashboardItem(item: MyBenefitDashboardItem) = listItem(ItemMyBenefitDashboardListBinding::inflate) {
        titleText.text = item.category.name
        footerText.setOnClickListener {
            MyBenefitOfferListActivity.start(
                this@MyBenefitDashboardActivity,
                item.category,
                startedFrom
            )
        }
        recyclerList.setupInnerList()
        recyclerList.tag = item
        recyclerList.submitItems(item.offers.map {
            createOfferItem(offer = it, showHideOption = item.category.isShowHideOption, categoryId = item.category.id)
        })
        recyclerList.doOnListScroll {
            reportSeenItems()
        }
    }

    /**
     * An empty placeholder row with a fixed height from 300 via intd, used when the savings tab
     * has no paid offers.
     */
    private fun MyBenefitDashboardActivity.createEmptyListItem() = listItem(PartEmptyNewBinding::inflate) {
        root.layoutParams.height = 300.intd(root.context)
    }

    private fun createOfferItem(offer: MyBenefitOfferBase, showHideOption: Boolean, categoryId: Long) =
        listItem(ItemMyBenefitDashboardOfferBinding::inflate) {
            val discountText = offer.getDiscountText(this@MyBenefitDashboardActivity)
            // invisibleIf keeps the view's space, so the card layout does not shift when there is
            // no discount text or no conditions.
            amountText.invisibleIf(discountText == null)
            detailText.invisibleIf(offer.discountConditions.isNullOrEmpty())
            iconImage.loadImg(offer.imageMain)
            titleText.text = offer.brandName
            amountText.text = discountText
            amountText.setDrawable(offer.getOfferIconRes)
            subtitleText.text = "${
                this@MyBenefitDashboardActivity.string(
                    if (offer.isRedemptionScheduled) {
                        R.string.my_benefit_card_offer_redemption_available
                    } else {
                        R.string.my_benefit_card_offer_valid_until
                    }
                )
            }${E.a(70207)}${offer.getValidityText()}"
            detailText.text = offer.discountConditions

            // The footer is hidden only for a GIFT whose redemption is not allowed.
            footerLayout.visibleIf(
                offer.offerType != OfferType.GIFT || offer.isRedemptionAllowed
            )

            // && binds tighter than ||. An OFFER shows the button until it is activated, and any
            // other type shows it only while redemption is allowed. For example, a GIFT with
            // isRedemptionAllowed false gets no footer and no button.
            val showButton = offer.offerType == OfferType.OFFER && !offer.isActivated || offer.offerType != OfferType.OFFER && offer.isRedemptionAllowed
            footerLayout.isClickable = showButton
            footerLayout.setOnClickListener {
                if (showButton) {
                    // Looks up the activation source by its source string and falls back to
                    // MAIN_BUTTON when no enum value matches.
                    viewModel.activateOffer(offer, source = MyBenefitActivationSource.values().firstOrNull { it.source == E.a(58497) } ?: MyBenefitActivationSource.MAIN_BUTTON)
                }
            }

            val creditProgress = creditRatio(offer.credit?.toFloat(), offer.creditGoal?.toFloat())
            // The takeIf chain is true only for a GIFT with a non-null credit ratio whose
            // redemption is not yet allowed. Any other case hides the progress bar.
            progressView.visibleIf(
                (offer.offerType == OfferType.GIFT && creditProgress != null).takeIf { it == true }?.takeIf {
                    offer.isRedemptionAllowed.not()
                } == true
            )
            // A null ratio sets the progress to 0 while the view is hidden.
            progressView.setProgress((creditProgress ?: 0f))
            percentText.text =
                offer.credit?.amount() + E.a(70210) + offer.creditGoal?.amount()
            statusText.text =
                offer.getOfferStatusText(this@MyBenefitDashboardActivity)
            arrowImage.setColorFilter(this@MyBenefitDashboardActivity.color(offer.getOfferColorRes()))
            statusText.setTextColor(this@MyBenefitDashboardActivity.color(offer.getOfferColorRes()))
            footerLayout.background = offer.getOfferBackground(this@MyBenefitDashboardActivity)

            // Opening the detail also queues this offer as seen directly, without waiting for a
            // scroll report.
            root.setOnClickListener {
                MyBenefitOfferDetailActivity.start(this@MyBenefitDashboardActivity, offer.offerId, showHideOption)
                viewModel.queueSeen(listOf(SeenId(offerId = offer.offerId, categoryId = categoryId)))
            }
        }

    /**
     * Header for the savings list, showing the total, paid and to-be-paid amounts. Clicking the
     * summary opens a list of the unpaid offers.
     */
    private fun createSavingHeader(
        savingsTotal: Amount,
        paid: Amount,
        toBePaid: Amount,
        payments: List<MyBenefitSavingItem>
    ) = listItem(ItemMyBenefitDashboardSavingsHeaderBinding::inflate) {
        summaryAmountText.setAmount(savingsTotal)
        firstAmountText.setAmount(paid)
        secondAmountText.setAmount(toBePaid)
        summaryLayout.setOnClickListener {
            MyBenefitSavingListActivity.start(
                this@MyBenefitDashboardActivity,
                payments
            )
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        // Clearing the menu first keeps a repeated setup from adding duplicate items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.my_benefit)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.search -> {
                    analytics.logEvent(E.a(43449))
                    MyBenefitSearchActivity.start(this, startedFrom)
                }

                R.id.deactivate -> {
                    analytics.logEvent(E.a(43448))
                    MyBenefitDeactivateActivity.start(this)
                }
            }
            // Every click is reported as handled, including item ids not matched above.
            return@setOnMenuItemClickListener true
        }
    }

    private fun bindDashboard(response: MyBenefitDashboardResponse) {
        // The card is shown only when myActivatedItem is non-null, which is what the click
        // handler's !! relies on.
        binding.offersTabBinding.activatedCard.root.visibleIf(
            response.myActivatedItem != null
        )
        binding.offersTabBinding.activatedCard.titleText.text = response.myActivatedItem?.name
        binding.offersTabBinding.activatedCard.root.setOnClickListener {
            analytics.logClick(E.a(23892))
            MyBenefitOfferListActivity.start(
                this@MyBenefitDashboardActivity,
                response.myActivatedItem!!,
                startedFrom
            )
        }

        // postValue hands the rows to the dashboardItems observer, which builds the list and
        // starts seen reporting. The activated count updates the card text through its own
        // observer.
        viewModel.dashboardItems.postValue(response.offers)
        viewModel.activatedCount.postValue(response.myActivatedCount)
    }

    /**
     * The list is the header followed by one item per paid offer. With zero paid offers it is the
     * header plus a single empty placeholder, two items in all.
     */
    private fun bindSavings(response: MyBenefitSavingsResponse) {
        binding.savingsTabBinding.savingsList.submitItems(
            listOf(
                createSavingHeader(
                    savingsTotal = response.savingsTotal,
                    paid = response.paid,
                    toBePaid = response.toBePaid,
                    payments = response.unpaidOffers
                )
            ) + (
                response.paidOffers.takeIf { it.isNotEmpty() }?.map { it.toSavingItem(this) } ?: listOf(
                        createEmptyListItem()
                    )
                )
        )
    }

    override fun onPause() {
        super.onPause()
        // Flushes seen ids whenever the screen leaves the foreground.
        viewModel.queueSeen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback if no location result arrived to remove it earlier.
        removeLocationUpdates(locationCallback)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The helper returns false when the request code is not its own, and only then does the
        // base class handle the result. On completion the dashboard is refreshed.
        if (!onLocationPermissionResult(
                requestCode,
                grantResults,
                locationCallback,
                complete = {
                    viewModel.refresh()
                }
            )
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    /**
     * Screen width in pixels divided by 160.intd(this), plus 3. For example, a width of 1080 with
     * 160.intd(this) giving 480 yields 1080 / 480 = 2, and 2 + 3 = 5.
     */
    private val spanCount get() = (resources.displayMetrics.widthPixels / (160.intd(this))) + 3

    /**
     * Read from the intent extras on each access.
     */
    private val tab: MyBenefitDashboardTab
        get() = intent.extras?.getSerializable(E.a(70906)) as MyBenefitDashboardTab

    companion object {
        /**
         * Packs the launch source, the tab (OFFERS by default) and the default animation into the
         * intent before starting the screen.
         */
        fun start(
            activity: BaseActivity,
            startedFrom: MyBenefitStartedFrom,
            tab: MyBenefitDashboardTab = MyBenefitDashboardTab.OFFERS
        ) {
            val animation = defaultAnimation
            val starter = Intent(activity, MyBenefitDashboardActivity::class.java)
            starter.putStartedFrom(startedFrom)
            starter.putExtra(E.a(12775), tab)
            starter.putAnimationExtra(animation)
            activity.startActivity(starter)
        }
    }
}
