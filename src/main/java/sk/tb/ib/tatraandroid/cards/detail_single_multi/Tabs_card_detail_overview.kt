/*
 * Fills the credit-card overview tab from a card's detail response, writing labels, amounts,
 * optional rows and a context menu into the bound views. The entry function sets each view
 * directly, then hands the period section to fillCreditCycleSection, which picks current-period
 * rows or finished-cycle rows and rewrites the period title. Both row builders clear the container
 * first, so binding again replaces the rows instead of appending to them. Each menu action's
 * status comes from whether the card is main and from its credit permissions.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.divider
import sk.tb.ib.tatraandroid.common.rowLayoutParams
import sk.tb.ib.tatraandroid.common.spacer
import sk.tb.ib.tatraandroid.databinding.FragmentCardsDetailTabCreditOverviewBinding
import sk.tb.ib.tatraandroid.databinding.IncludeSelectorLayoutBinding
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.utils.CreditCardsHelper
import sk.tb.ib.tatraandroid.utils.DynamicUIHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.card.types.detail.CreditFinishedCycle
import sk.tb.mobapp.card.types.detail.CreditPeriod
import sk.tb.mobapp.card.types.detail.CreditPeriodId
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.activityRequired
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf

import strings.NativeReporter

/**
 * Every view is written on each call, and rows that don't apply are hidden with visibleIf rather
 * than skipped, so their text is still set even while hidden.
 */
fun bindCardDetailOverview(binding: FragmentCardsDetailTabCreditOverviewBinding, cardWrapper: CardWrapper, callback: CardsFragment, store: AppDataStore, currentCycleOld: CreditFinishedCycle) = with(binding){
    val context = callback.requireContext()
    val detail = cardWrapper.card().detailResponse().detail
    selectorLayout.titleText.text = selectorLayout.titleText.string(R.string.cards_title)
    selectorLayout.updateForMain(detail.isMain)
    setupContextMenu(binding, cardWrapper.card(), callback)
    // The listener reports the wrapper's period id to the fragment, not the cycle currently shown
    // in this tab.
    selectorLayout.periodButton.setOnClickListener { callback.onPeriodClicked(cardWrapper.periodId()) }
    firstLabel.text = binding.root.activity.string(if (cardWrapper.card().detailResponse().detail.isMain) R.string.cards_credit_batch else R.string.cards_credit)
    // The passed cycle decides which rows fill firstContainer and what the period title says.
    fillCreditCycleSection(currentCycleOld, cardWrapper.card().detailResponse(), firstContainer, selectorLayout.periodText)
    firstAmount.setAmountCurrency(detail.balance, detail.balanceCurrency)
    secondAmount.setAmountCurrency(detail.creditAdditional.cur, detail.balanceCurrency)
    firstValue.text = detail.cardTypeName
    secondValue.text = FormattingUtils.formatMonthAndYear(detail.expiration)
    thirdValue.text = detail.state

    secondLabel.text = if (detail.isMain) context.string(R.string.cards_info) else context.string(R.string.cards_account_title)
    // Only the expiration text changes colour, and only when the detail flags an expiration
    // warning.
    secondValue.setTextColor(if (detail.isExpirationWarning) context.color(R.color.al_zinnwaldite_brown) else context.color(R.color.common_default_text_color))
    // When no region whitelist string can be built for this card, the value falls back to a
    // decoded constant.
    fourthValue.text = getRegionWhitelistString(callback.activityRequired, cardWrapper.card().detailResponse()) ?: NativeReporter.decode(54498)

    thirdAmount.setAmountCurrency(detail.dailyCashLimit.currentValue, detail.balanceCurrency)
    fourthAmount.setAmountCurrency(detail.dailyInternetLimit.currentValue, detail.balanceCurrency)

    fifthValue.text = detail.holderName
    // firstRow appears only for non-main cards, while fourthRow below appears only for main cards.
    firstRow.visibleIf(!detail.isMain)
    sixthValue.text = detail.ownerName
    seventhValue.text = detail.deliveryType?.name

    secondRow.visibleIf(detail.deliveryAddress != null)
    eighthValue.text = detail.deliveryAddress

    thirdRow.visibleIf(detail.insurance != null)
    ninthValue.text = detail.insurance ?: NativeReporter.decode(54498)

    fourthRow.visibleIf(detail.isMain)
    tenthValue.text = detail.creditAdditional.allowedDirectDebit
    // The IBAN row needs both a main card and a direct debit IBAN; otherwise thirdLabel is set to
    // null.
    fifthRow.visibleIf(detail.isMain && detail.creditAdditional.directDebitIban != null)
    // The IBAN is formatted whenever one exists, whatever isMain says; for a non-main card
    // fifthRow stays hidden, so the text is not seen.
    thirdLabel.text = if (detail.creditAdditional != null && detail.creditAdditional.directDebitIban != null)FormattingUtils.formatIban(detail.creditAdditional.directDebitIban) else null

    fourthLabel.text = context.string(if (detail.isContactless) R.string.cards_contactless_transaction else R.string.cards_payable)
    fifthLabel.text = detail.appleDescription
    sixthLabel.text = detail.googleDescription
}

/**
 * The period selector chooses among finished cycles, which only a main card has.
 */
private fun IncludeSelectorLayoutBinding.updateForMain(isMain: Boolean) {
    periodButton.visibleIf(isMain)
}

/**
 * Builds a cycle that holds only the ACTUAL_PERIOD id, so periodTitle can produce the
 * current-period heading. A main card gets a spacer, the closing date, a 16 spacer, the used
 * amount, a divider and the due amount; a non-main card gets only the used amount.
 */
