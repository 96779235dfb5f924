/*
 * Drives the Google Pay section of the card detail: it shows the card's Google Pay state and the
 * add button, and turns push-provisioning data into a tokenize start or an error.
 * updateGooglePayView reads the card state and the provisioning NetworkData. A Value starts
 * tokenizing, while a NoActiveWallet failure opens the create-wallet dialog, which carries the
 * CREATE_WALLET request code that startCreateWallet checks. Activity results go through
 * handleTokenizeResult. Depending on the result, it resets the data, shows an error, marks the
 * card synchronizing, or requests provisioning again after a wallet is created.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

import android.content.Intent

import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardWrapper
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.createOkCancelDialog
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.log
import sk.tb.ib.tatraandroid.common.showErrorInFragment
import sk.tb.ib.tatraandroid.common.showMessage
import sk.tb.ib.tatraandroid.livedata.reset
import sk.tb.mobapp.common.extensions.activityRequired
import sk.tb.mobapp.common.extensions.invisible
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.creditcard2.types.GooglePayData

import strings.E

/**
 * Ignores every request code except CREATE_WALLET's. Setting the card's provisioning data to
 * Loading makes updateGooglePayView show the loading text and hide the add button while wallet
 * creation runs.
 */
fun CardsFragment.startCreateWallet(requestCode: Int, cardId: Long) {
    if (requestCode == GooglePayDialogs.CREATE_WALLET.requestCode) {
        createWallet(viewModel.walletRequest(), activityRequired)
        viewModel.getPushProvisioningData(cardId).value = NetworkData.Loading
    }
}

/**
 * Runs two independent checks on one activity result, first as a tokenize result and then as a
 * create-wallet result. Unprocessed and null are the values on which each check leaves state
 * untouched.
 */
fun CardsFragment.handleTokenizeResult(
    requestCode: Int,
    responseCode: Int,
    intent: Intent?,
    cardId: Long
) {
    when(val result = parseTokenizeResult(requestCode, responseCode, intent)) {
        is TokenizeResult.AttestationError -> {
            showTokenizeError(result, cardId)
        }
        is TokenizeResult.Cancelled -> {
            viewModel.getPushProvisioningData(cardId).reset()
        }
        is TokenizeResult.UnknownStatus -> {
            showTokenizeError(result, cardId)
        }
        is TokenizeResult.Success -> {
            // A successful tokenize does not mark the card added yet. It sets SYNCHRONIZING, which
            // updateGooglePayView renders as the loading text with the add button hidden.
            markSynchronizing(cardId)
        }
        is TokenizeResult.Unprocessed -> {
            // not a tokenize result, nothing to handle
        }
    }

    when(createWalletResult(requestCode, responseCode)) {
        CreateWalletResult.SUCCESS -> {
            // Requests provisioning data for the card again, the same call the add button makes,
            // now that wallet creation reported success.
            viewModel.prepareForPushProvisioning(cardId)
        }
        // Cancel and unknown outcomes both reset the provisioning data that startCreateWallet set
        // to Loading.
        CreateWalletResult.CANCEL -> {
            viewModel.getPushProvisioningData(cardId).reset()
        }
        CreateWalletResult.UNKNOWN -> {
            viewModel.getPushProvisioningData(cardId).reset()
        }
        null -> {
        }
    }
}

/**
 * Tagged with the CREATE_WALLET request code, the same code startCreateWallet compares against.
 */
private fun CardsFragment.createWalletDialog() = createOkCancelDialog(
    GooglePayDialogs.CREATE_WALLET.requestCode,
    string(R.string.googlepay_not_supported_dialog_header),
    string(R.string.googlepay_not_supported_dialog_message),
    string(R.string.googlepay_not_supported_dialog_addwallet),
    string(R.string.general_cancel)
)


private fun CardsFragment.showTokenizeError(
    result: TokenizeResult,
    cardId: Long
) {
    // The message is the general Google Pay error text, then a fixed string from E, then the
    // result's own description.
    val message = string(R.string.googlepay_error) + E.a(4730) + result.describe()
    showErrorInFragment(message = message)
    viewModel.getPushProvisioningData(cardId).reset()
}

private fun CardsFragment.markSynchronizing(cardId: Long) {
    // SYNCHRONIZING is not an addable state, so the add button stays hidden until the card detail
    // changes again. The final true is passed to refreshCardDetail as is.
    viewModel.refreshCardDetail(
        cardId,
        GooglePayCardState.NotAdded(
            GooglePayNotAddedState.SYNCHRONIZING
        ),
        true
    )
    log(E.a(4731), E.a(4732))
}

/**
 * Shows the loading subtitle in place of the add button, the same layout updateGooglePayView gives
 * to loading data.
 */
