/*
 * Binds the options tab of the card detail screen and reacts to the results of card operations.
 * bindCardDetailOptions sets each option row's visibility, enabled state and click handler from
 * the card's permissions. A click either opens a screen, shows a confirm dialog, or starts an
 * operation in CardsViewModel. The handle*Result(s) functions take the NetworkData of an
 * operation's init and commit phases. A successful init goes through PIN authorization or a
 * warnings check before the commit, and a successful commit shows a done dialog. Dialog
 * confirmations come back through cardOptionsOnPositiveButtonClicked, and activity results come
 * back through handleCardOptionResult.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import android.app.Activity.RESULT_OK
import android.content.Context

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.CardActivateCommitProvider
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.CardUnblockCommitProvider
import sk.tb.ib.tatraandroid.cards.autopayment.createedit.AutoPaymentEditCreateActivity
import sk.tb.ib.tatraandroid.cards.autopayment.detail.AutopaymentDetailActivity
import sk.tb.ib.tatraandroid.cards.my_benefit.isCreditCard
import sk.tb.ib.tatraandroid.cards.pin.CardShowPinActivity
import sk.tb.ib.tatraandroid.cards.pin.CardShowPinExtraCardDetail
import sk.tb.ib.tatraandroid.cards.repayment.CreditCardRepaymentDialogFragment
import sk.tb.ib.tatraandroid.cards.settings.CardPermissionsActivity
import sk.tb.ib.tatraandroid.cards.settings.CardSettingsActivity
import sk.tb.ib.tatraandroid.cards.subscriptions.SubscriptionsActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.databinding.FragmentCardsDetailTabOptionsBinding
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.fragment.dialog.CardChangeNameDialogFragment
import sk.tb.ib.tatraandroid.home.fullskin.ClickThrottler
import sk.tb.ib.tatraandroid.home.fullskin.TimeToken
import sk.tb.ib.tatraandroid.livedata.setNullValue
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.settings.bmail.BMailListActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.card.types.detail.CreditRepayment
import sk.tb.mobapp.card.types.directdebit.DirectDebitType
import sk.tb.mobapp.card.types.settings.CardInitResult
import sk.tb.mobapp.common.extensions.ButtonState
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.dialog
import sk.tb.mobapp.common.extensions.setEnabilityTintSelector
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.cards.CardType
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse

import strings.E

/**
 * Acts only on RESULT_OK and matches the request code against CardOptionActivityResults; any other
 * code is ignored. After an unblock or an activation it reloads the card detail, invalidates the
 * stored cards and shows the done dialog. After settings it only reloads the detail.
 */
fun CardsFragment.handleCardOptionResult(action: Int, result: Int, card: sk.tb.mobapp.card.types.list.Card) {
    if (result == RESULT_OK) {
        if (action == CardOptionActivityResults.CARD_UNBLOCK.requestCode) {
            viewModel.loadCardDetail(card.cardId, true)
            // The card's state has changed on the server, so the cards held in the data store are
            // invalidated as well as the detail being reloaded.
            viewModel.dataStore.invalidateCards()
            showCardUnblockedDialog(card.maskedCardNumber)
        } else if (action == CardOptionActivityResults.CARD_SETTINGS.requestCode) {
            viewModel.loadCardDetail(card.cardId, true)
        } else if (action == CardOptionActivityResults.CARD_ACTIVATE.requestCode) {
            viewModel.loadCardDetail(card.cardId, true)
            viewModel.dataStore.invalidateCards()
            showCardActivatedDialog(card.maskedCardNumber)
        }
    }
}

/**
 * Dispatches a dialog's positive button by the dialog code it was shown with. BLOCK_CARD comes
 * from the replace-card row, the two confirm codes come from checkWarnings, and BLOCK_CARD_RESULT
 * comes from the dialog shown after a successful block.
 */