private fun addCurrentPeriodRows(layout: LinearLayout, card: CardDetailResponse, currentPeriodTitle : TextView) {
    layout.removeAllViews()
    // The cast throws ClassCastException if the layout was inflated with a context that is not an
    // Activity.
    val context = layout.context as Activity
    val periodData = CreditFinishedCycle().apply {
        period = CreditPeriod().apply {
            periodId = CreditPeriodId.ACTUAL_PERIOD
        }
    }
    currentPeriodTitle.text = CreditCardsHelper.periodTitle(periodData, context.getString(R.string.cards_period_title))
    if (card.detail.isMain) {
        layout.addView(context.spacer(0))
        layout.addView(DynamicUIHelper.textRow(context, context.getString(R.string.cards_close_date), FormattingUtils.formatDate(card.detail.creditAdditional.nextClosingDate), rowLayoutParams()))
        layout.addView(context.spacer(16))
    }
    layout.addView(DynamicUIHelper.amountRow(context, context.getString(R.string.cards_used), card.detail.creditAdditional.currentDrawing, card.detail.balanceCurrency, rowLayoutParams()))
    if (card.detail.isMain) {
        layout.addView(context.divider())
        layout.addView(DynamicUIHelper.amountRow(context, context.getString(R.string.cards_due), card.detail.creditAdditional.repaymentAmount, card.detail.balanceCurrency, rowLayoutParams()))
    }
}

private fun addFinishedCycleRows(cycle: CreditFinishedCycle?, layout: LinearLayout, card: CardDetailResponse, currentPeriodTitle : TextView) {
    layout.removeAllViews()
    // These returns come after the container is cleared, so a non-main card or a null cycle leaves
    // the section empty and the title unchanged.
    if (!card.detail.isMain) return
    if (cycle == null) return
    val context = layout.context as Activity
    currentPeriodTitle.text = CreditCardsHelper.periodTitle(cycle, context.getString(R.string.cards_period_title))
    val rows = listOf<View>(
        context.spacer(0),
        DynamicUIHelper.amountRow(context, context.getString(R.string.cards_usage_total), cycle.balance, card.detail.balanceCurrency, rowLayoutParams())
            .apply {
                // The total row is highlighted in white
                findViewById<TextView>(R.id.titleview).setTextColor(android.graphics.Color.WHITE)
                // Both the title and the amount inside the inflated row are found by id, so the
                // row layout must contain titleview and infoview.
                findViewById<AmountCurrencyTextView>(R.id.infoview).setTextColor(android.graphics.Color.WHITE)
            },
        context.divider(),
        DynamicUIHelper.amountRow(context, context.getString(R.string.cards_minimum_payment), cycle.minPayment, card.detail.balanceCurrency, rowLayoutParams()),
        context.divider(),
        DynamicUIHelper.amountRow(context, context.getString(R.string.cards_due_outstanding), cycle.paymentOfPreviousPeriod, card.detail.balanceCurrency, rowLayoutParams())
    )
    // Rows are added in list order: spacer, total, divider, minimum payment, divider, outstanding
    // from the previous period.
    rows.forEach { layout.addView(it) }
}

// Finished cycles are shown only for main cards; otherwise the current period is shown.
private fun fillCreditCycleSection(cycle: CreditFinishedCycle?, card: CardDetailResponse, layout: LinearLayout, titleText: TextView) {
    // If the cycle, its period or its period id is null, nothing runs, and the container and title
    // keep whatever they showed before.
    if (cycle != null && cycle.period != null && cycle.period.periodId != null) {
        // For example, a main card with ACTUAL_PERIOD gets the current rows, and a main card with
        // any other id gets the finished-cycle rows. A non-main card gets the current rows
        // whatever id it carries.
        if (CreditPeriodId.ACTUAL_PERIOD == cycle.period.periodId || !card.detail.isMain) {
            addCurrentPeriodRows(layout, card, titleText)
        } else {
            addFinishedCycleRows(cycle, layout, card, titleText)
        }
    }
}

private fun setupContextMenu(binding: FragmentCardsDetailTabCreditOverviewBinding, card: Card, callback: ContextMenu.ContextMenuClickListener) = with(binding){
    val contextActions = mutableListOf<ContextMenu.ContextAction>()
    // Each action takes a decoded identifier, an icon, a label and a status that decides whether
    // it is shown, disabled or gone.
    contextActions.add(ContextMenu.ContextAction(NativeReporter.decode(54485), R.drawable.ic_home, menu.string(R.string.cards_menu_card_main), mainActionStatus(card)))
    contextActions.add(ContextMenu.ContextAction(NativeReporter.decode(54486), R.drawable.ic_file, menu.string(R.string.cards_action_statements), statementActionStatus(card)))
    menu.setActions(contextActions)
    // Clicks on either action go to the passed listener, which in the entry function is the cards
    // fragment.
    menu.setClickListener(callback)
}

/**
 * The main-card action is offered only when the detail marks the card as main.
 */
private fun mainActionStatus(card: Card): ContextMenu.ActionStatus = when {
    card.detailResponse().detail.isMain -> ContextMenu.ActionStatus.VISIBLE
    else -> ContextMenu.ActionStatus.GONE
}

private fun statementActionStatus(card: Card): ContextMenu.ActionStatus = when {
    // Only a Credit card whose permissions allow statements shows this action. It is VISIBLE when
    // a monthly statement is available and DISABLED otherwise, and any other card gets GONE.
    card is Card.Credit && card.detailResponse().detail.creditAdditional.creditCardPermissions.isStatementsVisible -> when {
        card.detailResponse().detail.creditAdditional.isAvailableMonthlyStatement -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
    }
    else -> ContextMenu.ActionStatus.GONE
}
