package sk.tb.ib.tatraandroid.settings.bmail

import java.io.Serializable

import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ICommitProvider
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.vm.authorization_vm.google_vm.PINAuthorizableConfirmGoogleViewModel
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.InitResult
import sk.tb.mobapp.types.authorization.AuthorizationResponse

class BMailAddEditConfirmViewModel(api: Api, identifier: DeviceIdentifier, securityModule: SecurityModule) :
    PINAuthorizableConfirmGoogleViewModel(
        api, identifier, securityModule
    ) {

    // Commit provider that runs the given block on the API with the commit request
    class CreateEditBMail : ICommitProvider {
        /**
         * Must be assigned before commit runs; reading it while unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var block: Api.(CommitRequest) -> Unit
        override fun commit(request: CommitRequest?, api: Api?): Serializable? {
           // Both arguments are asserted non-null, so a null request or api throws
           // NullPointerException here. Anything the block produces is discarded, and commit
           // always returns null.
           block(api!!, request!!)
            return null
        }
    }

    /**
     * The four confirm methods differ only in which service call the block makes. The operation id
     * and authorization always come from the same InitResult.
     */
    fun confirmCreateAccountBMail(initResult: InitResult, authorizationResponse: AuthorizationResponse) {
        val st = initResult.operationId
        val commitProvider = CreateEditBMail()
        commitProvider.block = { getBmailForAccountService().commitCreateBMailForAccount(it) }
        commitWithAuthorization(st, commitProvider::commit, initResult.authorization, authorizationResponse)
    }

    fun confirmEditAccountBMail(initResult: InitResult, authorizationResponse: AuthorizationResponse) {
        val st = initResult.operationId
        val commitProvider = CreateEditBMail()
        commitProvider.block = { getBmailForAccountService().commitUpdateBMailForAccount(it) }
        commitWithAuthorization(st, commitProvider::commit, initResult.authorization, authorizationResponse)
    }

    fun confirmCreateCreditCardBMail(initResult: InitResult, authorizationResponse: AuthorizationResponse) {
        val st = initResult.operationId
        val commitProvider = CreateEditBMail()
        commitProvider.block = { getBmailForCcService2().commitCreateBMailForCc(it) }
        commitWithAuthorization(st, commitProvider::commit, initResult.authorization, authorizationResponse)
    }

    fun confirmEditCreditCardBMail(initResult: InitResult, authorizationResponse: AuthorizationResponse) {
        val st = initResult.operationId
        val commitProvider = CreateEditBMail()
        commitProvider.block = { getBmailForCcService2().commitUpdateBMailForCc(it) }
        commitWithAuthorization(st, commitProvider::commit, initResult.authorization, authorizationResponse)
    }


    /**
     * A custom getter with no backing field, so each read goes through getErrorLiveData() again instead
     * of returning a cached value.
     */
    @get:JvmName("getCommitErrorLiveData")
    val errorLiveData: ErrorableLiveData<*>
        get() = getErrorLiveData()

}