fun CardsFragment.cardOptionsOnPositiveButtonClicked(
    type: Int,
    card: sk.tb.mobapp.card.types.list.Card
) {
    if (type == CardOptionDialogs.BLOCK_CARD.code) {
        // For a credit card the if-expression yields the first event key; otherwise it yields null
        // and the elvis operator falls back to the second key.
        analyticsService.trackEvent(
            (if (card.cardType == CardType.CREDIT) E.a(64966) else null) ?: E.a(64967)
        )
        viewModel.blockCard(card.cardId)
    } else if (type == CardOptionDialogs.CHANGE_NAME_CONFIRM.code) {
        // Commits only when the rename-init LiveData currently holds a result that onValue
        // accepts; if its value is null, nothing is sent. The payload is cast to CardInitResult to
        // get its operationId.
        viewModel.getRenameInitData(card.cardId).value?.onValue {
            val operationId = (it.value as CardInitResult).operationId
            sendCardOperation(operationId, card.cardId)
        }
    } else if (type == CardOptionDialogs.CHANGE_ADDRESS_CONFIRM.code) {
        // Same pattern as the rename branch: the address-change response already held is cast to
        // SubmitFormResponse, and its form action is then performed.
        viewModel.getAddressChangeData(card.cardId).value?.onValue {
            val action = (it.value as SubmitFormResponse).action
            performFormAction(action, card.cardId)
        }
    } else if (type == CardOptionDialogs.BLOCK_CARD_RESULT.code) {
        // The positive button of the block-done dialog is the card_block_prepare text, so pressing
        // it loads the replace-card action for the blocked card.
        analyticsService.trackEvent(if (card.isCreditCard) E.a(64968) else E.a(64969))
        viewModel.loadReplaceCardAction(card.cardId)
    }
}

/**
 * Resets the stored address-change result with setNullValue before running the form action. Later
 * reads of that LiveData then find null rather than the response that has already been handled.
 */
private fun CardsFragment.performFormAction(action: Action, cardId: Long) {
    viewModel.getAddressChangeData(cardId).setNullValue()
    performAction(action)
}

private fun CardsFragment.sendCardOperation(operationId: OperationId, cardId: Long) {
    viewModel.changeNameCommit(operationId, cardId)
}

/**
 * Builds the text lines for the repayment dialog. Each amount that is present among minimum,
 * supplementary and total adds one line: label, then n_t, then the amount formatted in
 * currencyCode. The other-sum line is always added last. For example, a null repaymentInfo yields
 * one element. Only min and total set yields three elements: min, total, other sum.
 */
private fun buildRepaymentInfo(context: Context, repaymentInfo: CreditRepayment?, currencyCode: String): Array<String> {
    val repaymentInfoArray = arrayListOf<String>()
    val n_t = E.a(64970)
    if (repaymentInfo != null && repaymentInfo.minRepaymentAmount != null) {
        repaymentInfoArray.add(
            "${context.getString(R.string.card_credit_repayment_min)}$n_t${FormattingUtils.formatAmount(repaymentInfo.minRepaymentAmount, currencyCode)}"
        )
    }
    if (repaymentInfo != null && repaymentInfo.supplementaryRepaymentAmount != null) {
        repaymentInfoArray.add(
            "${context.getString(R.string.card_credit_repayment_other)}$n_t${FormattingUtils.formatAmount(repaymentInfo.supplementaryRepaymentAmount, currencyCode)}"
        )
    }
    if (repaymentInfo != null && repaymentInfo.totalRepaymentAmount != null) {
        repaymentInfoArray.add(
            "${context.getString(R.string.card_credit_repayment_total)}$n_t${FormattingUtils.formatAmount(repaymentInfo.totalRepaymentAmount, currencyCode)}"
        )
    }
    repaymentInfoArray.add(context.getString(R.string.card_credit_repayment_other_sum))
    return repaymentInfoArray.toTypedArray()
}

/**
 * Never returns VISIBLE.DISABLED: the settings row is either enabled or gone. The == true checks
 * treat missing permission objects as false. For credit cards the inner return exits the function
 * directly.
 */
