/*
 * Shows a bottom sheet with the outcome of a payment. It has an animation and a title chosen from
 * the result state, an optional message, and a set of buttons that depends on that state.
 * Non-error results can offer saving the beneficiary, retrying the payment and closing. Errors
 * offer closing or finishing the host activity. Most button handlers call restartPaymentFlow to
 * finish the payment activities and then dismiss the sheet.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryCreateEditActivity
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.ComposableBottomSheetFragment
import sk.tb.ib.tatraandroid.tbds.common.BottomSheetDivider
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.composables.LottieAnimationWrapper
import sk.tb.ib.tatraandroid.tbds.composables.PrimaryButton
import sk.tb.ib.tatraandroid.tbds.composables.SecondaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.mobapp.common.extensions.activityRequired
import sk.tb.mobapp.common.extensions.baseActivityRequired

import strings.E

/**
 * All content comes from constructor properties. showRetryButton decides whether the retry button
 * appears, retryAllowed is passed to PaymentStarter as withLsFlow, and onDismiss runs only from
 * close().
 */
class PaymentResultBottomSheetFragment(
    private val title: String = "",
    private val message: String? = null,
    private val resultState: PaymentResultState = PaymentResultState.SUCCESS,
    private val showRetryButton: Boolean = false,
    private val beneficiary: BeneficiarySaveOrUpdate? = null,
    private val retryAllowed: Boolean = false,
    private val onDismiss: () -> Unit = {},
) : ComposableBottomSheetFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot dismiss the sheet. Together with the non-draggable
        // behavior set in onViewCreated, the buttons are the only way to leave it.
        isCancelable = false
        // The screen is tracked only on first creation, so a recreated fragment with a saved state
        // does not log it again.
        if (savedInstanceState == null) {
            baseActivityRequired.analytics.trackScreen(E.a(55294))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With dragging disabled, the sheet cannot be swiped away. This is the counterpart to
        // isCancelable in onCreate.
        getBehavior().isDraggable = false
    }

    @Composable
    override fun renderContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                .primaryBackground(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetDivider()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The animation plays once. The when is exhaustive over PaymentResultState, so
                // adding a state requires a new branch here; for example, WARNING picks
                // R.raw.warning.
                LottieAnimationWrapper(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .size(72.dp),
                    resId = when (resultState) {
                        PaymentResultState.SUCCESS -> R.raw.success
                        PaymentResultState.WARNING -> R.raw.warning
                        PaymentResultState.ERROR -> R.raw.error
                    },
                    iterations = 1,
                )

                Text(
                    modifier = Modifier
                        .padding(16.dp),
                    text = title,
                    textAlign = TextAlign.Center,
                    style = headlineMediumBold,
                )

                // A null message leaves out the second text, so only the title shows under the
                // animation.
                message?.let {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        text = it,
                        textAlign = TextAlign.Center,
                        style = bodyMediumMuted,
                    )
                }
            }

            // This modifier is shared by the secondary buttons to give them full width and top
            // spacing. The primary buttons use their default modifier.
            val modifierForBannerComponents =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)

            if (resultState != PaymentResultState.ERROR) {
                // The save button appears only for non-error results with a beneficiary. Its
                // handler logs an event, opens the beneficiary editor with the prefill, then
                // finishes the payment activities and dismisses.
                beneficiary?.let { beneficiarySaveOrUpdate ->
                    val saveBeneficiary: () -> Unit = {
                        baseActivityRequired.analytics.trackEvent(E.a(47113))
                        BeneficiaryCreateEditActivity.start(
                            baseActivityRequired,
                            beneficiarySaveOrUpdate.prefill,
                        )
                        restartPaymentFlow()
                        dismiss()
                    }

                    SecondaryButton(
                        modifier = modifierForBannerComponents,
                        text = stringResource(
                            if (beneficiarySaveOrUpdate.prefill.payeeId == null) {
                                // A prefill without a payeeId gets the address-book label; a
                                // prefill with one gets the save-payee label.
                                R.string.beneficiary_save_address_book
                            } else {
                                R.string.beneficiary_save_payee
                            },
                        ),
                        onClick = saveBeneficiary,
                    )
                }

                // Retry first finishes the payment-flow activities, then starts a new payment
                // through PaymentStarter, and finally dismisses the sheet.
                if (showRetryButton) {
                    SecondaryButton(
                        modifier = modifierForBannerComponents,
                        text = stringResource(R.string.retry_payment),
                        onClick = {
                            restartPaymentFlow()
                            PaymentStarter.start(baseActivityRequired, withLsFlow = retryAllowed)
                            dismiss()
                        },
                    )
                }

                PrimaryButton(
                    text = stringResource(R.string.common_close),
                    onClick = ::close,
                )
            } else {
                // In the error case, closing is the secondary action. The primary action finishes
                // the host activity and dismisses without calling restartPaymentFlow or onDismiss.
                SecondaryButton(
                    modifier = modifierForBannerComponents,
                    text = stringResource(R.string.common_close),
                    onClick = ::close,
                )
                PrimaryButton(
                    text = stringResource(R.string.error_try_later_action),
                    onClick = {
                        activityRequired.finish()
                        dismiss()
                    },
                )
            }
        }
    }

    // Asks the application to finish the payment, confirmation and LS setup activity classes. It
    // uses requireActivity, so it must run while the fragment is attached.
    private fun restartPaymentFlow() {
        (requireActivity().application as TatraApp).finishActivities(
            setOf(
                PaymentActivity::class.java,
                PaymentConfirmActivity::class.java,
                PaymentLsSetupActivity::class.java,
            ),
        )
    }

    // Logs the close event and calls onDismiss before the payment activities are finished and the
    // sheet is dismissed.
    private fun close() {
        baseActivityRequired.analytics.trackEvent(E.a(55292))
        onDismiss()
        restartPaymentFlow()
        dismiss()
    }
}
