/*
 * Decides which cards get the benefit widget, and binds two panels to NetworkData read from
 * activity.store: a benefit status panel and a carbon footprint panel. The init functions observe
 * store LiveData with the activity as lifecycle owner. Each emission goes to a bind function,
 * which sets the loading or error state, shows activated or not-activated content and attaches
 * click listeners that start other activities. The blue planet widget shows both panels behind
 * tabs, and card widgets show only the status panel. The retry callbacks given to bindState ask
 * the store to load the same data again.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.co2profile.Co2ProfileActivity
import sk.tb.ib.tatraandroid.co2profile.formatMonthYear
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.databinding.BluePlanetWidgetBinding
import sk.tb.ib.tatraandroid.databinding.CarbonFootprintWidgetBinding
import sk.tb.ib.tatraandroid.databinding.FragmentCardsDetailTabCreditBenefitsBinding
import sk.tb.ib.tatraandroid.databinding.MyBenefitCardWidgetBinding
import sk.tb.ib.tatraandroid.databinding.MyBenefitStatusContentBinding
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.ib.tatraandroid.livedata.toNetworkData
import sk.tb.ib.tatraandroid.movements.carbon_footprint.formatFootprint
import sk.tb.ib.tatraandroid.settings.product.ProductSettingsActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.label_edit.onTabSelected
import sk.tb.mobapp.card.types.detail.CardDetail
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryResponse
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitStatusResponse
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.types.cards.CardType
import strings.E

/**
 * For credit cards the benefit exists when an advantages document URL is present. For other cards
 * the debit permission flag must be exactly true, so a missing permissions object counts as false.
 */
fun hasMyBenefit(card: Card): Boolean =
    if (card.isCreditCard) {
        card.creditAdditional?.advantagesDocumentUrl != null
    } else {
        card.debitAdditional?.debitCardPermissions?.isMyBenefitViewable == true
    }

/**
 * Credit cards also show the widget when they have doctor widget flags or Priority Pass, even
 * without the benefit itself. Debit cards show it only with the benefit.
 */
fun shouldShowMyBenefitWidget(detail: CardDetail): Boolean =
    if (detail.isCreditCard) {
        hasMyBenefit(detail) || detail.myDoctorWidgetFlags != null || detail.creditAdditional.isPriorityPassAvailable
    } else {
        hasMyBenefit(detail)
    }

fun bindCarbonFootprintWidget(
    binding: CarbonFootprintWidgetBinding,
    activity: BaseActivity,
    data: NetworkData<*>,
    settingsData: NetworkData<*>
) {
    // While the user settings are still loading, the whole widget shows the loading state
    binding.errorBinding.bindState(if (settingsData.isLoading()) NetworkData.Loading else data) {
        activity.store.reloadCarbonFootprint()
    }
    // Settings arrive untyped. Any non-Value state or a non-UserSettings value leaves isFootprint
    // null, which hides both the activated and the deactivated content.
    val settings = (settingsData as? NetworkData.Value<*>)?.value as? UserSettings
    val isFootprint = settings?.isCo2Footprint
    binding.activatedBinding.root.visibleIf(data.isValue() && isFootprint == true)
    binding.deactivatedBinding.root.visibleIf(data.isValue() && isFootprint == false)
    // The value is assumed to be a Co2ProfileSummaryResponse. The activated views are filled even
    // when settings keep them hidden.
    if (data is NetworkData.Value) {
        val summary = data.value as Co2ProfileSummaryResponse
        binding.activatedBinding.run {
            titleText.setFormattedText(
                activity.string(R.string.carbon_footprint_current_month_text, formatMonthYear(summary.month, summary.year)),
            )
            valueText.setFormattedText(formatFootprint(summary.co2FootPrint, activity))
            button.setOnClickListener {
                Co2ProfileActivity.start(activity)
            }
        }
    }
    // This listener is attached on every call, whatever the state, so the deactivated button
    // always opens product settings.
    binding.deactivatedBinding.button.setOnClickListener {
        ProductSettingsActivity.start(activity)
    }
}