fun getSettingsButtonState(card: sk.tb.mobapp.card.types.list.Card, isCredit: Boolean): ButtonState {
    return if (isCredit) {
        // For a credit card, any one of cash limit, internet limit or blacklist management is
        // enough to show the row.
        val hasCreditLimit = card.creditAdditional.creditCardPermissions?.isCashLimitManagable == true
        val hasInternetLimit = card.creditAdditional.creditCardPermissions?.isInternetLimitManagable == true
        val canManageBlackList = card.cardPermissions?.isBlacklistManagable == true
        return if (hasCreditLimit || hasInternetLimit || canManageBlackList) {
            ButtonState.VISIBLE.ENABLED
        } else {
            ButtonState.GONE
        }
    } else {
        // For a debit card, a manageable limit or a manageable blacklist shows the row.
        if (card.debitAdditional.debitCardPermissions?.isLimitManageable == true ||
            card.cardPermissions?.isBlacklistManagable == true
        ) {
            ButtonState.VISIBLE.ENABLED
        } else {
            ButtonState.GONE
        }
    }
}

/**
 * Maps the nullable flag to three states: true gives enabled, false gives shown but disabled, and
 * null hides the button.
 */
fun getOneTimeTokenButtonState(card: sk.tb.mobapp.card.types.list.Card): ButtonState {
    return when (card.oneTimeToken) {
        true -> ButtonState.VISIBLE.ENABLED
        false -> ButtonState.VISIBLE.DISABLED
        null -> ButtonState.GONE
    }
}

/**
 * Takes both phases of card activation in one call; the progress indicator follows only the init
 * phase. When authorize returns true, the commit is requested here at once. The CARD_ACTIVATE
 * request code passed to it is the one handleCardOptionResult matches when an activity result
 * returns.
 */
fun CardsFragment.handleActivateResults(
    activateInitResult: NetworkData<*>,
    activateCommitResult: NetworkData<*>,
    card: sk.tb.mobapp.card.types.list.Card
) {
    loadingController.showProgressFor(activateInitResult)
    if (activateInitResult is NetworkData.Value) {
        val init = activateInitResult.value as GenericInitResult
        if (PINAuthorizationActivity.authorize(
                this,
                CardOptionActivityResults.CARD_ACTIVATE.requestCode,
                init,
                init.info,
                CardActivateCommitProvider.create()
            )
        ) {
            viewModel.activateCardCommit(init.operationId, card.cardId)
        }
    } else if (activateInitResult is NetworkData.Failure) {
        showError(activateInitResult.error)
    }
    // The commit state is checked on its own, not in an else branch, so a single call can act on
    // both the init and the commit state.
    if (activateCommitResult is NetworkData.Value) {
        showCardActivatedDialog(card.maskedCardNumber)
    } else if (activateCommitResult is NetworkData.Failure) {
        showError(activateCommitResult.error)
    }
}

/**
 * On success it shows a dialog with the BLOCK_CARD_RESULT code, refreshes the tabs and reloads the
 * detail. Confirming that dialog leads to loadReplaceCardAction in
 * cardOptionsOnPositiveButtonClicked. On failure the detail is reloaded too, so the screen shows
 * the card's state as the server reports it.
 */
fun CardsFragment.handleBlockCardResult(
    blockResult: NetworkData<*>,
    card: sk.tb.mobapp.card.types.list.Card
) {
    loadingController.showProgressFor(blockResult)
    if (blockResult is NetworkData.Value) {
        dialog(
            type = CardOptionDialogs.BLOCK_CARD_RESULT.code,
            title = string(R.string.common_done_title),
            message = String.format(
                getString(if (card.cardType == CardType.DEBIT) R.string.card_block_done_debit_message else R.string.card_block_done_message),
                FormattingUtils.formatCardNumber(card.maskedCardNumber)
            ),
            firstButtonText = string(R.string.card_block_prepare),
            secondButtonText = string(R.string.common_later)
        )
        detailTabs.refresh()
        viewModel.loadCardDetail(card.cardId, true)
    } else if (blockResult is NetworkData.Failure) {
        showError(blockResult.error)
        viewModel.loadCardDetail(card.cardId, true)
    }
}

