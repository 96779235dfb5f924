/*
 * Lets the user build a filter for one account's movements and then either fetch the matching
 * movements or export them. The filter covers a date range, transaction type, amount range,
 * counterparty account, and either payment symbols or an end-to-end reference. The account, and
 * optionally a prior filter, come from the fragment arguments. That filter lives in
 * AccountMovementFilterViewModel.movementFilter: setupView copies it into the widgets, and
 * collectFilter writes the widgets back into that same object before loadMovements or
 * exportMovements runs. Loaded results arrive through the view model's LiveData and are handed
 * back to the calling activity, which is then finished. The counterparty account text is held in
 * ibanInput and can be set by the Compose field, the payee picker or the scanner. Dialog callbacks
 * tell their sources apart by request code or identifier.
 */
package sk.tb.ib.tatraandroid.movements.account_movements.account_movement_filter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.avast.android.dialogs.core.ISimpleDialogListener

import java.io.Serializable
import java.math.BigDecimal
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.databinding.FragmentAccountMovementFilterBinding
import sk.tb.ib.tatraandroid.datastore.HelloDataStore
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.fragment.dialog.ConstantSymbolDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.DatePickerDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.payment.BeneficiariesPickerViewModel
import sk.tb.ib.tatraandroid.payment.payment_form.findPayees
import sk.tb.ib.tatraandroid.payment.payment_form.findPayeesByAccount
import sk.tb.ib.tatraandroid.payment.payment_form.isDomesticAccount
import sk.tb.ib.tatraandroid.payment.payment_form.isValidIban
import sk.tb.ib.tatraandroid.payment.payment_form.normalizeIbanInput
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.accountNumber
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.displayNickname
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.iban
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.hasIban
import sk.tb.ib.tatraandroid.scanner.TatraScannerActivity
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Validate
import sk.tb.ib.tatraandroid.tbds.common.allowedChars
import sk.tb.ib.tatraandroid.tbds.common.maxLength
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.composables.IbanVisualTransformation
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.utils.CalendarHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.view.label_edit.AmountLabelEditTextContent
import sk.tb.ib.tatraandroid.view.label_edit.addTextListener
import sk.tb.ib.tatraandroid.vm.AbstractViewModel
import sk.tb.ib.tatraandroid.vm.ConstantsSymbolViewModel
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.account.types.AccountMovementsResult
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.payee.type.PayeeBase
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.types.TransactionType
import sk.tb.mobapp.types.ValidationError
import sk.tb.mobapp.types.common.movements.Iban

import strings.NativeReporter
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore

/**
 * Implements the date picker, spinner and simple-dialog listener interfaces so that every dialog
 * it opens reports back to this fragment.
 */
