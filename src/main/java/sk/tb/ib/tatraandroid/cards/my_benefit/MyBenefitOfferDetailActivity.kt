/*
 * Shows one benefit offer, chosen by an id in the launching intent, and lets the user activate it,
 * hide it, open or share its e-shop link and browse its shops on a map. The view model exposes
 * several NetworkData LiveData streams, and init attaches observers to them. When the detail
 * arrives they bind the header and content sections; after activation, hiding or a link request
 * they update the action button and hide item and post an event bus message; on failure they show
 * an error fragment. A location callback stores the first fix in shared app state, and that state
 * is combined with the offer detail to decide whether the header badge opens the map.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ReviewPrompter
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isPositive
import sk.tb.ib.tatraandroid.common.isNegative
import sk.tb.ib.tatraandroid.common.toAmountString
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.dialogAction
import sk.tb.ib.tatraandroid.common.showQuestionDialog
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.formatDay
import sk.tb.ib.tatraandroid.common.formatAmount
import sk.tb.ib.tatraandroid.common.toSpanned
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.setMenuItemEnabled
import sk.tb.ib.tatraandroid.common.setMenuItemVisible
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitOfferDetailBinding
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitOfferDetailHistoryBinding
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitOfferDetailShopBinding
import sk.tb.ib.tatraandroid.event.MyBenefitOfferActivated
import sk.tb.ib.tatraandroid.event.MyBenefitOfferHidden
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.LocationWrapper
import sk.tb.ib.tatraandroid.utils.fromLocationResult
import sk.tb.ib.tatraandroid.utils.removeLocationUpdates
import sk.tb.ib.tatraandroid.utils.handleLocationPermissionResult
import sk.tb.ib.tatraandroid.utils.requestLocation
import sk.tb.ib.tatraandroid.view.edit.setHtmlTextListener
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.openUri
import sk.tb.mobapp.common.extensions.setDrawable
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.mybenefit.types.HistoryItem
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationSource
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetail
import sk.tb.mobapp.mybenefit.types.MyBenefitVisitLinkResponse
import sk.tb.mobapp.mybenefit.types.OfferType
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitOfferDetailActivity : BaseActivity(), IPositiveButtonDialogListener {
    /**
     * Built lazily by the delegate from shared repositories, the event bus and app state, plus
     * offerId, which is read from the intent when the view model is first created.
     */
    private val viewModel: MyBenefitOfferDetailViewModel by ViewModelDelegate(MyBenefitOfferDetailViewModel::class) {
        MyBenefitOfferDetailViewModel(
            singletons.repositories().myBenefitRepository(),
            singletons.eventBus(),
            singletons.appState(),
            offerId
        )
    }

    override val isSecure: Boolean = true
    /**
     * Besides returning the binding, this assigns the lateinit viewBinding field; it is assigned
     * nowhere else, so any use of viewBinding before this runs throws.
     */
    override fun getBinding(): ActivityMyBenefitOfferDetailBinding = ActivityMyBenefitOfferDetailBinding.inflate(layoutInflater).also { viewBinding = it }
    private lateinit var viewBinding: ActivityMyBenefitOfferDetailBinding
    private lateinit var reviewPrompter: ReviewPrompter

    /**
     * Both values are read from the intent on every access. A missing extras bundle gives -1 as
     * the id and false for the menu flag.
     */
    private val offerId get() = intent.extras?.getLong(E.a(10099)) ?: -1L
    private val menuEnabled get() = intent.extras?.getBoolean(E.a(10100)) ?: false

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = fromLocationResult(locationResult)
            singletons.appState().locationState.setValue(location)
            // The callback unregisters itself after the first result, so only one fix is written
            // to locationState per request.
            removeLocationUpdates(this)
        }
    }

    // Positive button of the hide-offer confirmation dialog
    override fun onPositiveButtonClicked(requestCode: Int) {
        // Only the hide confirmation's request code triggers hiding; other dialogs' positive
        // buttons are ignored here.
        if (requestCode == REQUEST_CODE_HIDE_OFFER) {
            viewModel.hideOffer()
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A non-null savedInstanceState means the activity is being recreated, so the screen is
        // tracked only on the first creation.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(10138))
        }
        reviewPrompter = ReviewPrompter.create(this, R.string.my_benefit_detail_title)

        // The location arrives asynchronously in appState.locationState, which init observes
        // together with the offer detail.
        requestLocation(locationCallback)
        init()
    }

    override fun afterResume() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When the helper consumes the location permission result it has already handled it with
        // the callback; otherwise the default handling runs.
        if (handleLocationPermissionResult(requestCode, grantResults, locationCallback)) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal is repeated here because the callback only removes itself once a result arrives,
        // and none may have arrived before destroy.
        removeLocationUpdates(locationCallback)
    }

    private fun init() {
        val toolbar = setupToolbar(R.string.my_benefit_detail_title)
        // The hide menu exists only when the launcher passed menuEnabled; its visibility is then
        // driven by the detail observer below.
        if (menuEnabled) {

            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.menu_mybenefit_hide)

            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_hide -> showConfirmDialog()
                }
                // Returning true marks every menu click as consumed, including ids other than
                // menu_hide.
                true
            }
            toolbar.setMenuItemEnabled(R.id.menu_hide, true)
        }
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.reloadOffers() }

        // The refresh spinner is stopped only on a value or a failure, so it keeps running while a
        // reload is in progress. The scroll view is shown only while a value is present.
        viewModel.offerDetail.observeData(this) { data ->
            viewBinding.loadingErrorBinding.bindNetworkState(data, operation = viewModel::reloadOffers)
            viewBinding.scrollView.visibleIf(data.isValue())
            if (data.isValue() || data.isFailure()) {
                viewBinding.refreshLayout.isRefreshing = false
            }
            if (data is NetworkData.Value) {
                val offer = data.value.offerDetail
                bindOfferHeader(offer)
                bindOfferContent(offer)
                // The hide item is shown on a value and hidden on a failure; during loading its
                // visibility is left as it was.
                toolbar.setMenuItemVisible(R.id.menu_hide, true)
            } else if (data is NetworkData.Failure) {
                toolbar.setMenuItemVisible(R.id.menu_hide, false)
            }
        }

        // On a successful hide the offer is marked as not activated, which posts
        // MyBenefitOfferHidden on the bus, and the screen closes.
        viewModel.hideResult.observeData(this) {
            showProgressFor(it)
            if (it is NetworkData.Value) {
                setActivationState(false, toolbar)
                finish()
            } else if (it is NetworkData.Failure) {
                showErrorFragment(it.error)
            }
        }

        // On a successful activation the button is disabled and the activation event posted. The
        // review prompt is requested only when the returned detail has null or empty
        // specialConditions.
        viewModel.activation.observeData(this) {
            showProgressFor(it)
            if (it is NetworkData.Value) {
                setActivationState(true, toolbar)
                val detail = it.value
                detail.showSpecialConditions(this)
                val specialConditions = detail.specialConditions
                if (specialConditions.isNullOrEmpty()) {
                    reviewPrompter.promptIfEligible(this)
                }
            } else if (it is NetworkData.Failure) {
                showErrorFragment(it.error)
            }
        }

        // Share results pass true and click results pass false, which decides in handleVisitLink
        // whether the URL is shared as text or opened through the e-shop dialog.
        viewModel.shareLinkResult.observeData(this) {
            handleVisitLink(it, true, toolbar)
        }

        viewModel.clickLinkResult.observeData(this) {
            handleVisitLink(it, false, toolbar)
        }

        viewModel.subscribeToRedemptionResponse(this)

        // The badge is enabled only when a location is available, the detail has loaded and at
        // least one shop has coordinates. The click listener is set whenever location and detail
        // are both present, and it captures the values from that emission; a later emission
        // replaces it.
        singletons.appState().locationState.combineWith(viewModel.offerDetail).observeData(this) { (location, data) ->
            val locationAvailable = location is LocationWrapper.Available
            val offerDetailAvailable = locationAvailable &&
                    data is NetworkData.Value && data.value.offerDetail.shops.any { it.coordinates != null }

            viewBinding.headerBinding.badgeText.setEnabled(offerDetailAvailable)
            if (locationAvailable && data is NetworkData.Value) {
                viewBinding.headerBinding.badgeText.setOnClickListener {

                    analytics.trackEvent(E.a(47835))

                    val shops = data.value.offerDetail.shops
                    // The cast holds because locationAvailable was checked before this listener
                    // was set.
                    MyBenefitMapActivity.start(this, shopList = shops, initialPosition = (location as LocationWrapper.Available).latLng)
                }
            }
        }
    }

    /**
     * Both link outcomes also mark the offer as activated, so a successful link request posts
     * MyBenefitOfferActivated, just as activation does.
     */
    private fun handleVisitLink(data: NetworkData<MyBenefitVisitLinkResponse>, isApplePay: Boolean, toolbar: Toolbar) {
        showProgressFor(data)
        if (data is NetworkData.Value) {
            val response = data.value
            if (isApplePay) {
                shareText(response.shopUrl)
            } else {
                visitEshopDialog(response.shopUrl)
            }
            setActivationState(true, toolbar)
        } else if (data is NetworkData.Failure) {
            showErrorFragment(data.error)
        }
    }

    private fun bindOfferContent(offer: MyBenefitOfferDetail) = with(viewBinding) {

        // The e-shop card appears only for offers with an e-shop, and its secondary image and
        // subtitle only for affiliate offers.
        eshopCardBinding.root.visibleIf(offer.isHasEshop)
        eshopCardBinding.secondaryImage.visibleIf(offer.isAffiliate)
        eshopCardBinding.subtitle.visibleIf(offer.isAffiliate)
        eshopCardBinding.root.setOnClickListener {
            analytics.trackEvent(E.a(31735))
            viewModel.loadLink(false)
        }

        with(summaryText) {
            setHeader(string(R.string.my_benefit_detail_summary_header))
            // A null description falls back to a fixed string instead of leaving the section
            // empty.
            setHtmlText(getContentTextView(), offer.description ?: E.a(10116))
        }

        with(benefitText) {
            setHeader(string(R.string.my_benefit_detail_benefit_header))
            setHtmlText(getContentTextView(), offer.descriptionRules ?: E.a(10116))
        }

        // The details section is hidden when specialConditions is null; setHtmlText still runs and
        // then clears the text.
        detailsText.visibleIf(offer.specialConditions != null)
        detailsText.setHeader(string(R.string.my_benefit_detail_details_header))
        setHtmlText(detailsText.getContentTextView(), offer.specialConditions)

        // Only shops with coordinates are listed. A null shop list becomes empty, which hides the
        // section. Tapping a row still passes the full offer.shops list to the map.
        val shops = offer.shops?.filter { it.coordinates != null } ?: emptyList()
        conditionText.setHeader(string(R.string.my_benefit_detail_condition_header))
        // Old rows are removed first because this runs again on every reload and would otherwise
        // duplicate them.
        conditionText.getContentLayout().removeAllViews()
        conditionText.visibleIf(shops.isNotEmpty())
        shops.forEach { shop ->
            val shopBinding = ItemMyBenefitOfferDetailShopBinding.inflate(
                layoutInflater,
                conditionText.getContentLayout(),
                true
            )

            with(shopBinding) {
                title.text = shop.name
                primaryText.text = shop.address
                // The distance line is hidden when the shop has no distance, but getDistanceText
                // still sets its text.
                secondaryText.visibleIf(shop.distance != null)
                secondaryText.text = getDistanceText(shop)
                root.setOnClickListener {
                    MyBenefitMapActivity.start(this@MyBenefitOfferDetailActivity, shopList = offer.shops ?: emptyList(), shop = shop)
                }
            }
        }

        // History uses the same pattern as shops: clear the old rows, show the section only if
        // there are items, and inflate one attached row per item.
        val history = offer.historyItems ?: emptyList(); noteText.setHeader(string(R.string.my_benefit_detail_note_header)); noteText.getContentLayout().removeAllViews(); noteText.visibleIf(
            history.isNotEmpty()
        ); history.forEach { item ->
            val historyBinding = ItemMyBenefitOfferDetailHistoryBinding.inflate(
                layoutInflater,
                noteText.getContentLayout(),
                true
            )
            historyBinding.bindHistoryItem(item)
        }
        noteText.animateContent()

        contentLayout.visible()
    }

    /**
     * The display depends on which of credit and amount are set. If both are set, the signed
     * absolute credit goes to the main line and a labelled amount to the extra line. If only
     * credit is set, the signed credit goes to the date slot. If only amount is set, the formatted
     * amount goes to the date slot. If neither is set, only the date and description show. For
     * example, credit -5 with amount 20 gives the negative sign plus 5 on the main line and the
     * label plus 20 on the extra line.
     */
    private fun ItemMyBenefitOfferDetailHistoryBinding.bindHistoryItem(item: HistoryItem) {
        var mainText: String? = null
        var extraValueText: String? = null
        var dateText: String? = null

        item.credit?.let {
            // The sign string is chosen from the credit's sign, and abs() below removes the
            // number's own sign so it is not printed twice.
            val sign = when {
                it.isPositive() -> E.a(10103)
                it.isNegative() -> E.a(10104)
                else -> E.a(10105)
            }
            val unit = it.abs().toAmountString()
            val amount = item.amount
            if (amount != null) {
                mainText = sign + unit
                extraValueText = string(R.string.my_benefit_history_amount_label) + E.a(10107) + amount.formatAmount()
            } else {
                dateText = sign + unit
            }
        } ?: item.amount?.let {
            dateText = it.formatAmount()
        }

        // Date and description are always shown. The other three lines are hidden whenever their
        // text stayed null.
        firstText.text = item.date?.formatDay()
        secondText.text = item.eventDescription
        thirdText.text = extraValueText
        thirdText.visibleIf(extraValueText != null)
        fourthText.text = dateText
        fourthText.visibleIf(dateText != null)
        fifthText.text = mainText
        fifthText.visibleIf(mainText != null)
    }

    /**
     * HTML is converted to a Spanned and trimmed. Links tapped inside it go through the e-shop
     * confirmation dialog instead of opening directly.
     */
    private fun setHtmlText(view: TextView, value: String?) {
        view.text = value?.toSpanned()?.trim()
        view.setHtmlTextListener {
            visitEshopDialog(it)
        }
    }

    /**
     * An activated offer can be hidden but not activated again, so the hide item and the action
     * button are switched in opposite directions. The matching event is then posted.
     */
    private fun setActivationState(activated: Boolean, toolbar: Toolbar) {
        toolbar.setMenuItemEnabled(R.id.menu_hide, activated)
        viewBinding.headerBinding.actionButton.setEnabled(!activated)
        viewBinding.headerBinding.actionButton.text = string(if (activated) R.string.my_benefit_detail_action_activated else R.string.my_benefit_detail_action_activation)
        publishActivation(activated)
    }

    private fun publishActivation(activated: Boolean) {
        // The activation event carries the offer id, while hiding posts a single object with no
        // id.
        singletons.eventBus().post(if (activated) MyBenefitOfferActivated(offerId) else MyBenefitOfferHidden)
    }

    private fun bindOfferHeader(offer: MyBenefitOfferDetail) = with(viewBinding.headerBinding) {
        icon.loadImg(offer.imageDetail)

        // Missing brand, short description or discount conditions fall back to the same fixed
        // string.
        footerNote.text = offer.brandName ?: E.a(10125)
        valueText.text = offer.descriptionShort ?: E.a(10125)
        subtitleText.text = offer.discountConditions ?: E.a(10125)
        titleText.text = string(if (offer.isRedemptionScheduled) R.string.my_benefit_detail_future_buying_schedule else R.string.my_benefit_detail_header)

        // The remaining-days footer is shown only when a count exists and redemption is not
        // scheduled.
        footerRow.visibleIf(offer.remainingDays != null && !offer.isRedemptionScheduled)
        footerLabel.text = formatRemainingDays(offer.remainingDays)

        progressValue.setDrawable(offer.getOfferIconRes)
        progressValue.text = offer.getDiscountText(progressValue.context)

        actionButton.setEnabled(canRedeem(offer))
        actionButton.text = offer.getOfferStatusText(actionButton.context)
        actionButton.setOnClickListener {
            // Taps are handed to the view model with the DETAIL source; its result returns through
            // the activation or hide observers.
            viewModel.handleOffer(offer, MyBenefitActivationSource.DETAIL, E.a(55364))
        }

        // The redemption-count row applies only to coupons that have count text.
        statusRow.visibleIf(offer.offerType == OfferType.COUPON && offer.redemptionCountText.isNotNullOrEmpty())
        badgeLabel.setFormattedText(
            string(
                R.string.my_benefit_detail_badge,
                offer.redemptionCountText ?: E.a(10125)
            )
        )

        // The progress row is shown only for gift offers and only when calculateCreditRatio
        // returns a value; otherwise the bar is set to 0.
        val progress = calculateCreditRatio(offer.credit?.toFloat(), offer.creditGoal?.toFloat())
        progressRow.visibleIf(offer.offerType == OfferType.GIFT && progress != null)
        progressView.setProgress(progress ?: 0F)
        progressLabel.text =
            offer.credit?.toAmountString() + E.a(10133) + offer.creditGoal?.toAmountString()

        // The footer link is clickable only for offers with an e-shop. It requests the link with
        // true, while the e-shop card uses false.
        footerValue.setEnabled(offer.isHasEshop)
        footerValue.setOnClickListener {
            analytics.trackEvent(E.a(55724))
            viewModel.loadLink(true)
        }
    }

    /**
     * Offers of type OFFER stay redeemable until activated. Every other type follows the server's
     * isRedemptionAllowed flag.
     */
    private fun canRedeem(offer: MyBenefitOfferDetail): Boolean {
        return when (offer.offerType) {
            OfferType.OFFER -> !offer.isActivated
            else -> offer.isRedemptionAllowed
        }
    }

    /**
     * A null count gives a fixed string. Otherwise the number is followed by a separator and one
     * of the three day resources, chosen by FormattingUtils.formatOffers from days.toInt().
     */
    private fun formatRemainingDays(days: Long?): String {
        return if (days == null) {
            E.a(10097)
        } else "$days" + E.a(10098) + FormattingUtils.formatOffers(this, R.string.day_1, R.string.day_2_4, R.string.day_5, days.toInt())
    }

    private fun showConfirmDialog() {
        // The request code passed here is the one onPositiveButtonClicked checks, so only "yes" in
        // this dialog hides the offer.
        showQuestionDialog(
            REQUEST_CODE_HIDE_OFFER,
            string(R.string.my_benefit_hide_title),
            string(R.string.my_benefit_hide_message),
            string(R.string.general_yes),
            string(R.string.general_no),
            true
        )
    }

    /**
     * External links are opened only after the user confirms. The cancel action does nothing
     * beyond dismissing the dialog.
     */
    private fun visitEshopDialog(link: String) {
        analytics.trackScreen(E.a(10135))
        val title = getString(R.string.discount_eshop_title)
        val message = getString(R.string.discount_eshop_message)
        showDialog(
            title,
            message,
            true,
            dialogAction(R.string.discount_eshop_positive) {
                analytics.trackEvent(E.a(47015))
                openUri(link)
            },
            dialogAction(R.string.general_cancel) {}
        )
    }

    companion object {
        private const val REQUEST_CODE_HIDE_OFFER = 161
        /**
         * Callers launch the detail through this method, which puts the offer id and the menu flag
         * into the intent along with the default transition animation.
         */
        fun start(activity: Activity, offerId: Long, menuEnabled: Boolean) {
            val animation = defaultAnimation
            val intent = Intent(activity, MyBenefitOfferDetailActivity::class.java)
                .putExtra(E.a(20469), offerId)
                .putExtra(E.a(20470), menuEnabled)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