fun bindMyBenefitStatus(
    binding: MyBenefitStatusContentBinding,
    activity: BaseActivity,
    from: MyBenefitStartedFrom,
    data: NetworkData<*>
) {
    // Retry reloads the status for the card type carried by from.
    binding.loadingErrorContent.bindState(data) {
        activity.store.loadMyBenefitStatus(from.cardType)
    }
    // When a value exists, exactly one of the two contents is visible. While loading or on error,
    // both are hidden.
    binding.activatedContent.root.visibleIf(
        data is NetworkData.Value && (data.value as MyBenefitStatusResponse).isActivated
    )
    binding.notActivatedContent.root.visibleIf(
        data is NetworkData.Value && !(data.value as MyBenefitStatusResponse).isActivated
    )
    if (data is NetworkData.Value) {
        binding.notActivatedContent.run {
            button.setOnClickListener {
                // The analytics event is logged with the source parameters before the activation
                // screen starts.
                activity.analytics.logEvent(E.a(53049), from.toSourceParams())
                MyBenefitActivateActivity.start(activity, from)
            }
        }
        binding.activatedContent.run {
            // The first layout opens the dashboard on its default tab, and the second opens it on
            // the savings tab.
            layout1.setOnClickListener {
                MyBenefitDashboardActivity.start(activity, from)
            }
            layout2.setOnClickListener {
                MyBenefitDashboardActivity.start(activity, from, MyBenefitDashboardTab.SAVINGS)
            }
            (data.value as MyBenefitStatusResponse).let { status ->
                if (status.isActivated) {
                    // The count, a separator string and a word chosen by formatOffers are joined.
                    // For example, offersCount 3 produces "3", the separator, then the resource
                    // formatOffers picks for 3.
                    title2.text = status.offersCount.toString() + E.a(12374) +
                        FormattingUtils.formatOffers(
                            title2.context,
                            R.string.my_benefit_your_offers_one,
                            R.string.my_benefit_your_offers_couple,
                            R.string.my_benefit_offers_couple,
                            status.offersCount,
                        )
                    amountText.setAmountEUR(status.mySavings.value)
                }
            }
        }
    }
}

fun BluePlanetWidgetBinding.initBluePlanetWidget(activity: BaseActivity) {
    // Tab position 0 shows the status panel and position 1 shows the footprint panel. Any other
    // position hides both.
    tabLayout.onTabSelected { tab ->
        myBenefitStatusContent.root.visibleIf(tab.position == 0)
        carbonFootprintWidget.root.visibleIf(tab.position == 1)
    }

    // This widget always asks for the status of the ACCOUNT source's card type.
    activity.store.getMyBenefitStatus(MyBenefitStartedFrom.ACCOUNT.cardType)
        .observe(activity) { data ->
            bindMyBenefitStatus(myBenefitStatusContent, activity, from = MyBenefitStartedFrom.ACCOUNT, data = data!!)
        }
    // The footprint summary and user settings are combined, so each bind call receives both. The
    // !! assumes neither element is null.
    combine(activity.store.getCo2ProfileSummary(), activity.store.userSettings().asNetworkData())
        .observe(activity) { (data, settings) ->
            bindCarbonFootprintWidget(carbonFootprintWidget, activity, data!!, settings!!)
        }
}

fun FragmentCardsDetailTabCreditBenefitsBinding.initCreditBenefitsWidget(
    activity: BaseActivity,
    from: MyBenefitStartedFrom
) {
    // The credit benefits tab only forwards to the card benefit widget.
    myBenefitCard.initCardBenefitWidget(activity, from)
}

fun MyBenefitCardWidgetBinding.initCardBenefitWidget(activity: BaseActivity, from: MyBenefitStartedFrom) {
    // The observer lives as long as the activity's lifecycle, and every emission rebinds the
    // status panel.
    activity.store.getMyBenefitStatus(from.cardType).observe(activity) { data ->
        bindMyBenefitStatus(statusContent, activity, from, data!!)
    }
    title.setOnClickListener {
        MyBenefitHowItWorksActivity.start(activity, from)
    }
}

/**
 * Only CREDIT counts as credit. Every other card type takes the debit branch in hasMyBenefit.
 */
val Card.isCreditCard: Boolean
    get() = cardType == CardType.CREDIT
