/*
 * Turns login-time state into navigation: it dispatches each server login action to a screen or
 * view-model step, and replays requests that were stored in the shared login state before login.
 * handleLoginAction records the action in singletons.loginState and routes it, through a
 * LoginActionVisitor, to one private handler per action type. observeBioLoginEnrollment feeds each
 * enrollment result back into handleLoginAction, so login continues with whatever action comes
 * next. handlePendingLoginState is called separately and consumes one stored request per call.
 */
package sk.tb.ib.tatraandroid.landing

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.ParseDocumentForPaymentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.viamo.ViamoProfilesMobileActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.LoginBioExtraAuthCommitProvider
import sk.tb.ib.tatraandroid.atm.withdrawal.AtmWithdrawalCreateActivity
import sk.tb.ib.tatraandroid.bio_authentication.isBiometricAvailable
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.log
import sk.tb.ib.tatraandroid.common.showCriticalErrorDialog
import sk.tb.ib.tatraandroid.ecommerce.PaymentECommerceActivity
import sk.tb.ib.tatraandroid.edi.EdiManager
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.prelogin.loginflow.BioLoginEnrollmentActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.LoginChallengeActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.LoginMessageActivity
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPostloginActivity
import sk.tb.ib.tatraandroid.scanner.TatraScannerActivity
import sk.tb.ib.tatraandroid.session.LogoutReason
import sk.tb.ib.tatraandroid.ralderel.RalderelManager
import sk.tb.ib.tatraandroid.utils.LoginState
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.clid.types.ClidState
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.ecommerce.types.ECommercePaymentSource
import sk.tb.mobapp.info.types.LoginMessage
import sk.tb.mobapp.login.types.BioLoginEnrollment
import sk.tb.mobapp.login.types.ClidAction
import sk.tb.mobapp.login.types.EmvChallenge
import sk.tb.mobapp.login.types.FdsBlock
import sk.tb.mobapp.login.types.GenericLoginAction
import sk.tb.mobapp.login.types.LoginAction
import sk.tb.mobapp.login.types.LoginActionVisitor
import sk.tb.mobapp.login.types.LogoutAction
import sk.tb.mobapp.login.types.PinLoginAction
import strings.E

// Handles at most one pending request stored in the login state; returns true if one was handled.
fun BaseActivity.handlePendingLoginState(): Boolean {
    val loginState = singletons.loginState
    // The branches are checked in this order and only the first match runs. For example, with both
    // openViamoProfiles and a pending shortcut set, only the Viamo screen opens and the shortcut
    // waits for a later call.
    when {
        loginState.openViamoProfiles -> {
            ViamoProfilesMobileActivity.start(this, Bundle(), true)
            loginState.openViamoProfiles = false
        }
        loginState.pendingECommercePaymentId != null -> {
            PaymentECommerceActivity.start(this, loginState.pendingECommercePaymentId!!, ECommercePaymentSource.BUTTON,
                null)
            loginState.pendingECommercePaymentId = null
        }
        // Any non-zero shortcut is cleared, even one that matches no screen, so an unknown value
        // cannot block the branches after it.
        loginState.pendingShortcut != 0 -> {
            if (loginState.pendingShortcut == LoginState.atmWithdrawalShortcut) {
                AtmWithdrawalCreateActivity.start(this, null, true)
            }
            loginState.pendingShortcut = 0
        }
        loginState.pendingLaunchAction != null -> {
            // On the entrance screen the app is reset to home and pendingLaunchAction is left set,
            // so a later call can launch it.
            if (this is EntranceActivity) {
                resetAppToHomeScreen()
            } else {
                val launchAction = loginState.pendingLaunchAction
                // The stored action is compared with localized titles. A value that matches none
                // launches nothing but is still cleared below.
                when (launchAction) {
                    string(R.string.tab_title_create_payment) -> {
                        PaymentStarter.startPayment(this)
                    }
                    string(R.string.tab_title_sms_scanning) -> {
                        TatraScannerActivity.start(this, true)
                    }
                    string(R.string.title_withdraw_money_atm) -> {
                        AtmWithdrawalCreateActivity.start(this, null, true)
                    }
                    string(R.string.title_contact) -> {
                        MenuMoreItem.CONTACT.launch(this)
                    }
                }
                loginState.pendingLaunchAction = null
            }
        }
        loginState.pendingLaunchBundle != null -> {
            // Passing true makes routeLaunchBundle treat this as the end of the flow; for type 4
            // that becomes false for the detail screen's flag.
            routeLaunchBundle(this, loginState.pendingLaunchBundle, true)
            loginState.pendingLaunchBundle = null
            loginState.launchedFromPush = false
        }
        loginState.pendingDocumentForPayment != null -> {
            ParseDocumentForPaymentActivity.start(this)
        }
        loginState.pendingRequest != null -> {
            loginState.pendingRequest = null
        }
        loginState.pendingRalderelReset -> {
            RalderelManager.resetSession()
            loginState.pendingRalderelReset = false
        }
        // If EDI is not installed the flag stays set and this branch is skipped, so the call may
        // fall through to false.
        loginState.pendingEdiActivation && EdiManager.isEdiInstalled() -> {
            EdiManager.loadActivateAction(this)
            loginState.pendingEdiActivation = false
        }
        else -> return false
    }
    return true
}