fun CardsFragment.showPendingStatus() {
    binding.addToGooglepayButton.root.invisible()
    binding.subtitleText.run {
        visible()
        text = string(R.string.googlepay_state_loading)
    }
}

fun CardsFragment.updateGooglePayView(card: CardWrapper, data: NetworkData<*>) {
    // Splits the card state into its two halves, so at most one of addedState and notAddedState is
    // non-null.
    val addedState = when (card.googlePayState()) {
        is GooglePayCardState.Added -> {
            (card.googlePayState() as GooglePayCardState.Added).state
        }
        else -> null
    }
    val notAddedState = when (card.googlePayState()) {
        is GooglePayCardState.NotAdded -> {
            (card.googlePayState() as GooglePayCardState.NotAdded).state
        }
        else -> null
    }
    // canAdd is false for an Added card, because a null notAddedState is not in the list.
    // UNSUPPORTED, LOADING and SYNCHRONIZING also rule adding out.
    val canAdd = notAddedState in listOf(
        GooglePayNotAddedState.NULL,
        GooglePayNotAddedState.NOT_ADDED,
        GooglePayNotAddedState.VERIFICATION_NEEDED
    )
    // This condition is the exact negation of the button's condition below, so exactly one of
    // subtitle and button is made invisible. Example: NotAdded(NOT_ADDED) with data not loading
    // hides the subtitle and shows the button.
    binding.subtitleText.invisibleIf(canAdd && !data.isLoading() && addedState == null)
    // Branch order sets priority, and loading data wins over any card state. For example, an Added
    // card whose data is Loading shows the loading text, not the added text.
    when {
        data.isLoading() -> {
            binding.subtitleText.text = string(R.string.googlepay_state_loading)
        }

        notAddedState == GooglePayNotAddedState.LOADING -> {
            binding.subtitleText.text = string(R.string.googlepay_state_loading)
        }

        notAddedState == GooglePayNotAddedState.SYNCHRONIZING -> {
            binding.subtitleText.text = string(R.string.googlepay_state_loading)
        }

        // A null reason falls back to the generic unsupported text. Unlike the other branches, the
        // reason goes through setFormattedText rather than plain text.
        notAddedState is GooglePayNotAddedState.UNSUPPORTED -> {
            binding.subtitleText.setFormattedText(
                notAddedState.reason ?: string(
                    R.string.googlepay_state_unsupported
                )
            )
        }

        addedState == GooglePayAddedState.ADDED -> {
            binding.subtitleText.text = string(R.string.googlepay_state_added)
        }

        // ADDED_AS_DEFAULT shows the same text as ADDED.
        addedState == GooglePayAddedState.ADDED_AS_DEFAULT -> {
            binding.subtitleText.text = string(R.string.googlepay_state_added)
        }

        else -> {
            // Reached only for NULL, NOT_ADDED and VERIFICATION_NEEDED with data not loading. In
            // exactly those cases the subtitle is hidden, so this text is set but not shown.
            binding.subtitleText.text = E.a(4739)
        }
    }

    binding.addToGooglepayButton.root.invisibleIf(!canAdd || data.isLoading() || addedState != null)
    // The listener keeps canAdd and the loading flag from this call, and each new call replaces it
    // with fresh values. The analytics event is logged on every tap, even when nothing else
    // follows.
    binding.addToGooglepayButton.root.setOnClickListener {
        analytics.logEvent(if (card.isInWallet()) E.a(52799) else E.a(52800))
        if (canAdd && !data.isLoading()) {
            // With the toggle off, a tap only shows a message and no provisioning starts.
            if (FeatureToggles.isGooglePayEnabled()) {
                viewModel.prepareForPushProvisioning(card.cardId)
            } else {
                showMessage(E.a(52801))
            }
        }
    }

    when (data) {
        is NetworkData.Failure -> {
            // Reset comes first for every failure, including NoActiveWallet, which shows a dialog
            // instead of an error.
            viewModel.getPushProvisioningData(card.cardId()).reset()
            when (data.error) {
                is SdkUnavailable -> {
                    showErrorInFragment(message = string(R.string.googlepay_error) + E.a(4741))
                }
                is NoActiveWallet -> {
                    createWalletDialog()
                }
                is NoDeviceId -> {
                    showErrorInFragment(message = string(R.string.googlepay_error) + E.a(4742))
                }
                is Unknown -> {
                    showErrorInFragment(message = string(R.string.googlepay_error) + E.a(4743))
                }
                else -> {
                    // Any other error type shows only the general Google Pay error text, with no
                    // suffix.
                    showErrorInFragment(message = string(R.string.googlepay_error))
                }
            }
        }

        is NetworkData.Value -> {
            // The Value must hold GooglePayData, because the cast fails for any other type.
            viewModel.startGooglePayTokenize(baseActivity, card, data.value as GooglePayData)
        }

        else -> {
        }
    }
}
