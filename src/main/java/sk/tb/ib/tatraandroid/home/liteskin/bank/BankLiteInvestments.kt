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
        setToggleButtonState(binding.investments.toggleButton, state)
        binding.investments.expandableLayout.setLayoutState(state)
    }

    binding.investments.headerLayout.setOnClickListener { viewModel.animateInvestment() }

    viewModel.loadInvestmentFlags()
    viewModel.loadDdsContractList()
}

fun BankLiteFragment.bindInvestments(state: NetworkData<DdsOrInvestment>) {
    binding.investments.loadingErrorWrapper.bindNetworkState(state)
    binding.investments.loadingErrorWrapper.container.visibleIf(state is NetworkData.Loading)
    // Products appear only for a loaded value that has some. Loading and error states keep them
    // hidden.
    binding.investments.productsLayout.visibleIf(state is NetworkData.Value && state.value.hasProducts())
    binding.investments.expandableLayout.setOnClickListener {
        SwapSkinStart.Other(appDataStore.currentSkin()).let {
            SkinSwapActivity.start(
                baseActivity,
                it,
                baseActivity.isSecure
            )
        }
    }

    binding.investments.descriptionText.setFormattedText(string(2131951961))

    // The expandable section was measured for the previous content. When it is open, its height is
    // recalculated after the loading, error and product views change visibility.
    if (isExpandedOrVisible(viewModel.investmentViewState.value)) {
        binding.investments.expandableLayout.postResizeHeight(true, 0L)
    }
}