/**
 * No progress indicator is tied to this result. If checkWarnings returns false, the form action
 * runs at once. Otherwise the flow continues from cardOptionsOnPositiveButtonClicked under the
 * CHANGE_ADDRESS_CONFIRM code passed here.
 */
fun CardsFragment.handleChangeAddressResult(
    addressChange: NetworkData<*>,
    cardId: Long
) {
    if (addressChange is NetworkData.Value) {
        val requiredDataConfirmation =
            (addressChange.value as SubmitFormResponse).warnings
        if (!checkWarnings(
                requiredDataConfirmation,
                CardOptionDialogs.CHANGE_ADDRESS_CONFIRM.code
            )
        ) {
            performFormAction(
                (addressChange.value as SubmitFormResponse).action,
                cardId
            )
        }
    } else if (addressChange is NetworkData.Failure) {
        // On failure the stored result is cleared before the error is shown, as on the success
        // path.
        viewModel.getAddressChangeData(cardId).setNullValue()
        showError(addressChange.error)
    }
}

/**
 * Follows the same init-then-commit shape as the address change. The operationId from the
 * CardInitResult is committed either directly or after the CHANGE_NAME_CONFIRM dialog. A
 * successful commit shows a done dialog that has no type code.
 */
fun CardsFragment.handleChangeNameResults(
    changeNameInit: NetworkData<*>,
    changeNameCommit: NetworkData<*>,
    card: sk.tb.mobapp.card.types.list.Card
) {
    loadingController.showProgressFor(changeNameInit)
    if (changeNameInit is NetworkData.Value) {
        val requiredDataConfirmation = (changeNameInit.value as CardInitResult).warnings
        if (!checkWarnings(
                requiredDataConfirmation,
                CardOptionDialogs.CHANGE_NAME_CONFIRM.code
            )
        ) {
            val operationId = (changeNameInit.value as CardInitResult).operationId
            sendCardOperation(operationId, card.cardId)
        }
    } else if (changeNameInit is NetworkData.Failure) {
        showError(changeNameInit.error)
    }
    if (changeNameCommit is NetworkData.Value) {
        dialog(
            title = string(R.string.common_done_title),
            message = string(if (card.cardType == CardType.DEBIT) R.string.card_close_debit_message else R.string.card_close_name_message),
            firstButtonText = string(R.string.card_go_back_payments)
        )
    } else if (changeNameCommit is NetworkData.Failure) {
        showError(changeNameCommit.error)
    }
}

/**
 * Mirrors handleActivateResults for unblocking: PIN authorization uses the CARD_UNBLOCK request
 * code, and the commit is sent directly only when authorize returns true.
 */
fun CardsFragment.handleUnblockResults(
    unblockInit: NetworkData<*>,
    unblockCommit: NetworkData<*>,
    card: sk.tb.mobapp.card.types.list.Card
) {
    loadingController.showProgressFor(unblockInit)
    if (unblockInit is NetworkData.Value) {
        val init = unblockInit.value as GenericInitResult
        if (PINAuthorizationActivity.authorize(
                this,
                CardOptionActivityResults.CARD_UNBLOCK.requestCode,
                init,
                init.info,
                CardUnblockCommitProvider.create()
            )
        ) {
            viewModel.unblockCardCommit(init.operationId, card.cardId)
        }
    } else if (unblockInit is NetworkData.Failure) {
        showError(unblockInit.error)
    }
    if (unblockCommit is NetworkData.Value) {
        showCardUnblockedDialog(card.maskedCardNumber)
    } else if (unblockCommit is NetworkData.Failure) {
        showError(unblockCommit.error)
    }
}

/**
 * Clears the view model's activate-init map before showing the dialog. Both the commit path and
 * the activity-result path reach this function. The dialog is not cancelable, so it closes only
 * through its button.
 */
