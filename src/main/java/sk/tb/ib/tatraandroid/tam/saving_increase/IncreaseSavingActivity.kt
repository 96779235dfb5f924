/*
 * Lets the user raise a recurring saving, either by creating a new standing order or by raising
 * the amount of an existing one, and hands the edited order to SoEditActivity. The screen closes
 * only when that editor returns success. A saving extra marks the saving mode, which enables extra
 * texts, an attachments note and minimum-amount warnings; without one, an account id extra drives
 * the screen. initView connects LiveData from the shared store and IncreaseSavingViewModel to the
 * views, and those observers decide between full-screen loading, the create form and the list of
 * existing orders. Picker dialogs report back through onSpinnerItemSelected by request code, which
 * writes the chosen account or day into the view model.
 */
package sk.tb.ib.tatraandroid.tam.saving_increase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import java.io.Serializable
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.activity.SoEditActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.attachments.InvestmentPaymentAttachmentDataProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.common.toBigDecimalValue
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.error.resetState
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.databinding.ActivityTamSavingIncreaseBinding
import sk.tb.ib.tatraandroid.databinding.TamSavingIncreaseExistingBinding
import sk.tb.ib.tatraandroid.fragment.dialog.AccountPickerDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.livedata.combineNullableWith
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.distinctValues
import sk.tb.ib.tatraandroid.livedata.observeWith
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import sk.tb.ib.tatraandroid.view.label_edit.bindInput
import sk.tb.ib.tatraandroid.view.label_edit.getValue
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.common.extensions.scrollToMe
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.investment.types.InvestmentSaving
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.FormattedText
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

class IncreaseSavingActivity : BaseActivity(), SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable> {

    companion object {
        /**
         * Only an account id and the animation are put into the intent here; no saving or client
         * id is passed.
         */
        fun startForAccount(activity: BaseActivity, id: TBAccountId) {
            val animation = defaultAnimation
            val intent = Intent(activity, IncreaseSavingActivity::class.java)
            intent.putExtra(
                strings.E.a(33099),
                id
            )
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }

        /**
         * The child client id may be null and is put into the intent as it is.
         */
        fun startForSaving(activity: BaseActivity, saving: InvestmentSaving, childClientId: Long?) {
            val animation = defaultAnimation
            val intent = Intent(activity, IncreaseSavingActivity::class.java)
            intent.putExtra(strings.E.a(33102), saving)
            intent.putExtra(strings.E.a(33103), childClientId)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }

    }

    private lateinit var binding: ActivityTamSavingIncreaseBinding
    override val isSecure get() = true

    /**
     * Amount input of the existing order being modified, assigned when that order's row is bound
     * in showStandingOrders. While it is null, getAmountFieldValue yields zero.
     */
    private var amountInput: LabelEditText? = null

    /**
     * The data source is chosen from the intent extras when the delegate first builds the view
     * model, so those extras must be readable at that point.
     */
    private val viewModel: IncreaseSavingViewModel by ViewModelDelegate(IncreaseSavingViewModel::class) {
        IncreaseSavingViewModel(it.appDataStore(), createDataSource())
    }

    private val tamSaving: InvestmentSaving? by lazy {
        intent.getSerializableExtra(strings.E.a(18064)) as InvestmentSaving?
    }

    private val childAccountId: TBAccountId? by lazy {
        intent.getSerializableExtra(strings.E.a(69718)) as TBAccountId?
    }

    /**
     * Switches titles, analytics names, the note link and the minimum-amount checks in both
     * validation paths.
     */
    private val isFromTam: Boolean by lazy {
        tamSaving != null
    }

    /**
     * -1 serves as the absent marker, so a stored value of -1 is read as null.
     */
    private val clientId: Long? by lazy {
        intent.getLongExtra(strings.E.a(21073), -1).takeIf { it != -1L }
    }

    /**
     * A saving takes precedence over a child account id. With neither extra present, no data
     * source can be made and an IllegalArgumentException is thrown while the view model is being
     * built.
     */
    private fun createDataSource(): IncreaseSavingDataSource {
        return when {
            tamSaving != null -> {
                TamSavingsDataSource(
                    singletons.restServices().getInvestmentService(),
                    tamSaving!!.tamProductId,
                    clientId
                )
            }

            childAccountId != null -> {
                ParentSectionSavingsDataSource(
                    singletons.restServices().getParentService(),
                    childAccountId!!
                )
            }

            else -> {
                throw IllegalArgumentException(strings.E.a(7512))
            }
        }
    }

