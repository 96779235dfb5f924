/*
 * Loads profile, investment account, lump-sum and TAM start data from two services, and exposes
 * each result as NetworkData in its own LiveData. Each load hands a service call and its target
 * LiveData to launchInto. Construction starts the profile and contract list loads, while the
 * lump-sum list loads only on request. Both start-process methods write to the same
 * tamProcessStart LiveData, so an observer can tell them apart only by the ProductType in the
 * result.
 */
package sk.tb.ib.tatraandroid.tam.account_list

import sk.tb.ib.tatraandroid.common.NetworkData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.tam.TamProcessStartData
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentAccountListResponse
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse
import sk.tb.mobapp.investment.types.ProductType
import sk.tb.mobapp.profile.service.ProfileService
import sk.tb.mobapp.profile.types.ProfileData

class TamContractListViewModel(
    private val profileService: ProfileService,
    private val investmentService: InvestmentService
) : ViewModel() {
    private val profileData = MutableLiveData<NetworkData<ProfileData>>()

    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData, so callers can also set
     * values on it.
     */
    fun getProfileData2(): MutableLiveData<NetworkData<ProfileData>> {
        return profileData
    }

    private val contractList = MutableLiveData<NetworkData<InvestmentAccountListResponse>>()

    fun getContractList(): MutableLiveData<NetworkData<InvestmentAccountListResponse>> {
        return contractList
    }

    private val lumpSumList = MutableLiveData<NetworkData<LumpsumInvestListResponse>>()

    fun getLumpSumList(): MutableLiveData<NetworkData<LumpsumInvestListResponse>> {
        return lumpSumList
    }

    private val tamProcessStart = MutableLiveData<NetworkData<TamProcessStartData>>()

    fun getTamProcessStart(): MutableLiveData<NetworkData<TamProcessStartData>> {
        return tamProcessStart
    }

    fun loadContractList() {
        launchInto(contractList) { investmentService.getListOfAccounts() }
    }

    /**
     * Not called from init, so the lump-sum list stays empty until the screen calls this.
     */
    fun loadLumpSumInvestmentList() {
        launchInto(lumpSumList) { investmentService.loadLumpsumRequestsList() }
    }

    fun startTamProcessOpenLumpSumInvestment() {
        launchInto(tamProcessStart) {
            // Kotlin evaluates the arguments left to right, so lumpsumPreconditions completes
            // before flags is called.
            TamProcessStartData(
                investmentService.lumpsumPreconditions(),
                investmentService.flags(),
                ProductType.INVESTMENT
            )
        }
    }

    fun startTamProcessOpenSaving() {
        launchInto(tamProcessStart) {
            TamProcessStartData(
                investmentService.checkClient(),
                investmentService.flags(),
                ProductType.SAVING
            )
        }
    }

    /**
     * Runs after the property initializers above it, so the LiveData fields already exist when
     * launchInto writes to them.
     */
    init {
        launchInto(profileData) { profileService.getProfileData() }
        loadContractList()
    }
}
