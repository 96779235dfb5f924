package sk.tb.ib.tatraandroid.home.navigation

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.atm.map.AtmMapActivity
import sk.tb.ib.tatraandroid.common.delegate.viewModel
import sk.tb.ib.tatraandroid.common.showProgressDialog

/**
 * The activity's navigation view model: the menu's entries and the navigation fragment share it.
 */
val BaseActivity.navigationViewModel: NavigationViewModel
    get() = viewModel(NavigationViewModel::class.java) { NavigationViewModel(singletons.api) }

fun BaseActivity.loadInvoiceFinancing() = navigationViewModel.loadInvoiceFinancing()

fun BaseActivity.loadTurnoverFinancing() = navigationViewModel.loadTurnoverFinancing()

fun BaseActivity.loadDDSContractList() = navigationViewModel.loadDdsContractList()

fun BaseActivity.showInsuranceList() = navigationViewModel.loadInsuranceList()

fun BaseActivity.loadTermAccounts() = navigationViewModel.loadTermAccount()

fun BaseActivity.loadSecuritiesDetail() = navigationViewModel.loadSecuritiesDetail()

/**
 * The private depository's documents, after the PIN authorization that the navigation fragment
 * runs; the progress dialog stays until they open or fail.
 */
fun BaseActivity.showDepository() {
    showProgressDialog(this, getString(R.string.progress_loading))
    navigationViewModel.loadDepositoryDocuments()
}

/**
 * The private-banking documents to sign, after the PIN authorization.
 */
fun BaseActivity.showDocumentSigning() {
    showProgressDialog(this, getString(R.string.progress_loading))
    navigationViewModel.loadPinPrivateBanking()
}

/**
 * The branches and ATMs.
 */
fun BaseActivity.showPoi() = AtmMapActivity.start(this)
