package sk.tb.ib.tatraandroid.home.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.launchLiveData
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveDataLoader
import sk.tb.ib.tatraandroid.tam.TamProcessStartData
import sk.tb.mobapp.dds.types.DdsContractList
import sk.tb.mobapp.fatportal.GetFatPortalUrlCommitResult
import sk.tb.mobapp.investment.types.InvestmentMutualFundsInformationsUrl
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse
import sk.tb.mobapp.investment.types.ProductType
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.forms.actions.Action

class NavigationViewModel(private val api: Api) : ViewModel() {

    /**
     * Init and commit results live in separate loaders so each stage can be observed and its
     * errors reported on its own.
     */
    val pinInitLoader = ErrorableLiveDataLoader<GenericInitResult>()
    val pinCommitLoader = ErrorableLiveDataLoader<Void?>()

    val fatPortalUrlInitLoader = ErrorableLiveDataLoader<GenericInitResult>()
    val fatPortalUrlCommitLoader = ErrorableLiveDataLoader<GetFatPortalUrlCommitResult>()

    val depositoryInitLoader = ErrorableLiveDataLoader<GenericInitResult>()
    val depositoryCommitLoader = ErrorableLiveDataLoader<Void?>()

    val tamProcessLiveData = MutableLiveData<TamProcessStartData?>()

    val mutualFundsUrlLoader = ErrorableLiveDataLoader<InvestmentMutualFundsInformationsUrl>()

    /**
     * Several loads publish into this single LiveData, so an observer receives an Action without
     * knowing which call produced it.
     */
    val actionLiveData = MutableLiveData<Action>()
    val contractListLiveData = MutableLiveData<DdsContractList>()
    val lumpSumListLiveData = MutableLiveData<LumpsumInvestListResponse>()

    private fun initPinPrivateBanking() = api.getContractDocService().initPinPrivateBanking()
    /**
     * Every commit wraps the given OperationId in a CommitRequest.
     */
    private fun sendPinCommit(operationId: OperationId) = api.getContractDocService().commitPinPrivateBanking(CommitRequest(operationId))

    private fun initFatPortalUrl() = api.getFatPortalService().initGetFatPortalUrl()
    private fun sendFatPortalUrlCommit(operationId: OperationId) = api.getFatPortalService().commitGetFatPortalUrl(CommitRequest(operationId))

    private fun initDepositoryDocuments() = api.getDocboxMessageService().initGetPrivateDepositoryDocuments()
    private fun sendDepositoryCommit(operationId: OperationId) = api.getDocboxMessageService().commitGetPrivateDepositoryDocuments(CommitRequest(operationId))

    private fun fetchMutualFundsUrl() = api.getInvestmentService().getMutualFundsInformationsUrl()

    fun loadPinPrivateBanking() {
        pinInitLoader.load { initPinPrivateBanking() }
    }

    fun commitPinPrivateBanking2(operationId: OperationId) {
        pinCommitLoader.load {
            // The commit's response is discarded and the block returns null, so the Void? loader
            // tells observers only that the commit finished or failed.
            sendPinCommit(operationId)
            null
        }
    }

    fun loadFatPortalUrl() {
        fatPortalUrlInitLoader.load { initFatPortalUrl() }
    }

    fun commitFatPortalUrl(operationId: OperationId) {
        fatPortalUrlCommitLoader.load { sendFatPortalUrlCommit(operationId) }
    }

    fun loadDepositoryDocuments() {
        depositoryInitLoader.load { initDepositoryDocuments() }
    }

    fun commitDepositoryDocuments(operationId: OperationId) {
        // As with the PIN commit, only completion or failure reaches observers; the response body
        // is dropped.
        depositoryCommitLoader.load {
            sendDepositoryCommit(operationId)
            null
        }
    }

    fun loadMutualFundsUrl() {
        mutualFundsUrlLoader.load { fetchMutualFundsUrl() }
    }

    fun startTamProcessOpenSaving() {
        launchLiveData(tamProcessLiveData) {
            // The two requests run one after the other inside the block; if checkClient() throws,
            // flags() is never requested and no TamProcessStartData is built.
            val checkClientResponse = api.getInvestmentService().checkClient()
            val flagsResponse = api.getInvestmentService().flags()
            TamProcessStartData(checkClientResponse, flagsResponse, ProductType.SAVING)
        }
    }

    fun startTamProcessOpenLumpSumInvestment() {
        launchLiveData(tamProcessLiveData) {
            // lumpsumPreconditions() fills the same slot that checkClient() fills for saving, so
            // both start methods publish into tamProcessLiveData and only ProductType tells them
            // apart.
            val checkClientResponse = api.getInvestmentService().lumpsumPreconditions()
            val flagsResponse = api.getInvestmentService().flags()
            TamProcessStartData(checkClientResponse, flagsResponse, ProductType.INVESTMENT)
        }
    }

    fun loadTurnoverFinancing() {
        launchLiveData(actionLiveData) {
            api.getInvoiceFinancingService().startRevenueBased()
        }
    }

    fun loadInvoiceFinancing() {
        launchLiveData(actionLiveData) {
            api.getInvoiceFinancingService().start()
        }
    }

    fun loadSecuritiesDetail() {
        launchLiveData(actionLiveData) {
            api.getIbSmartphoneCpService().getCpDetail()
        }
    }

    fun loadInsuranceList() {
        launchLiveData(actionLiveData) {
            api.getInsuranceService().showList()
        }
    }

    fun loadTermAccount() {
        launchLiveData(actionLiveData) {
            api.getTermAccountService().getTermAccountList()
        }
    }

    fun loadDdsContractList() {
        launchLiveData(contractListLiveData) {
            api.getDdsService().getContracts()
        }
    }

    fun loadLumpSumInvestmentList() {
        launchLiveData(lumpSumListLiveData) {
            api.getInvestmentService().loadLumpsumRequestsList()
        }
    }

    fun loadDdsProcess() {
        launchLiveData(actionLiveData) {
            api.getDdsService().startProcess()
        }
    }
}