    /**
     * Flags every invalid field first, then shows a dialog for the first problem only. An empty
     * name is reported before a zero amount, and a zero amount before a missing day.
     */
    private fun createNewStandingOrder(modelToModify: StandingOrder) = with(binding.increaseNew) {
        analytics.trackAction(
            if (isFromTam) {
                strings.E.a(7513)
            } else {
                strings.E.a(7514)
            }
        )
        nameValueField.setError(getNameValue().isEmpty())
        amountField.setError(getAmountValue().signum() == 0)
        spinnerDayEdit.setError(getSelectedDay() == -1)
        when {
            getNameValue().isEmpty() -> {
                validationErrorDialog(
                    nameValueField,
                    string(
                        R.string.missing_value,
                        string(R.string.standing_order_values_name)
                    )
                )
            }

            getAmountValue().signum() == 0 -> {
                validationErrorDialog(
                    amountField,
                    string(
                        R.string.missing_value,
                        string(R.string.standing_order_values_amount)
                    )
                )
            }

            // Confirmation is asked only when a day is already chosen. For example, amount 5 with
            // day 15 shows the warning, and Yes opens the editor. Amount 5 with no day skips this
            // case and falls through to the missing-day error.
            isFromTam && getAmountValue() < BigDecimal(10) && getSelectedDay() != -1 -> {
                warningDialog(R.string.standing_order_create_amount_threshold_warning) {
                    openCreateStandingOrder(
                        modelToModify
                    )
                }
            }

            getSelectedDay() == -1 -> {
                // Passing false keeps the keyboard closed, because the day is picked from a dialog
                // and is not typed.
                validationErrorDialog(
                    spinnerDayEdit,
                    string(R.string.missing_value, string(R.string.standing_order_values_day)),
                    false
                )
            }

            else -> openCreateStandingOrder(modelToModify)
        }
    }

    private fun getFundNameText(): String? = tamSaving?.fundName?.let { formatFundName(it) }

    private fun getAmountValue(): BigDecimal {
        return binding.increaseNew.amountField.getValue()
    }

    /**
     * -1 means no day has been chosen. Otherwise values come from the 1..31 picker or from a
     * loaded order.
     */
    private fun getSelectedDay(): Int {
        return viewModel.dayOfPayment().value ?: -1
    }

    private fun getNameValue(): String {
        return binding.increaseNew.nameValueField.inputTextValue
    }

    /**
     * Reads the amount typed in the selected existing-order row, or zero when no such row is
     * bound.
     */
    private fun getAmountFieldValue(): BigDecimal {
        return amountInput?.getValue() ?: BigDecimal.ZERO
    }

    /**
     * The bundle is null only on first creation, so screen tracking is not repeated after the
     * activity is recreated.
     */
    override fun afterCreate(bundle: Bundle?) {
        if (bundle == null) {
            analytics.trackScreen(
                if (isFromTam) {
                    strings.E.a(7548)
                } else {
                    strings.E.a(7549)
                }
            )
        }

        initView()
    }

    override fun afterResume() {}

