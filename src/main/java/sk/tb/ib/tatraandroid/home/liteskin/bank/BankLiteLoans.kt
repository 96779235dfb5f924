/*
 * Renders the loans block of the lite bank screen from the shared loans list. `loadLoans` observes
 * that list and the section's expand state, and wires taps to view-model actions or a list
 * refresh. `applyLoansState` sets the footer, amount and empty-state visibility for each network
 * state. `showLoans` then rebuilds the footer rows in a fixed order: the processed request, then
 * tracking items, then loans. The processed request and the tracking items both go through
 * `addTrackingRow`, and only its icon depends on the tracking state.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import android.graphics.Typeface
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.databinding.ViewLiteBankLoanItemBinding
import sk.tb.ib.tatraandroid.databinding.ViewLiteBankLoanTrackingItemBinding
import sk.tb.ib.tatraandroid.home.liteskin.bindEmptyState
import sk.tb.ib.tatraandroid.home.liteskin.bindNetworkState
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.livedata.observeActions
import sk.tb.ib.tatraandroid.loans.loansList
import sk.tb.ib.tatraandroid.loans.refreshLoansList
import sk.tb.ib.tatraandroid.loans.LoanDetailActivity
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.view.dashboard.savings.cards.formatText
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.loan.types.LoanListItem
import sk.tb.mobapp.loan.types.LoanTrackingItem
import sk.tb.mobapp.loan.types.LoanTrackingStateEnum
import sk.tb.mobapp.loan.types.LoansListResult
import strings.E

fun BankLiteFragment.loadLoans() {
    // Every emission of the stored list goes through `applyLoansState`, so the refresh from the
    // error button re-renders here without further wiring.
    appDataStore.loansList.observe(viewLifecycleOwner) {
        applyLoansState(it)
    }

    viewModel.loanViewState.observeChanges(viewLifecycleOwner) { state ->
        setToggleButtonState(binding.loansBinding.loansActionButton, state)
        setLayoutState(binding.loansBinding.loansContent, state)
    }

    baseActivity.observeActions(viewModel.processSelectorAction)
    baseActivity.observeActions(viewModel.detailAction)

    binding.loansBinding.loansAmount.setOnClickListener {
        analytics.trackEvent(E.a(38558))
        viewModel.loadProcessSelectorAction()
    }

    binding.loansBinding.emptyState.button.setOnClickListener {
        viewModel.loadProcessSelectorAction()
    }

    binding.loansBinding.loadingError.buttonLayout.setOnClickListener {
        appDataStore.refreshLoansList()
    }

    binding.loansBinding.loansHeader.setOnClickListener { viewModel.animateLoan() }
}

private fun BankLiteFragment.applyLoansState(state: NetworkData<LoansListResult>) {
    binding.loansBinding.loadingError.bindNetworkState(state)
    // Content counts as present if any one of tracking items, loans or a processed request exists.
    // For example, with no loans and no tracking items but a processed request, the footer shows
    // and the empty state is hidden. For Loading or error, both stay hidden.
    val isContentVisible = state is NetworkData.Value &&
        (state.value.trackingItems.isNotEmpty() || state.value.loans.isNotEmpty() || state.value.processedRequest != null)
    binding.loansBinding.loansFooter.visibleIf(isContentVisible)
    binding.loansBinding.loansAmount.visibleIf(isContentVisible)
    binding.loansBinding.emptyState.root.visibleIf(
        state is NetworkData.Value && state.value.trackingItems.isEmpty() && state.value.loans.isEmpty() && state.value.processedRequest == null,
    )

    // Rows are rebuilt only for a value. In other states the old rows stay in the footer, but the
    // footer itself is hidden.
    if (state is NetworkData.Value) {
        showLoans(state.value)
    }

    if (isExpandedOrVisible(viewModel.loanViewState.value)) {
        postResizeHeight(binding.loansBinding.loansContent, true, 0L)
    }
}

private fun BankLiteFragment.showLoans(loansResult: LoansListResult) {
    // Unlike the footer, the section root also stays visible when only the no-loans placeholder is
    // present, so the empty state can show.
    binding.loansBinding.root.visibleIf(loansResult.trackingItems.isNotEmpty() || loansResult.loans.isNotEmpty() || loansResult.noLoansPlaceholder != null || loansResult.processedRequest != null)

    // Each call appends rows, so clearing first keeps repeated emissions from duplicating them.
    binding.loansBinding.loansFooter.removeAllViews()

    // This row uses the default APPROVAL state, so it gets the fallback icon.
    loansResult.processedRequest?.let { processedLoan ->
        addTrackingRow(
            type = processedLoan.typeOfRequest,
            actionText = processedLoan.loanName.value,
        ) {
            viewModel.loadOfferDetail(processedLoan.consultationState)
        }

    }

    if (loansResult.trackingItems.isNotEmpty()) {
        loansResult.trackingItems.forEach { trackingItem ->
            addTrackingItem(trackingItem)
        }
    }

    if (loansResult.loans.isNotEmpty()) {
        loansResult.loans.forEach { loan ->
            addLoanItem(loan)
        }
    } else if (loansResult.trackingItems.isEmpty()) {
        loansResult.noLoansPlaceholder?.let { placeholder ->
            binding.loansBinding.emptyState.bindEmptyState(
                imageUrl = placeholder.imageUrl,
                title = placeholder.buttonTitle,
                message = placeholder.description.value,
                buttonText = placeholder.buttonTitle,
            )
        }
    }
}

private fun BankLiteFragment.addLoanItem(loan: LoanListItem) {
    // If the fragment has no activity, the row is skipped silently.
    val layoutInflater = activity?.layoutInflater ?: return
    // Passing true attaches each row to the footer right away, so rows appear in call order.
    ViewLiteBankLoanItemBinding.inflate(layoutInflater, binding.loansBinding.loansFooter, true).apply {
        nameText.text = loan.nickName
        typeText.text = loan.typeName
        iconImage.loadImg(loan.iconUrl)
        amountView.setAmountEUR(loan.amount?.value)
        // Only bold is added, and the view's existing typeface is kept.
        totalAmountView.setTypeface(totalAmountView.typeface, Typeface.BOLD)
        totalAmountView.setAmountCurrency(loan.totalAmount, loan.currency)
        // The badge shows only for a positive count, but its text is set in every case.
        pendingRequestsText.visibleIf(loan.numPendingRequests > 0)
        pendingRequestsText.text = loan.numPendingRequests.toString()
        root.setOnClickListener {
            analytics.trackEvent(E.a(9021))
            LoanDetailActivity.start(requireActivity(), loan.id.toInt())
        }
    }
}

/**
 * Inflates one tracking row into the footer with title, subtitle, a state icon and a click
 * callback, and returns early when no activity is attached.
 */