private fun CardsFragment.showCardActivatedDialog(maskedCardNumber: String) {
    viewModel.getActivateInitMap().clear()
    dialog(
        title = string(R.string.card_activate_done_title),
        message = string(
            R.string.card_activate_done_message,
            FormattingUtils.formatCardNumber(maskedCardNumber)
        ),
        firstButtonText = string(R.string.card_go_back_payments),
        cancelable = false
    )
}

/**
 * Same as the activation dialog, but it clears the unblock map and uses the unblock texts.
 */
private fun CardsFragment.showCardUnblockedDialog(maskedCardNumber: String) {
    viewModel.getUnblockMap().clear()
    dialog(
        title = string(R.string.card_unblock_done_title),
        message = string(
            R.string.card_unblock_done_message,
            FormattingUtils.formatCardNumber(maskedCardNumber)
        ),
        firstButtonText = string(R.string.card_go_back_payments),
        cancelable = false
    )
}

/**
 * Works on the Card wrapper type (Credit or Debit), not the list card type used above. The button
 * is shown only for a credit card whose detail is marked main or holder. The isCreatePayment
 * permission then decides whether it is enabled.
 */
private fun getCreatePaymentButtonState(card: Card): ButtonState {
    return if (card is Card.Credit &&
        (card.cardData.detail.isMain || card.cardData.detail.isHolder)
    ) {
        if (card.cardData.detail.creditAdditional.creditCardPermissions.isCreatePayment) {
            ButtonState.VISIBLE.ENABLED
        } else {
            ButtonState.VISIBLE.DISABLED
        }
    } else {
        ButtonState.GONE
    }
}

/**
 * Shown only for a credit card with the isPayAmountOwed permission, and enabled only when balance
 * is above zero. For example, 0 gives VISIBLE.DISABLED and 2 gives VISIBLE.ENABLED.
 */
private fun getPayAmountOwedButtonState(card: Card, balance: Int): ButtonState {
    return if (card is Card.Credit &&
        card.creditInfo.creditCardPermissions.isPayAmountOwed
    ) {
        if (balance > 0) {
            ButtonState.VISIBLE.ENABLED
        } else {
            ButtonState.VISIBLE.DISABLED
        }
    } else {
        ButtonState.GONE
    }
}

/**
 * Each option row is configured from the wrapped card's permissions: visibleIf hides it, isEnabled
 * sets its enabled state, and a click listener starts the matching flow. It is called with the
 * fragment that owns the view model and dialogs, so results return to the CardsFragment extensions
 * above.
 */
