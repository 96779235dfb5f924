/*
 * Runs the confirm step of a payment: it can re-run the payment init, plain or as a modify of an
 * existing payment, and then commit the operation under PIN, PIN plus CVV or a ready authorization
 * response. reInitPayment publishes the init answer through paymentState via launchLoading, and
 * reInitResult exposes that same LiveData typed as the init response. confirmPayment hands
 * commitWithAuthorization a lambda that reaches commitPayment2, which builds the commit request
 * through buildCommitRequest and picks the plain or modify endpoint. isProcessing merges the init
 * state with getCommitResult() into one busy flag for both calls.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.launchLoading
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.vm.authorization_vm.google_vm.PINAuthorizableConfirmGoogleViewModel
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.Payment2InitResponse
import sk.tb.mobapp.payment2.types.Payment2ModifyRequest
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.authorization.AuthorizationRequest
import sk.tb.mobapp.types.authorization.AuthorizationResponse
import sk.tb.mobapp.types.authorization.CVVAuthorizationResponse
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest
import sk.tb.mobapp.types.authorization.PINPlusCVVAuthorizationRequest
import sk.tb.mobapp.types.authorization.PINPlusCVVAuthorizationResponse
import sk.tb.mobapp.types.common.movements.TBAccountId

class PaymentConfirmViewModel(
    api: Api,
    identifier: DeviceIdentifier,
    securityModule: SecurityModule,
) : PINAuthorizableConfirmGoogleViewModel(api, identifier, securityModule) {
    var accountId: TBAccountId? = null

    val paymentState = MutableLiveData<NetworkData<Serializable?>>(NetworkData.Null)

    val processingFlag = MutableLiveData(false)

    /** What the authorization view last told of its EMV input. */
    var paymentFailed = false
    /**
     * True while either the init (paymentState) or the commit result is loading; for example, a
     * finished init with the commit still loading gives true.
     */
    val isProcessing: LiveData<Boolean> = combine(paymentState, getCommitResult()).map { (s1, s2) ->
        s1.isLoading() || s2.isLoading()
    }

    /**
     * reInitPayment's answer (published through paymentState) as the init response it is.
     */
    @Suppress("UNCHECKED_CAST")
    fun reInitResult(): MutableLiveData<NetworkData<Payment2InitResponse>> =
        paymentState as MutableLiveData<NetworkData<Payment2InitResponse>>

    fun reInitPayment(v: PaymentInitResultV2) {
        launchLoading(paymentState) {
            when {
                // A non-null modify turns the init into a modify init; v.request must then be
                // non-null, because v.request!! throws otherwise.
                v.modify != null -> {
                    // a modify init that yields nothing fails at the `!!` below
                    api.getPaymentService2().initPaymentModify(v.request!!.toModifyRequest().also {
                        // toModifyRequest copies no payment id, so the id of the payment being
                        // modified is set here from v.modify.
                        it.paymentId = v.modify.paymentId
                    })
                }
                else -> api.getPaymentService2().initPayment(v.request)
            }!!
        }
    }

    companion object {
        /**
         * Builds a fresh commit request from id, request and response via buildCommitRequest. It
         * sends that request to commitPaymentModify when modify is true, otherwise to
         * commitPayment, and returns the service answer.
         */
        private fun PaymentConfirmViewModel.commitPayment2(
            id: OperationId,
            request: AuthorizationRequest?,
            response: AuthorizationResponse?,
            modify: Boolean,
            commitRequest: CommitRequest,
            api: Api,
        ): Serializable? {
            return buildCommitRequest(id, request, response).let {
                when (modify) {
                    true -> api.getPaymentService2().commitPaymentModify(it)
                    false -> api.getPaymentService2().commitPayment(it)
                }
            }
        }

        /**
         * Copies the init request field by field into a modify request; the payment id is not
         * among the copied fields and is set by reInitPayment.
         */
        private fun Payment2InitRequest.toModifyRequest() = Payment2ModifyRequest().also {
            it.setPayer(this.getPayer())
            it.accountNumber = this.accountNumber
            it.payeeId = this.payeeId
            it.recipientAccountName = this.recipientAccountName
            it.setAmount(this.getAmount())
            it.postingDate = this.postingDate
            it.paymentSource = this.paymentSource
            it.paymentFormType = this.paymentFormType
            it.payerReference = this.payerReference
            it.setVs(this.getVs())
            it.ks = this.ks
            it.ss = this.ss
            it.beneficiaryAddress = this.beneficiaryAddress
            it.setSwift(this.getSwift())
            it.bankDetails = this.bankDetails
            it.setDescription(this.getDescription())
            it.setCharge(this.getCharge())
        }
    }

    /**
     * Delegates the flow to the inherited commitWithAuthorization; modify selects which commit
     * endpoint the lambda calls.
     */
    fun confirmPayment(
        id: OperationId,
        request: AuthorizationRequest?,
        response: AuthorizationResponse?,
        modify: Boolean,
    ) {
        commitWithAuthorization(id, { s, api ->
            commitPayment2(id, request, response, modify, s, api)
        }, request, response)
    }

    /**
     * Picks the credential by type. A PIN plus CVV request with a CVV response is signed via
     * authorizeOperation from the request's responseContent and salt, then joined with the CVV
     * code. A PIN request yields the authorizeOperation result directly. Anything else passes
     * response through unchanged, null included. A PIN plus CVV request without a CVV response
     * falls to the later branches.
     */
    private fun buildCommitRequest(
        id: OperationId,
        request: AuthorizationRequest?,
        response: AuthorizationResponse?,
    ): CommitRequest {
        return CommitRequest(
            id, when {
                request is PINPlusCVVAuthorizationRequest && response is CVVAuthorizationResponse -> {
                    val cred = authorizeOperation(id, request.responseContent, request.salt)
                    PINPlusCVVAuthorizationResponse(
                        cred.m,
                        cred.requestSignature,
                        response.code,
                    )
                }
                request is PINAuthorizationRequest -> authorizeOperation(
                    id, request.responseContent, request.salt
                )
                else -> response
            }
        )
    }
}
