package sk.tb.ib.tatraandroid.vm.authorization_vm.google_vm

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.io.Serializable
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.launchLoading
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.reader.ReaderService
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.view.PinAuthorizationKeyboardView
import sk.tb.ib.tatraandroid.vm.authorization_vm.PINAuthorizableViewModel
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.authorization.AuthorizationRequest
import sk.tb.mobapp.types.authorization.AuthorizationResponse
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest

/**
 * The confirmation of an operation that the user authorizes: a PIN request is signed with the PIN
 * typed on the keyboard (the PIN exchange of PINAuthorizableViewModel), any other request is
 * answered by the response that the authorization view holds (the card reader's code among them).
 * The commit's outcome is kept as NetworkData.
 */
open class PINAuthorizableConfirmGoogleViewModel(
    api: Api,
    identifier: DeviceIdentifier,
    securityModule: SecurityModule,
) : PINAuthorizableViewModel(), PinAuthorizationKeyboardView.Handler {

    private val commitResult = MutableLiveData<NetworkData<Serializable?>>(NetworkData.Null)

    private val signRequired = MutableLiveData(false)

    private val reader = ReaderService()

    /** The keyboard shows while the authorization asks for the PIN. */
    override val observable = ObservableBoolean(false)

    /** An authorization made on a screen of its own (the PIN screen commits by itself). */
    private val authorizationFlow = AuthorizationFlow { commitResult.value = NetworkData.Value(it) }

    init {
        this.api = api
        this.deviceIdentifier = identifier
        this.securityModule = securityModule
    }

    fun getCommitResult(): LiveData<NetworkData<Serializable?>> = commitResult

    fun submitting(): LiveData<Boolean> = commitResult.map { it.isLoading() }

    /** Whether the confirmation is a signature (the PIN is typed) rather than a plain OK. */
    fun signRequired(): LiveData<Boolean> = signRequired

    fun reader(): ReaderService = reader

    fun getAuthorizationFlow(): AuthorizationFlow = authorizationFlow

    /**
     * The authorization that the view shows: a PIN request opens the keyboard and makes the
     * confirmation a signature.
     */
    fun setAuthorizationRequest(request: AuthorizationRequest?) {
        val pin = request is PINAuthorizationRequest
        observable.set(pin)
        signRequired.value = pin
    }

    /**
     * Commits the operation in the background with [response], the answer to [request]; a provider
     * that signs a PIN request builds its own commit request (authorizeOperation with the typed PIN).
     * The commit's answer lands in getCommitResult().
     */
    fun commitWithAuthorization(
        id: OperationId,
        commitProvider: (CommitRequest, Api) -> Serializable?,
        request: AuthorizationRequest?,
        response: AuthorizationResponse?,
    ) {
        launchLoading(commitResult) { commitProvider(CommitRequest(id, response), api) }
    }

    override fun onNumKey(digit: Int) {
        addDigit(digit)
    }

    override fun onDelete(): Boolean = deleteLastDigit()

    /** Takes the result of an authorization that another screen made and committed. */
    class AuthorizationFlow(val handler: Handler) {
        fun interface Handler {
            fun onResult(result: Serializable?)
        }
    }
}
