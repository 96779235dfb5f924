/*
 * Drives the investments block of the lite bank screen. `initInvestment` ties the view model's
 * expand state to the toggle button and content layout, makes header taps animate that state, and
 * starts both investment loads. `bindInvestments` renders each network result and keeps the
 * expanded content sized to it.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.home.liteskin.bindNetworkState
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.settings.skin.SkinSwapActivity
import sk.tb.ib.tatraandroid.settings.skin.SwapSkinStart
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf

fun BankLiteFragment.initInvestment() {
    viewModel.investmentViewState.observeChanges(viewLifecycleOwner) { state ->
        setToggleButtonState(binding.investmentsBinding.actionButton, state)
        setLayoutState(binding.investmentsBinding.contentLayout, state)
    }

    binding.investmentsBinding.headerLayout.setOnClickListener { viewModel.animateInvestment() }

    viewModel.loadInvestmentFlags()
    viewModel.loadDdsContractList()
}

fun BankLiteFragment.bindInvestments(state: NetworkData<DdsOrInvestment>) {
    binding.investmentsBinding.loadingErrorWrapper.bindNetworkState(state)
    binding.investmentsBinding.loadingErrorWrapper.container.visibleIf(state is NetworkData.Loading)
    // The footer shows only for a loaded value that reports products, and stays hidden while
    // loading, on error, or when a value has no products.
    binding.investmentsBinding.footerLayout.visibleIf(state is NetworkData.Value && state.value.hasProducts())
    binding.investmentsBinding.contentLayout.setOnClickListener {
        SwapSkinStart.Other(appDataStore.currentSkin()).let {
            SkinSwapActivity.start(
                baseActivity,
                it,
                baseActivity.isSecure
            )
        }
    }

    binding.investmentsBinding.valueText.setFormattedText(string(2131951961))

    // When the section is already expanded or visible, the content height is recomputed at once,
    // with zero delay, so it fits the newly bound state.
    if (isExpandedOrVisible(viewModel.investmentViewState.value)) {
        postResizeHeight(binding.investmentsBinding.contentLayout, true, 0L)
    }
}