class AccountMovementFilterFragment : ProjectBaseFragment(), DatePickerDialogFragment.DateDialogListener,
    SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable>, ISimpleDialogListener {

    /**
     * Built lazily from the account repository. Its movementFilter object is shared by setupView,
     * collectFilter, resetFilter and finishWithResult, and its movementsResult and movementsError
     * LiveData drive the observers in onViewCreated.
     */
    private val movementFilterViewModel: AccountMovementFilterViewModel by lazyViewModel(
        AccountMovementFilterViewModel::class.java
    ) { singletons ->
        AccountMovementFilterViewModel(singletons.repositories().accountRepository())
    }

    /**
     * Attached to the view in onViewCreated and detached in onDestroyView. A constant-symbol
     * selection arrives in onSpinnerItemSelected as a ConstantSymbolWrapper under request code 29.
     */
    private val constantsSymbolViewModel: ConstantsSymbolViewModel by lazyViewModel(
        ConstantsSymbolViewModel::class.java
    ) { singletons ->
        ConstantsSymbolViewModel(singletons.api().getPaymentService2())
    }

    /**
     * Assigned in createView; touching it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountMovementFilterBinding

    /**
     * Read from the arguments in onCreate and later dereferenced with !! when loading, exporting
     * and setting up the currency, so the fragment needs an account argument.
     */
    private var account: AccountBalanceBase? = null

    /**
     * Holds the spinner choice until collectFilter copies it into the filter; null stands for all
     * transaction types.
     */
    private var transactionType: TransactionType? = null

    /**
     * Backing state of the Compose account field, limited to 35 characters from an allowed set.
     * collectFilter validates it and stores it as recipientAccountNumber.
     */
    private val ibanInput: StringInput =
        StringInput(arrayOf(Validate.maxLength(35), Validate.allowedChars(NativeReporter.decode(59882))))

    /**
     * Supplies currentBankingDate, which setupView uses as the upper date bound and the default
     * date-to.
     */
    private var dataStore: HelloDataStore = singletons.fetchHelloDataStore()

    // reset button in menu should be active only if previously used search criteria
    private var resetEnabled = true

    /**
     * Handles two activity results, the payee picker and the scanner, and acts only on RESULT_OK
     * with non-null data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BeneficiariesPickerViewModel.requestCode() && data != null) {
                // The picked payee fills both the account input and the nickname field through
                // setBeneficiary.
                val payee = data.getSerializableExtra(NativeReporter.decode(59933)) as PayeeBase?
                if (payee != null) {
                    setBeneficiary(payee)
                }
            }
            // Request code 2 matches the one passed in openScanner. Only one scan format is
            // accepted, and its text is wrapped in Iban before being applied.
            if (requestCode == 2 && data != null) {
                val result = data.getStringExtra(NativeReporter.decode(59934))
                val format = data.getStringExtra(NativeReporter.decode(59935))
                if (format == NativeReporter.decode(59936)) {
                    setIbanFromInput(Iban(result).value)
                }
            }
        }
    }

    @Suppress("NestedBlockDepth")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Without arguments, account stays null and the view model keeps its current filter.
        if (arguments != null) {

            // API 33 and above use the typed getSerializable. Older versions use the untyped call
            // with a safe cast, so a value of the wrong type yields null instead of throwing.
            val accountBase: AccountBalanceBase? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(NativeReporter.decode(59938), AccountBalanceBase::class.java)
            } else {
                requireArguments().getSerializable(NativeReporter.decode(59938)) as? AccountBalanceBase
            }

            account = accountBase

            // A filter entry in the arguments replaces the view model's filter. A missing or
            // differently typed value keeps the current one.
            val argumentFilter: AccountMovementFilter? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getSerializable(NativeReporter.decode(59939), AccountMovementFilter::class.java)
                } else {
                    requireArguments().getSerializable(NativeReporter.decode(59939)) as? AccountMovementFilter
                }
            argumentFilter?.let { movementFilterViewModel.movementFilter = it }
        }

        // The screen is tracked only on first creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            analytics().trackScreen(NativeReporter.decode(59941))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the view model does not keep a destroyed
        // view.
        constantsSymbolViewModel.detachView()
    }

    /**
     * Only the reset item is handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_reset -> {
            resetFilter()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the constant-symbol view model to the new view. The widgets are then filled by
        // setupView before the text listeners below are added, so those initial values do not
        // trigger updateFieldsEnabled.
        constantsSymbolViewModel.attachView(view)

        setupView()

        // Both load paths show progress first, so each outcome hides it. A null result, a null
        // list or an empty list shows the not-found dialog; any other result is returned to the
        // caller.
        movementFilterViewModel.movementsResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result == null || result.movements == null || result.movements.isEmpty()) {
                TatraDialogHelper.showInfoDialog(
                        this@AccountMovementFilterFragment,
                        parentFragmentManager,
                        getString(R.string.movements_movements_not_found)
                )
            } else {
                finishWithResult(result)
            }
        }

        // The pair carries the error message (asserted non-null) and an optional validation error
        // list used to mark fields.
        movementFilterViewModel.movementsError.observe(viewLifecycleOwner) { pair ->
            hideProgress()
            TatraDialogHelper.showErrorDialog(
                    this@AccountMovementFilterFragment,
                    requireActivity().supportFragmentManager,
                    pair.first!!
            )
            highlightValidationErrors(pair.second)
        }

        setupComposeIbanInput()

        // Every edit in the reference field or in any of the three symbol fields recomputes which
        // of them stay enabled, keeping the reference and the symbols mutually exclusive.
        binding.fifthEditText.addTextListener {
            updateFieldsEnabled()
        }

        binding.sixthEditText.addTextListener {
            updateFieldsEnabled()
        }

        binding.seventhEditText.addTextListener {
            updateFieldsEnabled()
        }

        binding.fourthEditText.addTextListener {
            updateFieldsEnabled()
        }

        setupClickListeners()
    }

    /**
     * Hosts the account field in Compose inside the view-based layout. The composition is disposed
     * when the view tree's lifecycle is destroyed, matching the fragment view's lifetime.
     */
    private fun setupComposeIbanInput() {
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TatraTheme {
                    // Local UI state: the placeholder label shows only while the text is blank and
                    // the field is unfocused.
                    var isFocused by remember { mutableStateOf(false) }
                    val placeholderText = stringResource(R.string.movements_select_payment_account_label)
                    TbdsTextField(
                        value = ibanInput.text,
                        onValueChange = { ibanText ->
                            val formatted = ibanText.normalizeIbanInput()
                            ibanInput.setText(formatted)
                            val normalized = IbanUtils.normalize(ibanText)

                            if (IbanUtils.isValid(normalized)) {
                                // The formatted text written above is replaced here, because
                                // fillIbanBeneficiary calls setIbanValue with the IBAN produced
                                // from the normalized input.
                                setIbanFromInput(IbanUtils.toIban(normalized).value)
                            } else if (normalized!!.isDomesticAccount()) {
                                // A domestic account number that is not a valid IBAN is stored as
                                // normalized, without conversion.
                                setIbanFromInput(normalized)
                            } else {
                                // For any other text, only the nickname field is replaced with a
                                // fixed string; ibanInput keeps the formatted text.
                                binding.firstEditText.inputText = NativeReporter.decode(20921)
                            }
                        },
                        modifier = Modifier.onFocusChanged { isFocused = it.isFocused },
                        error = ibanInput.errorState.value?.toStringStamped(context),
                        label = if (ibanInput.text.isBlank() && !isFocused) {
                            placeholderText
                        } else {
                            null
                        },
                        keyboardCapitalization = KeyboardCapitalization.Characters,
                        visualTransformation = IbanVisualTransformation(),
                        trailingIcon = {
                            TbdsIcon(
                                R.drawable.ic_camera_24,
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable { openScanner() },
                                contentDescription = stringResource(id = R.string.placeholder_barcode),
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Copies the shared filter into the widgets, filling missing dates from defaults, and decides
     * whether the reset menu item starts enabled.
     */
    private fun setupView() {
        val filter = movementFilterViewModel.movementFilter

        // The deprecated Date constructor counts years from 1900, so 100 gives 1 January 2000 as
        // the earliest selectable date.
        val minDate = Date(100, Calendar.JANUARY, 1)
        // Falls back to the device's current time when no banking date is known.
        val maxDate: Date = dataStore.currentBankingDate ?: Date()
        val dateFrom: Date = filter.dateFrom ?: appDataStore().getDefaultDateFrom()
        // Unlike dateFrom, dateTo stays null when both the filter and the data store lack a date.
        val dateTo: Date? = filter.dateTo ?: dataStore.currentBankingDate

        binding.dateFromField.label = getString(R.string.movements_date_from_label)
        binding.dateFromField.setMinDate(minDate)
        binding.dateFromField.setMaxDate(maxDate)
        binding.dateFromField.setValue(dateFrom)

        binding.dateToField.label = getString(R.string.movements_date_to_label)
        binding.dateToField.setMinDate(minDate)
        binding.dateToField.setMaxDate(maxDate)
        binding.dateToField.setValue(dateTo)

        transactionType = filter.transactionType
        binding.selectorBinding.value.text = getTransactionTypeLabel(transactionType)
        binding.selectorBinding.label.setText(R.string.movements_transaction_type_label)

        // Both amount fields show the account currency, or the default currency string when the
        // account has none.
        val currency = account!!.currency ?: getString(R.string.default_currency)

        (binding.secondEditText.content as AmountLabelEditTextContent).setCurrency(currency)
        (binding.thirdEditText.content as AmountLabelEditTextContent).setCurrency(currency)

        binding.secondEditText.inputText = FormattingUtils.formatAmount(filter.amountFrom)
        binding.thirdEditText.inputText = FormattingUtils.formatAmount(filter.amountTo)

        binding.secondEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.thirdEditText.imeOptions = EditorInfo.IME_ACTION_NEXT

        // Domestic symbols fill the three symbol fields and an E2E reference fills the reference
        // field; any other symbol type leaves all four fields untouched.
        filter.symbols?.let { symbols ->

            when {
                symbols is DomesticPaymentSymbols -> {
                    binding.fifthEditText.inputText = symbols.constantSymbol
                    binding.seventhEditText.inputText = symbols.variableSymbol
                    binding.sixthEditText.inputText = symbols.specificSymbol
                }

                symbols is ReferenceE2E -> {
                    binding.fourthEditText.inputText = symbols.value
                }
            }
        }

        // fillIbanBeneficiary sets the account and a nickname first. A payee found by account
        // number then overrides that nickname with its own.
        filter.recipientAccountNumber?.let { iban ->
            fillIbanBeneficiary(iban)
            val list: List<PayeeBase>? = appDataStore().findPayeesByAccount(iban)

            list?.firstOrNull()?.let { payee ->
                binding.firstEditText.inputText = payee.displayNickname
            }
        }

        appDataStore().refreshPayees()

        binding.firstEditText.setOnClickListener {
            openBeneficiaryPicker(it)
        }

        // The icon on the constant-symbol field opens the picker, whose choice lands in
        // applyConstantSymbol.
        binding.fifthEditText.setIconListener {
            constantsSymbolViewModel.showConstantSymbolPicker(this)
        }

        // disable menu reset if no search criteria
        if (filter.amountFrom == null && filter.amountTo == null && filter.dateFrom == null && filter.dateFrom == null
            && filter.dateTo == null && filter.recipientAccountNumber == null && filter.sorting == null
            && filter.symbols == null && filter.transactionType == null) {
            setResetEnabled(false)
        }
        // Makes createOptionsMenu run again so the reset item reflects resetEnabled.
        refreshOptionsMenu()
    }

    private fun setupClickListeners() {
        binding.dateFromField.setOnClickListener {
            pickDateFrom()
        }

        binding.dateToField.setOnClickListener {
            pickDateTo()
        }

        binding.selectorBinding.root.setOnClickListener {
            showTransactionTypeDialog()
        }

        // clearButton starts the search and submitButton opens the export format picker; both
        // first go through collectFilter.
        binding.clearButton.setOnClickListener {
            requestMovements()
        }

        binding.submitButton.setOnClickListener {
            showExportDialog()
        }
    }

    override fun onNeutralButtonClicked(requestCode: Int) {}

    @Suppress("ExhaustiveWhenOverEnums")
    override fun onSpinnerItemSelected(requestCode: Int, which: Int, uniqueValue: Serializable) {
        when (requestCode) {
            EXPORT_WHICH -> exportMovements((uniqueValue as ExportFormatWrapper).format)
            TRANSACTION_TYPE_WHICH -> onTransactionTypeSelected(which)
            29 -> applyConstantSymbol(uniqueValue as ConstantSymbolDialogFragment.ConstantSymbolWrapper)
        }
    }

    /**
     * Any negative-button click reported to this listener finishes the hosting activity, whatever
     * the request code.
     */
    override fun onNegativeButtonClicked(requestCode: Int) {
        requireActivity().finish()
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        // no action
    }

    override fun getScreenTitle(): String = getString(R.string.movements_account_movement_filter_title)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountMovementFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads resetEnabled each time the menu is built, which is why setResetEnabled and setupView
     * call refreshOptionsMenu.
     */
    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.reset_menu, menu)
        menu.findItem(R.id.action_reset).isEnabled = resetEnabled
    }

    private fun setIbanValue(iban: String?) {
        // A null account becomes an empty string.
        ibanInput.setText(iban.orEmpty())
    }

    private fun setBeneficiary(payee: PayeeBase) {
        // Unlike fillIbanBeneficiary, this neither looks up the payee list nor formats the
        // account; it shows the picked payee's own nickname.
        setIbanValue(payee.accountNumber)
        binding.firstEditText.inputText = payee.displayNickname
    }

    /**
     * Reset search criteria
     */
    private fun resetFilter() {
        // Guards against a reset while the menu item is disabled.
        if (!resetEnabled) {
            return
        }
        val filter = movementFilterViewModel.movementFilter

        hideKeyboard()
        clearErrors()

        // Only the shared filter object is cleared. The reload that follows returns the empty
        // filter to the caller through finishWithResult if movements are found.
        filter.amountFrom = null
        filter.amountTo = null
        filter.dateFrom = null
        filter.dateTo = null
        filter.recipientAccountNumber = null
        filter.sorting = null
        filter.symbols = null
        filter.transactionType = null

        showProgress(R.string.customer_possitions_loading_progress_message)
        movementFilterViewModel.loadMovements(account!!.accountId)
    }

    fun pickDateFrom() {
        // Identifier 0 marks date-from and 1 marks date-to; onDateSelected uses it to route the
        // picked date.
        binding.dateFromField.showDatePicker(this, 0)
    }

    fun pickDateTo() {
        binding.dateToField.showDatePicker(this, 1)
    }

    override fun onDateSelected(date: Date, identifier: Int) {
        // Only 0 selects date-from; any other identifier updates date-to.
        if (identifier == 0) {
            binding.dateFromField.setDate(date)
        } else {
            binding.dateToField.setDate(date)
        }
    }

    /**
     * format is asserted non-null. The callback hides progress in both branches and shows the
     * error or success dialog.
     */
    private fun exportMovements(format: ExportFormat?) {
        clearErrors()
        showProgress(R.string.customer_possitions_loading_progress_message)
        movementFilterViewModel.exportMovements(
            account!!.accountId,
            format!!,
            object : AbstractViewModel.ValidationCallback<Void?>() {
                override fun onValidationError(message: String, validationErrors: List<*>) {
                    hideProgress()
                    TatraDialogHelper.showErrorDialog(
                        this@AccountMovementFilterFragment,
                        activity!!.supportFragmentManager,
                        message,
                    )
                    // validationErrors is untyped, so elements that are not ValidationError are
                    // dropped before highlighting.
                    highlightValidationErrors(validationErrors.filterIsInstance<ValidationError>())
                }

                override fun onSuccess(result: Void?) {
                    hideProgress()
                    // The success dialog uses request code 0 with this fragment as listener, so
                    // its buttons arrive in onPositiveButtonClicked or onNegativeButtonClicked.
                    TatraDialogHelper.showDialog(
                        requireActivity(),
                        requireActivity().supportFragmentManager,
                        this@AccountMovementFilterFragment,
                        0,
                        null,
                        getString(R.string.movements_movement_export_success),
                        null,
                        getString(R.string.dialog_ok),
                    )
                }
            },
        )
    }

    private fun requestMovements() {
        hideKeyboard()
        clearErrors()

        // When collectFilter fails, it has already marked the bad field, so nothing is loaded.
        if (collectFilter()) {
            showProgress(R.string.customer_possitions_loading_progress_message)
            movementFilterViewModel.loadMovements(account!!.accountId)
        }
    }

    private fun onTransactionTypeSelected(which: Int) {
        // Indexes follow the list order in showTransactionTypeDialog: 0 all, 1 debit, 2 credit.
        // Any other index keeps the previous choice, though the label is still rewritten.
        when (which) {
            0 -> {
                transactionType = null
            }

            1 -> {
                transactionType = TransactionType.DEBIT
            }

            2 -> {
                transactionType = TransactionType.CREDIT
            }
        }

        binding.selectorBinding.value.text = getTransactionTypeLabel(transactionType)
    }

    /**
     * Maps four server property names to the date and amount fields and marks each match. Focus
     * goes to a field only when it matches the list's first element; first turns false after that
     * element even if it matched nothing.
     */
    private fun highlightValidationErrors(validationErrors: List<ValidationError>?) {
        validationErrors?.let {
            var first = true

            for (error in it) {
                when (error.property) {
                    NativeReporter.decode(59910) -> {
                        if (first) {
                            binding.dateFromField.requestFocus()
                        }
                        binding.dateFromField.setError(true)
                    }

                    NativeReporter.decode(59911) -> {
                        if (first) {
                            binding.dateToField.requestFocus()
                        }
                        binding.dateToField.setError(true)
                    }

                    NativeReporter.decode(59912) -> {
                        if (first) {
                            binding.secondEditText.requestFocus()
                        }
                        binding.secondEditText.setError(true)
                    }

                    NativeReporter.decode(59913) -> {
                        if (first) {
                            binding.thirdEditText.requestFocus()
                        }
                        binding.thirdEditText.setError(true)
                    }
                }

                first = false
            }
        }
    }

    private fun showTransactionTypeDialog() {
        // The order of these labels defines the indexes that onTransactionTypeSelected decodes.
        val strings: MutableList<String?> = ArrayList()
        strings.add(getString(R.string.movements_transaction_type_all))
        strings.add(getString(R.string.movements_transaction_type_debit))
        strings.add(getString(R.string.movements_transaction_type_credit))

        SpinnerDialogFragment.showDialog(
            requireActivity().supportFragmentManager,
            this,
            TRANSACTION_TYPE_WHICH,
            R.string.movements_transaction_type_label,
            -1,
            strings,
            true,
        )
    }

    /**
     * Clears error marks on both amount fields, the account input and both date fields; the symbol
     * and reference fields are not touched.
     */
    private fun clearErrors() {
        binding.secondEditText.setError(false)
        binding.thirdEditText.setError(false)
        ibanInput.setErrorText(null)
        binding.dateFromField.setError(false)
        binding.dateToField.setError(false)
    }

    /**
     * Writes widget values into the shared filter step by step and returns false at the first
     * failure, leaving the values already written in place. For example, with no date-to, dateFrom
     * is stored but nothing after it.
     */
    private fun collectFilter(): Boolean {
        val logMsg = NativeReporter.decode(59914)
        val default = NativeReporter.decode(59916)

        val filter = movementFilterViewModel.movementFilter

        var amount: BigDecimal?

        var calendar: Date? = binding.dateFromField.value

        if (calendar == null) {
            binding.dateFromField.requestFocus()
            binding.dateFromField.setError(true)
            return false
        }

        filter.dateFrom = calendar

        calendar = binding.dateToField.value

        if (calendar == null) {
            binding.dateToField.requestFocus()
            binding.dateToField.setError(true)
            return false
        }

        filter.dateTo = calendar

        filter.transactionType = transactionType

        // Text equal to the default value means no bound. A ParseException is logged and also
        // treated as no bound, so an unreadable amount does not block the search.
        amount = try {
            val amountString: String = binding.secondEditText.inputTextValue
            if (amountString == default) {
                null
            } else {
                FormattingUtils.getDecimalFormat().parse(amountString) as BigDecimal
            }
        } catch (e: ParseException) {
            logError(this, logMsg + e.message)
            null
        }

        filter.amountFrom = amount

        amount = try {
            val amountString: String = binding.thirdEditText.inputTextValue
            if (amountString == default) {
                null
            } else {
                FormattingUtils.getDecimalFormat().parse(amountString) as BigDecimal
            }
        } catch (e: ParseException) {
            logError(this, logMsg + e.message)
            null
        }

        filter.amountTo = amount

        val iban = ibanInput.text

        // A non-empty account must be valid after normalization. Otherwise an error dialog
        // appears, the field is marked, and false is returned with recipientAccountNumber still
        // holding its previous value.
        if (!TextUtils.isEmpty(iban) && !IbanUtils.isValid(IbanUtils.normalize(iban))) {
            val message = getString(R.string.movements_input_error_invalid_account_number)
            TatraDialogHelper.showErrorDialog(
                this,
                requireActivity().supportFragmentManager,
                message,
            )
            ibanInput.setError(message)
            return false
        }

        // A non-empty reference wins and the symbol fields are ignored. With all three symbol
        // fields empty, symbols become null; otherwise all three values are stored, including
        // empty ones.
        if (!TextUtils.isEmpty(binding.fourthEditText.inputText)) {
            val ref = binding.fourthEditText.inputTextValue
            filter.symbols = ReferenceE2E(ref)
        } else if (TextUtils.isEmpty(binding.fifthEditText.inputText) &&
            TextUtils.isEmpty(binding.seventhEditText.inputText) &&
            TextUtils.isEmpty(binding.sixthEditText.inputText)) {
            filter.symbols = null
        } else {
            val symbols =
                DomesticPaymentSymbols()

            symbols.constantSymbol = binding.fifthEditText.inputTextValue
            symbols.specificSymbol = binding.sixthEditText.inputTextValue
            symbols.variableSymbol = binding.seventhEditText.inputTextValue

            filter.symbols = symbols
        }

        // The raw text is stored, so a cleared field stores an empty string rather than null.
        filter.recipientAccountNumber = ibanInput.text
        return true
    }

    private fun getTransactionTypeLabel(transactionType: TransactionType?): String {
        @Suppress("ExhaustiveWhenOverEnums")
        return when (transactionType) {
            TransactionType.CREDIT -> {
                getString(R.string.movements_transaction_type_credit)
            }

            TransactionType.DEBIT -> {
                getString(R.string.movements_transaction_type_debit)
            }

            // transactionType == null
            else -> {
                getString(R.string.movements_transaction_type_all)
            }
        }
    }

    /**
     * Returns both the loaded movements and the filter that produced them under result code 1337,
     * then closes the activity.
     */
    private fun finishWithResult(result: AccountMovementsResult) {
        requireActivity().setResult(
            1337,
            Intent().putExtra(
                NativeReporter.decode(59906),
                result,
            ).putExtra(NativeReporter.decode(59907), movementFilterViewModel.movementFilter),
        )
        requireActivity().finish()
    }

    /**
     * The filter is collected first so the export uses the current widget values. Each wrapper's
     * label is what the spinner displays.
     */
    private fun showExportDialog() {
        if (collectFilter()) {
            val wrappers = ArrayList<ExportFormatWrapper>()
            wrappers.add(ExportFormatWrapper(ExportFormat.PDF, NativeReporter.decode(59887)))
            wrappers.add(ExportFormatWrapper(ExportFormat.TXT, NativeReporter.decode(59888)))
            wrappers.add(ExportFormatWrapper(ExportFormat.XML, NativeReporter.decode(59889)))
            wrappers.add(ExportFormatWrapper(ExportFormat.CSV, NativeReporter.decode(59890)))

            SpinnerDialogFragment.showDialog(
                requireActivity().supportFragmentManager,
                this,
                EXPORT_WHICH,
                R.string.movements_movement_export_format_label,
                -1,
                wrappers,
                true,
            )
        }
    }

    private fun setResetEnabled(enabled: Boolean) {
        resetEnabled = enabled
        // needed to set correct option item state right
        refreshOptionsMenu()
    }

    /**
     * Request code 2 ties the scanner's result to the branch in onActivityResult.
     */
    private fun openScanner() {
        analytics().trackScreen(NativeReporter.decode(59897))
        startActivityForResult(TatraScannerActivity.createIntent(requireActivity()), 2)
    }

    private fun setIbanFromInput(iban: String?) {
        // A null value sets the nickname field and the account input to the same fixed text.
        if (iban != null) {
            fillIbanBeneficiary(iban)
        } else {
            val emptyText = NativeReporter.decode(59892)
            binding.firstEditText.inputText = emptyText
            ibanInput.setText(emptyText)
        }
    }

    /**
     * The first payee whose IBAN equals the value exactly supplies the nickname. With no match, a
     * valid IBAN is shown formatted and anything else is shown as given.
     */
    private fun fillIbanBeneficiary(iban: String) {
        val recipient: List<PayeeBase>? = appDataStore().findPayees { payee ->
            payee.hasIban && payee.iban?.equals(iban) == true
        }
        val first = if (recipient != null && recipient.isNotEmpty()) recipient[0] else null

        setIbanValue(iban)
        val nickname = if (first != null) {
            first.displayNickname
        } else if (iban.isValidIban()) {
            FormattingUtils.formatAccountNumber(iban)
        } else {
            iban
        }

        binding.firstEditText.inputText = nickname
    }

    /**
     * The symbol fields stay enabled only while the reference field is empty, and the reference
     * field only while all three symbol fields are empty. For example, typing into the
     * constant-symbol field disables the reference field and switches its IME action to Done.
     */
    private fun updateFieldsEnabled() {
        val hasReference = TextUtils.isEmpty(binding.fourthEditText.inputText)
        binding.fifthEditText.isEnabled = hasReference
        binding.seventhEditText.isEnabled = hasReference
        binding.sixthEditText.isEnabled = hasReference

        val isPaymentSymbolsFilled = TextUtils.isEmpty(binding.fifthEditText.inputText) &&
                TextUtils.isEmpty(binding.seventhEditText.inputText) &&
                TextUtils.isEmpty(binding.sixthEditText.inputText)
        binding.fifthEditText.imeOptions = if (isPaymentSymbolsFilled) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
        binding.fourthEditText.isEnabled = isPaymentSymbolsFilled
    }

    /**
     * Serializable so it can pass through SpinnerDialogFragment and return as uniqueValue;
     * toString supplies the label shown in the list.
     */
    class ExportFormatWrapper(val format: ExportFormat, private val label: String) : Serializable {
        override fun toString(): String = label

    }

    private fun applyConstantSymbol(wrapper: ConstantSymbolDialogFragment.ConstantSymbolWrapper) {
        // Writes the chosen code into the constant-symbol field and gives that field focus.
        binding.fifthEditText.inputText = wrapper.code()
        binding.fifthEditText.hasFocus = true
    }

    private fun openBeneficiaryPicker(view: View?) {
        // Only payees with an IBAN are offered. A null list triggers a payee refresh and a toast;
        // an empty but non-null list still opens the picker.
        val beneficiaries = appDataStore().findPayees(PayeeBase::hasIban)
        if (beneficiaries != null) {
            BeneficiariesPickerViewModel.showPicker(
                this,
                ArrayList(beneficiaries),
            ) { payee -> payee.hasIban }
        } else {
            appDataStore().refreshPayees()
            Toast.makeText(activity, R.string.account_movements_movement_beneficiaries_empty, Toast.LENGTH_SHORT)
                .show()
        }
    }


    @Suppress("MagicNumber")
    companion object {
        /**
         * Spinner request codes checked in onSpinnerItemSelected; the constant-symbol picker uses
         * a separate code.
         */
        private const val TRANSACTION_TYPE_WHICH = 0
        private const val EXPORT_WHICH = 1

        fun newInstance(accountBalance: AccountBalanceBase?): AccountMovementFilterFragment =
            AccountMovementFilterFragment().apply {
                arguments = createArguments(accountBalance)
            }

        /**
         * The bundle carries only the account, which may be null, and no filter entry.
         */
        fun createArguments(accountBalance: AccountBalanceBase?): Bundle = Bundle().apply {
            putSerializable(NativeReporter.decode(53077), accountBalance)
        }
    }
}