fun bindCardDetailOptions(
    optionsBinding: FragmentCardsDetailTabOptionsBinding,
    wrapper: CardWrapper,
    viewModel: CardsViewModel,
    store: AppDataStore,
    fragment: CardsFragment
) {
    val card = wrapper.card

    with(optionsBinding) {
        menuLayout.apply {
            menuTitleText.text =
                menuLayout.string(
                    if (wrapper.card is Card.Debit) R.string.cards_debit_detail_menu else R.string.cards_credit_detail_menu
                )
            // This row starts card activation and is shown only when the card is activable.
            visibleIf(wrapper.card.cardData.detail.cardPermissions.isActivable)
            setOnClickListener {
                fragment.analyticsService.trackEvent(
                    if (wrapper.isActivated) E.a(9828) else E.a(9829)
                )
                // Starts the init phase of activation; the init and commit results are the inputs
                // that handleActivateResults takes.
                viewModel.activateCardInit(wrapper.cardId)
            }
        }
        aliasLayout.apply {
            // The count of accounts from the store is passed as the balance argument, so the row
            // is enabled only when that count is above zero.
            val button = getPayAmountOwedButtonState(
                wrapper.card,
                store.getAccountsCount()
            )
            limitsIcon.setEnabilityTintSelector()
            // GONE hides the row, while VISIBLE.DISABLED keeps it on screen but not clickable.
            visibleIf(button != ButtonState.GONE)
            isEnabled = button == ButtonState.VISIBLE.ENABLED

            setOnClickListener {
                fragment.analyticsService.trackAction(E.a(18313))
                val repaymentInfo = wrapper.card.cardData.detail.creditAdditional.repaymentInfo
                // The !! throws if the card detail has no balance currency when the row is tapped.
                val currencyCode = wrapper.card.cardData.detail.balanceCurrency!!
                // Opens the repayment dialog with request code 0. The text lines come from
                // buildRepaymentInfo and the selectable amounts from buildRepaymentAmounts.
                CreditCardRepaymentDialogFragment.show(
                    activity,
                    fragment,
                    0,
                    aliasLayout.string(R.string.card_credit_repayment),
                    wrapper.card.cardData.detail.nickName,
                    wrapper.card.cardData.detail.maskedCardNumber,
                    wrapper.card.cardData.detail.creditAdditional.repaymentAmount,
                    currencyCode,
                    repaymentInfo?.repaymentInfo,
                    buildRepaymentInfo(
                        context,
                        repaymentInfo,
                        currencyCode
                    ),
                    fragment.buildRepaymentAmounts(
                        repaymentInfo,
                        1
                    )
                )
            }
        }
        replaceCardLayout.apply {
            // Shown only when the card is neither unblockable nor temporarily blocked. The unblock
            // row below uses the exact opposite condition, so exactly one of the two rows is
            // visible.
            replaceCardLayout.visibleIf(
                !(card.cardData.detail.cardPermissions.isUnblockable ||
                        card.cardData.detail.cardPermissions.isTemporaryBlocked)
            )
            // Even when the row is visible, it is enabled only if the card is blockable.
            isEnabled = card.cardData.detail.cardPermissions.isBlockable
            setOnClickListener {
                // Shows the BLOCK_CARD confirm dialog; its positive button reaches
                // cardOptionsOnPositiveButtonClicked, which calls blockCard.
                fragment.showDialog(
                    CardOptionDialogs.BLOCK_CARD.code,
                    activity.string(R.string.card_block_prepare_title),
                    activity.getString(
                        if (card.isCredit) R.string.card_info_block_credit_message else R.string.card_info_block_message,
                        FormattingUtils.formatCardNumber(card.cardData.detail.maskedCardNumber)
                    ),
                    activity.string(R.string.card_block_confirm),
                    replaceCardLayout.string(
                        R.string.card_prepare_definitive
                    )
                )
            }
        }
        blockCardLayout.apply {
            visibleIf(
                card.cardData.detail.cardPermissions.isUnblockable ||
                        card.cardData.detail.cardPermissions.isTemporaryBlocked
            )
            // A temporarily blocked card that is not unblockable shows this row disabled.
            isEnabled = card.cardData.detail.cardPermissions.isUnblockable
            setOnClickListener {
                fragment.analyticsService.trackEvent(
                    if (wrapper.isActivated) E.a(10287) else E.a(10288)
                )
                // Unblocking starts with the init phase, whose results handleUnblockResults takes
                // together with the commit phase.
                viewModel.unblockCardInit(wrapper.cardId)
            }
        }
        settingsLayout.apply {
            // The row's visibility and enabled state come from getSettingsButtonState, so it is
            // either enabled or gone.
            val wantsEnoughInfoButton = getSettingsButtonState(
                card.cardData.detail,
                card is Card.Credit
            )
            visibleIf(
                wantsEnoughInfoButton != ButtonState.GONE
            )
            isEnabled = wantsEnoughInfoButton == ButtonState.VISIBLE.ENABLED
            setOnClickListener {
                CardSettingsActivity.start(
                    activity,
                    card.cardData.detail.cardId.toString()
                )
            }
        }
        changePinLayout.apply {
            // This row opens the credit card payment screen, gated by the create-payment state.
            val payBalance = getCreatePaymentButtonState(wrapper.card)
            blockCardIcon.setEnabilityTintSelector()
            changePinLayout.visibleIf(payBalance != ButtonState.GONE)
            isEnabled = payBalance == ButtonState.VISIBLE.ENABLED
            setOnClickListener {
                fragment.openCreditCardPayment(
                    wrapper.cardId
                )
            }
        }
        pinLayout.apply {
            // A null showPin hides the row, false shows it disabled, and true enables it.
            visibleIf(
                card.cardData.detail.cardPermissions.showPin != null
            )
            isEnabled =
                card.cardData.detail.cardPermissions.showPin ?: false
            setOnClickListener(
                ClickThrottler(TimeToken(500), {
                    CardShowPinActivity.start(activity, CardShowPinExtraCardDetail.from(card.cardData))
                })
            )
        }
        limitsLayout.apply {
            // Requests the replace-card action, the same view-model call the block-done dialog's
            // positive button makes.
            visibleIf(card.cardData.detail.cardPermissions.isReplacementCardApplicationAllowed)
            setOnClickListener {
                fragment.analyticsService.trackEvent(
                    if (card is Card.Debit) E.a(59771) else E.a(59772)
                )
                viewModel.loadReplaceCardAction(wrapper.cardId)
            }
        }
        onlinePaymentsLayout.apply {
            // This row is always visible here; a null permission object leaves it disabled through
            // the elvis default.
            isEnabled =
                card.cardData.detail.cardPermissions?.isNicknameSettable
                    ?: false
            setOnClickListener {
                fragment.analyticsService.trackAction(
                    if (card is Card.Debit) E.a(40172) else E.a(40173)
                )
                // Opens the rename dialog with the current nickname and masked number. The last
                // argument differs between debit (35) and credit (30).
                CardChangeNameDialogFragment.show(
                    fragment,
                    onlinePaymentsLayout.string(if (card is Card.Debit) R.string.cards_form_nick_title_debit else R.string.cards_form_nick_title),
                    card.cardData.detail.nickName,
                    card.cardData.detail.maskedCardNumber,
                    if (card is Card.Debit) 35 else 30
                )
            }
        }
        contactlessLayout.apply {
            isEnabled =
                card.cardData.detail.cardPermissions?.isDeliveryAddressSettable
                    ?: false
            setOnClickListener {
                // Starts the address change; the response is what handleChangeAddressResult
                // processes.
                viewModel.changeAddress(wrapper.cardId)
            }
        }
        atmLayout.apply {
            // Shown only for credit cards whose permissions allow B-mail management; it opens the
            // B-mail list for this card as payer.
            visibleIf(card is Card.Credit && card.creditInfo.creditCardPermissions.isBmailManagable)
            setOnClickListener {
                BMailListActivity.start(
                    activity,
                    PayerBase(card.cardData)
                )
            }
        }
        abroadLayout.apply {
            abroadLayout.visibleIf(card is Card.Credit && card.creditInfo.isDirectDebitSettable)
            setOnClickListener {
                // With no direct debit set up, it opens the create screen; in any other case it
                // opens the existing direct-debit detail. The repeated Credit check lets the
                // compiler smart-cast card to read creditInfo.
                if (card is Card.Credit && card.creditInfo.paymentType == DirectDebitType.NO) {
                    AutoPaymentEditCreateActivity.start(
                        activity,
                        card.cardData.detail
                    )
                } else {
                    AutopaymentDetailActivity.start(activity, card.cardData.detail.cardId)
                }
            }
        }
        notificationsLayout.apply {
            val childPermissions =
                card.cardData.detail.childPermissions
            // Shown only when the card detail carries child permissions. The listener is attached
            // only in that case and captures the non-null value it passes on.
            notificationsLayout.visibleIf(
                childPermissions != null
            )
            if (childPermissions != null) {
                setOnClickListener(
                    ClickThrottler(TimeToken(500), {
                        CardPermissionsActivity.start(
                            activity,
                            card.cardData.detail.cardId,
                            childPermissions
                        )
                    })
                )
            }
        }
        shareLayout.apply {
            // This code never hides or disables the subscriptions row; it always opens the
            // subscriptions screen for this card.
            setOnClickListener {
                SubscriptionsActivity.start(activity, card.cardData.detail.cardId)
            }
        }
    }
}
