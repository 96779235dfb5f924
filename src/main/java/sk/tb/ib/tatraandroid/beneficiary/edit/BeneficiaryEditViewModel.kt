/*
 * Runs a two-step init-and-commit flow that creates or modifies a payee through the REST payee
 * service, and also fetches whether the account name is mandatory. Each request writes its outcome
 * into its own LiveData, so the screen observes each step separately. save trims the form, builds
 * a Payee and starts the create or modify init. The matching commit method is then called with an
 * OperationId the caller supplies.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPayeeService
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeId
import sk.tb.mobapp.payee.type.PayeeInitResult
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.OperationId

class BeneficiaryEditViewModel(
    private val payeeService: RestPayeeService,
) : ViewModel() {
    val uiModel = BeneficiaryUiModel()
    /**
     * Every result holder starts at NetworkData.Null, so an observer can tell that nothing has
     * been requested yet.
     */
    val createInitResult: MutableLiveData<NetworkData<PayeeInitResult>> = MutableLiveData(NetworkData.Null)
    val createCommitResult: MutableLiveData<NetworkData<PayeeId>> = MutableLiveData(NetworkData.Null)
    val modifyInitResult: MutableLiveData<NetworkData<PayeeInitResult>> = MutableLiveData(NetworkData.Null)
    val modifyCommitResult: MutableLiveData<NetworkData<PayeeId>> = MutableLiveData(NetworkData.Null)
    val accountNameMandatory: MutableLiveData<NetworkData<Boolean>> = MutableLiveData(NetworkData.Null)

    /**
     * Only the payeeId of the commit response reaches createCommitResult, and the rest of the
     * response is dropped.
     */
    fun commitCreateBeneficiary(operationId: OperationId) {
        launchRequest(createCommitResult) {
            payeeService.createPayeeCommit(CommitRequest(operationId)).payeeId
        }
    }

    fun initCreateBeneficiary(payee: Payee) {
        launchRequest(createInitResult) {
            payeeService.createPayeeInit(payee)
        }
    }

    /**
     * This mirrors commitCreateBeneficiary but calls the modify endpoint and writes to
     * modifyCommitResult.
     */
    fun commitEditBeneficiary(operationId: OperationId) {
        launchRequest(modifyCommitResult) {
            payeeService.modifyPayeeCommit(CommitRequest(operationId)).payeeId
        }
    }

    fun initEditBeneficiary(payee: Payee) {
        launchRequest(modifyInitResult) {
            payeeService.modifyPayeeInit(payee)
        }
    }

    /**
     * Starts the create flow for a null id and the edit flow for an existing payee, with the form's
     * nickname and name trimmed.
     */
    fun save(payeeId: PayeeId?) {
        // Trimming must run before toPayee so that the built Payee carries the trimmed values.
        uiModel.trimInputs()
        val payee = uiModel.toPayee(payeeId)
        if (payeeId == null) initCreateBeneficiary(payee) else initEditBeneficiary(payee)
    }

    fun fetchNameMandatoryFlag() {
        // Only the isAccountNameMandatory flag is kept from the response.
        launchRequest(accountNameMandatory) {
            payeeService.flagAccountNameMandatory().isAccountNameMandatory
        }
    }
}
