/*
 * Opens the payment form from several entry points: a paymelink, the lite-skin setup step,
 * prefilled data, modified payment data or scanner data. Most entry points go through runIfReady.
 * It runs the launch only when payment setup data is loaded; otherwise it asks for a load while
 * online and shows an info dialog. launchPaymentForm then either puts the extras and flags into an
 * intent for PaymentActivity or hands the request to PaymentLsSetupActivity. startPayment and
 * startFromScanner skip the readiness check, and startFromScanner builds its own intent.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Intent
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.nonNull
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.tam.documents.TamDocumentationActivity
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The setup step (PaymentLsSetupActivity, built from the lite skin's sheets) belongs to the lite
 * skin; in the full skin the form itself takes the payer and the recipient.
 */
private fun AppDataStore.isLsSetupDone(): Boolean = isFullSkin()

class PaymentStarter {
    companion object {

        /**
         * Returns true only when the launch ran. On false the action has not happened and the user
         * has seen a dialog, and nothing here retries it.
         */
        private fun runIfReady(
            activity: BaseActivity,
            function: () -> Unit
        ): Boolean {
            return if (activity.store.isPaymentSetupDataLoaded()) {
                function()
                true
            } else {
                // In offline mode no load is requested, so the call only shows the dialog, whose
                // text depends on login and offline state.
                if (!activity.store.isOfflineMode()) {
                    activity.store.loadPaymentSetupData()
                }
                showDialog(activity)
                false
            }
        }

        private fun launchPaymentForm(
            activity: BaseActivity,
            extras: PaymentFormExtrasV2,
            modify: PaymentModify?,
            withLsFlow: Boolean
        ) {
            // The form opens directly in the full skin, or when a recipient, a note or scanner
            // data is already present. Otherwise PaymentLsSetupActivity receives the same extras,
            // modify value and flag.
            if (activity.store.isLsSetupDone() || extras.paymentData.addressee != null || extras.note != null || extras.scannerData != null) {
                val defaultAnimation = sk.tb.ib.tatraandroid.common.defaultAnimation
                val intent = Intent(activity, PaymentActivity::class.java)
                // Records whether the caller is the setup activity itself.
                intent.putExtra(E.a(19869), activity is PaymentLsSetupActivity)
                // If findPayees returns two payees or null, the RecipientType passes through
                // unchanged. If it returns exactly one, that payee is wrapped in a
                // BeneficiaryType.
                val addressee = extras.paymentData.addressee
                // A recipient that resolves to exactly one saved payee is sent as that payee
                val updatedData = extras.copy(
                    paymentData = extras.paymentData.copy(
                        addressee = if (addressee is Addressee.RecipientType) {
                            (activity.store.findPayees(addressee.identifier)
                                ?.takeIf { it.size == 1 })
                                ?.firstOrNull()
                                ?.let { Addressee.BeneficiaryType(it) }
                                ?: addressee
                        } else {
                            addressee
                        }
                    )
                )
                intent.putExtra(E.a(19870), (updatedData))
                intent.putExtra(E.a(19871), activity is TamDocumentationActivity)
                intent.putExtra(E.a(19872), withLsFlow)
                // For new payments this extra is left out rather than put as null.
                if (modify != null) {
                    intent.putExtra(E.a(19873), modify)
                }
                intent.putAnimationExtra(defaultAnimation)
                activity.startActivity(intent)
            } else {
                // This branch gets the original extras, so the payee lookup above does not happen
                // here.
                PaymentLsSetupActivity.startPayment(
                    activity, extras, modify, withLsFlow
                )
            }
        }

        /**
         * The paymelink travels in the note field. Because the note is then non-null,
         * launchPaymentForm always skips the setup step for this entry point.
         */
        fun startWithPaymelink(
            activity: BaseActivity,
            pml: String
        ): Boolean {
            return runIfReady(
                activity,
                {
                    launchPaymentForm(
                        activity,
                        PaymentFormExtrasV2(note = pml),
                        null,
                        false
                    )
                }
            )
        }

        fun startFromLsSetup(
            activity: BaseActivity,
            extras: PaymentFormExtrasV2
        ): Boolean {
            return runIfReady(activity) { launchPaymentForm(activity, extras, null, false) }
        }

        @JvmStatic
        fun startPayment(
            activity: BaseActivity,
            data: PaymentData = PaymentData(),
            withLsFlow: Boolean = false
        ): Boolean {
            // There is no runIfReady here, so the form can open before setup data is loaded, and
            // the result is always true.
            launchPaymentForm(activity, PaymentFormExtrasV2(data), null, withLsFlow)
            return true
        }

        @JvmStatic
        fun start(
            activity: BaseActivity,
            data: PaymentData = PaymentData(),
            withLsFlow: Boolean = false
        ): Boolean {
            // The data is copied before wrapping, so the extras hold a shallow copy rather than
            // the caller's instance.
            return runIfReady(
                activity,
                {
                    launchPaymentForm(
                        activity,
                        PaymentFormExtrasV2(data.copy()).nonNull(E.a(32897)), null, withLsFlow
                    )
                }
            )
        }

        /**
         * This path has no readiness check, no setup-step branch, no payee lookup and none of the
         * flag extras. A null payer passes null as the PaymentData's first argument.
         */
        fun startFromScanner(activity: BaseActivity, payerData: PayerBaseV2?, scannerData: ScannerData) {
            val defaultAnimation = sk.tb.ib.tatraandroid.common.defaultAnimation
            val intent = Intent(activity, PaymentActivity::class.java)
            val extras = PaymentFormExtrasV2(
                PaymentData(
                    payerData?.let { PayerPrefill.Full(it) }),
                scannerData = scannerData
            )
            intent.putExtra(E.a(19885), extras)
            intent.putAnimationExtra(defaultAnimation)
            activity.startActivity(intent)
        }

        fun startModifyPayment(activity: BaseActivity, editPaymentData: PaymentData, paymentModify: PaymentModify) : Boolean {
           // The PaymentModify is forwarded by launchPaymentForm, either as an intent extra or to
           // the setup activity.
           return runIfReady(
                activity,
               { launchPaymentForm(activity, PaymentFormExtrasV2(editPaymentData), paymentModify, false) }
            )
        }

        fun showDialog(activity: BaseActivity) {
            val fragmentManager = activity.supportFragmentManager
            // The offline text appears only for a logged-in user in offline mode. Any other case,
            // including offline while logged out, gets the no-internet text.
            val text = if (activity.store.isUserLoggedIn() && activity.store.isOfflineMode()) {
                activity.getString(R.string.offline_not_allowed)
            } else {
                activity.getString(R.string.error_no_internet_connection)
            }
            TatraDialogHelper.showInfoDialog(activity, fragmentManager, text)
        }
    }

}