    /**
     * Assigns binding, which every other method reads, so this has to run before those methods
     * touch the views.
     */
    override fun getBinding(): ViewBinding {
        binding = ActivityTamSavingIncreaseBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The create form and primary button appear only when orderForCreate is set, while the list
     * and secondary button appear only when existing orders exist. When the given order is not
     * among the loaded ones (including null), the first order is posted as selected. The
     * paymentData and selectedOrder observer then binds again with that order.
     */
    private fun bindResponse(data: IncreaseSavingResponse, standingOrderToModify: StandingOrder?) = with(binding) {
        increaseNew.root.visibleIf(data.orderForCreate != null)
        contentLayout.visibleIf(data.orderForCreate != null && isFromTam)
        recyclerList.visibleIf(data.standingOrders.isNotEmpty())
        primaryButton.visibleIf(data.orderForCreate != null)
        secondaryButton.visibleIf(data.standingOrders.isNotEmpty())

        if (data.standingOrders.isNotEmpty() && standingOrderToModify !in data.standingOrders) {
            viewModel.selectedOrder.postValue(data.standingOrders.firstOrNull())
        }

        if (data.orderForCreate != null) {
            fillFromStandingOrder(data.orderForCreate!!)
        } else {
            showStandingOrders(data.standingOrders, standingOrderToModify)
        }
    }

    /**
     * Sets static texts and listeners, then registers five observers that drive the rest of the
     * screen.
     */
    private fun initView() = with(binding) {
        setupToolbar(
            if (isFromTam) {
                string(R.string.tam_savings_section_extend_saving)
            } else {
                string(R.string.f13_special_offer_investment_header_title)
            }
        )
        loadingErrorPartial.resetState()

        tamSaving?.let {
            headerTitle.setFormattedText(
                String.format(
                    string(R.string.f13_intro_screen_saving_type_card_body),
                    it.name,
                    getFundNameText()
                )
            )
            headerSubtitle.setFormattedText(
                String.format(
                    string(R.string.f13_intro_screen_saving_header_body),
                    it.name,
                    getFundNameText()
                )
            )
        }

        // Gives the amount keyboard a Done action.
        increaseNew.amountField.imeOptions = EditorInfo.IME_ACTION_DONE

        noteText.visibleIf(isFromTam)
        noteText.setOnClickListener { openAttachments(strings.E.a(19670)) }
        tertiaryButton.setOnClickListener { openAttachments(strings.E.a(19656)) }
        increaseNew.spinnerDayEdit.setClickAction { showDayPicker() }

        // Either source counts as failed only once the other is no longer loading. For example, if
        // balances fail while initial data still loads, progress shows and the error waits.
        // Content is shown only when both hold values.
        store.accountBalances().combineWith(viewModel.initData)
            .observeWith(this@IncreaseSavingActivity) { (sources, dataSources) ->
                loadingErrorFullscreen.errorLayout.visibleIf(
                    sources.isFailure && !dataSources.isLoading || dataSources.isFailure && !sources.isLoading
                )
                loadingErrorFullscreen.progressLayout.visibleIf(sources.isLoading || dataSources.isLoading)
                scrollView.visibleIf(sources.isValue && dataSources.isValue)

                if (sources is NetworkData.Value) {
                    // Keeps only accounts that allow creating or modifying standing orders. The
                    // default account comes first; the sort is stable, so the others keep their
                    // order.
                    val sortedSourceAccountList = sortSoAccounts(sources.value.accounts.filterIsInstance<AccountBalance>())

                    // The picker is offered only when there is a real choice. With one account,
                    // the card is disabled as well.
                    if (sortedSourceAccountList.size > 1) {
                        amountLayout.setOnClickListener { showAccountPicker(sortedSourceAccountList) }
                    }

                    tertiaryButton.visibleIf(sortedSourceAccountList.isEmpty() && isFromTam)
                    // With no usable account, the IBAN row and, in saving mode, the attachments
                    // button replace the account row.
                    dateLayout.visibleIf(sortedSourceAccountList.isEmpty())
                    amountLayout.visibleIf(sortedSourceAccountList.isNotEmpty())
                    cardView.isEnabled = sortedSourceAccountList.size > 1

                    // When the loaded data lists no accounts to collect from, the first (default)
                    // usable account is preselected.
                    if (dataSources is NetworkData.Value && dataSources.value.collectAccountsFrom().isEmpty()) {
                        sortedSourceAccountList.firstOrNull()?.let {
                            viewModel.selectedAccountId.postValue(it.accountId)
                        }
                    }
                } else if (sources is NetworkData.Failure) {
                    // Retry reloads only the source that failed; the same applies to initial data
                    // below.
                    loadingErrorFullscreen.showError(sources.error) { store.reloadAccounts() }
                }

                if (dataSources is NetworkData.Failure) {
                    loadingErrorFullscreen.showError(dataSources.error) { viewModel.loadInitData() }
                }
            }

        // paymentData may be null, so header, footer and partial loading state update only once it
        // holds a state.
        viewModel.paymentData.combineNullableWith(viewModel.selectedOrder)
            .observeWith(this@IncreaseSavingActivity) { (dataSourcesState, standingOrdersToModify) ->
                if (dataSourcesState != null) {
                    headerLayout.visibleIf(dataSourcesState.isValue)
                    footerLayout.visibleIf(dataSourcesState.isValue)
                    loadingErrorPartial.bindState(dataSourcesState) { viewModel.refreshSelectedAccount() }
                }

                if (dataSourcesState is NetworkData.Value) {
                    bindResponse(dataSourcesState.value, standingOrdersToModify)
                }
            }

        viewModel.selectedAccount.observeWith(this@IncreaseSavingActivity) {
            amountText.setText(it.accountName)
            dateText.setText(FormattingUtils.formatIban(it.iban))
        }

        // distinctValues avoids rebinding the listener for the same order. The click handler
        // captures the order selected at the time of binding.
        viewModel.selectedOrder.distinctValues().observeWith(this@IncreaseSavingActivity) {
            secondaryButton.setOnClickListener { _ ->
                modifyStandingOrder(it!!)
            }
        }

        viewModel.dayOfPayment().observeWith(this@IncreaseSavingActivity) {
            increaseNew.spinnerDayEdit.inputText = it.toString()
        }
    }

    /**
     * Checks the amount typed in the selected order's row. A zero amount shows an error on that
     * field, and nothing happens when no row is bound. In saving mode, amounts under 10 warn
     * first; otherwise an amount below the current one warns and records an analytics warning.
     * Example: with a current amount of 50, typing 30 gives the lowering warning and typing 8
     * gives the threshold warning.
     */
    private fun modifyStandingOrder(modelToModify: StandingOrder) {
        analytics.trackAction(
            if (isFromTam) {
                strings.E.a(7535)
            } else {
                strings.E.a(7536)
            }
        )
        when {
            getAmountFieldValue().signum() == 0 -> {
                amountInput?.let {
                    validationErrorDialog(
                        it,
                        string(
                            R.string.missing_value,
                            string(2131956209)
                        )
                    )
                }
            }

            isFromTam && getAmountFieldValue() < BigDecimal(10) -> {
                if (amountInput != null) {
                    warningDialog(R.string.standing_order_create_amount_threshold_warning) {
                        openModifyStandingOrder(
                            modelToModify
                        )
                    }
                }
            }

            isFromTam && getAmountFieldValue() < modelToModify.amount -> {
                analytics.trackWarning(strings.E.a(7537))
                warningDialog(R.string.standing_order_modify_amount_lower_warning) {
                    openModifyStandingOrder(
                        modelToModify
                    )
                }
            }

            else -> openModifyStandingOrder(modelToModify)
        }
    }

    /**
     * The tag identifies in analytics which control opened the attachments. The product id falls
     * back to a fixed value outside saving mode.
     */
    private fun openAttachments(tag: String) {
        analytics.trackEvent(
            strings.E.a(7539),
            TBAnalyticsService.paramsOf(strings.E.a(7538), tag)
        )
        AttachmentActivity.start(
            this,
            InvestmentPaymentAttachmentDataProvider.create(
                string(R.string.tam_savings_section_extend_saving_attachment_header),
                strings.E.a(7541),
                tamSaving?.tamProductId ?: strings.E.a(7540),
                clientId,
            )
        )
    }

    /**
     * Prefills the create form from the loaded template, and the primary button keeps that
     * template for building the new order. A day of 0 is treated as unset, so any day chosen
     * earlier stays.
     */
    private fun fillFromStandingOrder(standingOrder: StandingOrder) {
        binding.increaseNew.nameValueField.inputText = standingOrder.name
        binding.increaseNew.amountField.inputText = FormattingUtils.formatAmount(standingOrder.amount)
        binding.primaryButton.setOnClickListener {
            createNewStandingOrder(standingOrder)
        }
        if (standingOrder.dayOfPayment != 0) {
            viewModel.dayOfPayment().postValue(standingOrder.dayOfPayment)
        }
    }

    /**
     * Request code 666 routes the picked account to selectedAccountId in onSpinnerItemSelected.
     */
    private fun showAccountPicker(accounts: List<AccountBalance>) {
        AccountPickerDialogFragment.show(
            this,
            666,
            R.string.standing_order_account_picker_label,
            -1,
            ArrayList(accounts),
            true
        )
    }

    /**
     * Request code 777 routes the pick back to onSpinnerItemSelected, where list positions 0..30
     * become days 1..31.
     */
    private fun showDayPicker() {
        SpinnerDialogFragment.show(
            this,
            777,
            R.string.standing_order_values_day,
            -1,
            (1..31).toList(),
            true
        )
    }

    /**
     * Each row shows the amount stored for its order id in the view model map, and edits are
     * written back there, so typed values survive rebinding. Only the row of the order being
     * modified is checked, editable and kept in amountInput.
     */
    private fun showStandingOrders(orders: List<StandingOrder>, standingOrderBeingModified: StandingOrder?) {
        binding.recyclerList.setItems(orders.map { order ->
            recyclerItem(TamSavingIncreaseExistingBinding::inflate) {
                amountFieldInside.imeOptions = EditorInfo.IME_ACTION_DONE
                buttonText.text = order.name
                textAmount.setAmountEUR(order.amount)
                selectionRadioButton.isChecked = order.id == standingOrderBeingModified?.id
                amountFieldInside.isEnabled = order.id == standingOrderBeingModified?.id

                // A single order shows no radio button and takes no clicks; bindResponse selects
                // it automatically.
                selectionRadioButton.visibleIf(orders.size > 1)

                amountFieldInside.bindInput(
                    FormattingUtils.formatAmount(viewModel.modifiedAmounts()[order.id])
                ) {
                    viewModel.modifiedAmounts()[order.id] = it.toBigDecimalValue()
                }

                if (order.id == standingOrderBeingModified?.id) {
                    amountInput = amountFieldInside
                }

                if (orders.size > 1) {
                    root.setOnClickListener {
                        viewModel.selectedOrder.postValue(order)
                    }
                }
            }
        })
    }

    private fun sortSoAccounts(sourceAccounts: List<AccountBalance>): List<AccountBalance> {
        return sourceAccounts
            .filter { it.isStOrderCreateModifyAllowed }
            .sortedByDescending { it.isIsDefault }
    }

    /**
     * Works on a copy, so the loaded template is not changed. Request code 555 is matched in
     * onActivityResult to close this screen.
     */
    private fun openCreateStandingOrder(standingOrder: StandingOrder) {
        val newStandingOrder = StandingOrder(standingOrder)
        newStandingOrder.accountFrom = viewModel.selectedAccountId.value
        newStandingOrder.name = getNameValue()
        newStandingOrder.amount = getAmountValue()
        newStandingOrder.dayOfPayment = getSelectedDay()
        SoEditActivity.startForResult(this, 555, newStandingOrder, isAddInstantOrder = false)
    }

    /**
     * Only the amount differs from the loaded order in the copy sent to the editor.
     */
    private fun openModifyStandingOrder(standingOrder: StandingOrder) {
        val editedStandingOrderCopy = StandingOrder(standingOrder)
        editedStandingOrderCopy.amount = getAmountFieldValue()
        SoEditActivity.startForResult(this, 555, editedStandingOrderCopy, isAddInstantOrder = false)
    }

    /**
     * Marks, focuses and scrolls the field into view with an 80 dp offset before showing an error
     * dialog that has only an OK button.
     */
    private fun validationErrorDialog(guiltyElement: LabelEditText, message: String, forceShowKeyboard: Boolean = true) {
        if (forceShowKeyboard) {
            showKeyboard(guiltyElement)
        }
        guiltyElement.hasError = true
        guiltyElement.hasFocus = true
        guiltyElement.scrollToMe(80.dpToPx(this))
        showDialog(
            title = string(R.string.common_error_occurred),
            message = message,
            cancelable = true,
            positiveButton = dialogButton(R.string.ok) {},
        )
    }

    /**
     * Yes runs the given action; No only closes the dialog, so nothing is opened.
     */
    private fun warningDialog(message: Int, positiveAction: () -> Unit) {
        showDialog(
            title = string(R.string.id_layout_title_warning),
            message = string(message),
            cancelable = true,
            positiveButton = dialogButton(R.string.yes) {
                positiveAction()
            },
            negativeButton = dialogButton(R.string.no) {},
        )
    }

    /**
     * The screen finishes only after the editor started with 555 reports success. Cancelled or
     * other results keep the user here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 555) {
                finish()
            }
        }
    }

    /**
     * Applies a pattern replacement from the string table to the fund name text before it is
     * placed into the header texts.
     */
    private fun formatFundName(fundName: FormattedText): String {
        return fundName.value.replace(Regex(strings.E.a(7546)), strings.E.a(7547))
    }

    /**
     * A picked item that is not an AccountBalance posts a null account id.
     */
    override fun onSpinnerItemSelected(requestCode: Int, position: Int, item: Serializable) {
        when (requestCode) {
            666 -> viewModel.selectedAccountId.postValue((item as? AccountBalance)?.accountId)
            777 -> viewModel.dayOfPayment().postValue(position + 1)
        }
    }
}