private fun EntranceActivity.handleBioLoginEnrollment(enrollment: BioLoginEnrollment) {
    // Without usable biometrics the view model skips enrollment instead of opening a screen the
    // user could not complete.
    if (isBiometricAvailable()) {
        bioLoginEnrollStarter.launch(BioLoginEnrollmentActivity.createIntent(enrollment))
    } else {
        bioLoginEnrollmentViewModel.skipEnrollment()
    }
}

private fun EntranceActivity.handleClidAction(action: ClidAction) {
    if (action.state == ClidState.ALREADY_CLIENT) {
        // shouldLogout is false because logging out is left to the OK button, which does it
        // without showing a second dialog.
        showCriticalErrorDialog(
            R.string.dialog_title_error,
            R.string.clid_error_already_client,
            shouldLogout = false,
            positive = dialogButton(R.string.dialog_ok) { activity: FragmentActivity ->
                logoutViewModel.logout(activity as BaseActivity, shouldShowDialog = false)
            }
        )
    } else {
        // Any other CLID state goes to post-login onboarding, and the login flow is marked
        // complete.
        OnboardingPostloginActivity.start(this, action.state, action.translations)
        singletons.loginFlow.complete(this)
    }
}

private fun EntranceActivity.handleEmvChallenge(challenge: EmvChallenge) {
    loginChallengeStarter.launch(LoginChallengeActivity.createIntent(challenge.authorizationRequest.challenge))
}

private fun EntranceActivity.handleFdsBlock(block: FdsBlock) {
    // The session is ended and stored user data cleared before the block dialog shows, so nothing
    // of the blocked session remains behind the dialog.
    singletons.session.logout(LogoutReason.Server)
    singletons.userStore.clear()
    val fm = supportFragmentManager
    TatraDialogHelper.showBlockDialog(this, fm, block.message)
}

private fun EntranceActivity.handleGenericLoginAction(action: GenericLoginAction) {
    landingViewModel.handleGenericAction(action)
}

/**
 * Without hello data the call returns before anything is stored, so the action is dropped rather
 * than queued.
 */
fun handleLoginAction(activity: EntranceActivity, action: LoginAction?) { with(activity) {
    if (helloDataStore.helloData == null) {
        return
    }
    // The action is stored before dispatch so other screens can read the current action while its
    // handler runs.
    singletons.loginState.loginAction = action
    if (action == null) {
        // A null action means the server has nothing more to ask, and the view model continues the
        // login.
        landingViewModel.continueLogin()
    } else {
        log(E.a(62553) + action)
        action.accept(object : LoginActionVisitor {
            override fun visit(challenge: EmvChallenge) = handleEmvChallenge(challenge)
            override fun visit(message: LoginMessage) = handleLoginMessage(message)
            override fun visit(block: FdsBlock) = handleFdsBlock(block)
            override fun visit(action: ClidAction) = handleClidAction(action)
            override fun visit(enrollment: BioLoginEnrollment) = handleBioLoginEnrollment(enrollment)
            override fun visit(action: PinLoginAction) = handlePinLoginAction(action)
            override fun visit(action: GenericLoginAction) = handleGenericLoginAction(action)
            // A logout action is recorded in the login state above but triggers no navigation
            // here.
            override fun visit(action: LogoutAction) = Unit
        })
    }
}}

private fun EntranceActivity.handleLoginMessage(message: LoginMessage) {
    loginMessageStarter.launch(LoginMessageActivity.createIntent(message))
}

private fun EntranceActivity.handlePinLoginAction(action: PinLoginAction) {
    val starter = pinAuthorizationStarter
    val payment = getString(R.string.title_login_confirmation)
    // The title and the extra-auth bundle go to the PIN screen so that its result can complete the
    // biometric extra-auth step.
    val args = LoginBioExtraAuthCommitProvider.createExtraAuthBundle()
    starter.launch(PINAuthorizationActivity.createIntent(action,
        payment, args))
}

fun EntranceActivity.observeBioLoginEnrollment() {
    // Progress is shown for every state. A value is fed back into handleLoginAction as the next
    // step, a failure shows a translated error dialog, and other states wait.
    bioLoginEnrollmentViewModel.enrollmentResult.observeValue(this) {
        showProgressFor(it)
        when (it) {
            is NetworkData.Value -> handleLoginAction(this, it.value)
            is NetworkData.Failure ->
                ErrorDialogFragment.show(this, supportFragmentManager,
                    ApiErrorTranslator.translate(it.error, this, null),
                    null, it.error)
            else -> Unit
        }
    }
}