private fun BankLiteFragment.addTrackingRow(
    type: String,
    actionText: String,
    state: LoanTrackingStateEnum = LoanTrackingStateEnum.APPROVAL,
    onClick: () -> Unit,
) {
    val layoutInflater = activity?.layoutInflater ?: return
    ViewLiteBankLoanTrackingItemBinding.inflate(layoutInflater, binding.loansBinding.loansFooter, true).apply {
        titleText.setFormattedText(type)
        subtitleText.setFormattedText(actionText)

        // Drawable resource per tracking state
        val icon = when (state) {
            LoanTrackingStateEnum.DECISION -> 2131231484
            LoanTrackingStateEnum.CONTRACT -> 2131231482
            else -> 2131231323
        }

        iconImage.setImageResource(icon)
        root.setOnClickListener { onClick() }
    }

}

private fun BankLiteFragment.addTrackingItem(item: LoanTrackingItem) {
    addTrackingRow(
        type = item.typeName,
        actionText = formatText(string(2131951965), item.statusName).toString(),
        state = item.state,
    ) {
        // A tap logs one analytics event with a single parameter, then asks the view model for the
        // detail of this item's consultation id.
        analytics.trackEventWithParams(
            E.a(69507),
            TBAnalyticsService.paramsOf(
                E.a(69505) to E.a(69506),
            ),
        )

        viewModel.loadShowTrackingDetail(
            item.consultationId,
        )
    }
}
