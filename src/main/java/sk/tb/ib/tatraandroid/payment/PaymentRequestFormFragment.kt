/*
 * Runs a payment request form: the user picks a source payer, enters amount, message, payment
 * symbols or a payer reference and a due date, then continues to payment method selection. Text
 * listeners push each edit into the view model, which publishes form state back through the
 * formData and initialFormData observers. One-shot view model events open the payer, date and
 * constant symbol dialogs or report the submit result, and dialog choices return through the two
 * listener callbacks, matched by request codes 1, 2 and 3. The ignoringInput flag, shared by
 * observers and listeners, stops programmatic fills from being written back.
 */
package sk.tb.ib.tatraandroid.payment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes

import java.io.Serializable
import java.util.ArrayList

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.iface.IPaymentDateDialogListener
import sk.tb.ib.tatraandroid.atm.withdrawal.KeyboardAware
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.ActivityPaymentRequestFormBinding
import sk.tb.ib.tatraandroid.fragment.dialog.ConstantSymbolDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.PayerPickerDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.PaymentDateDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.model.PaymentSEPAHelper
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentCalendars
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.HideEventConsumer
import sk.tb.ib.tatraandroid.view.label_edit.onTextChanged
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.payment.types.ReferenceE2E
import sk.tb.mobapp.payment2.types.ConstantSymbol

import strings.E

/**
 * Implements both dialog listener interfaces because the picker dialogs are shown with this
 * fragment as their target and report choices back to it.
 */
class PaymentRequestFormFragment :
    HomeFragment(),
    SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable>,
    IPaymentDateDialogListener {

    /**
     * Built lazily on first access; the factory receives an object that supplies the app data
     * store and the payment service the view model needs.
     */
    private val viewModel by ViewModelDelegate(PaymentRequestFormViewModel::class) {
        PaymentRequestFormViewModel(viewLifecycleOwner, it.appDataStore(), it.api().getPaymentService2())
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPaymentRequestFormBinding


    override val tab = Tab.FullSkin.CUSTOM

    // set while the form is filled from the view model so that the text listeners don't write back
    private var ignoringInput = false

    override fun getTitleText(): String = string(R.string.activity_payment_request_form)

    companion object {
        // Stores the request data under the same argument key that onViewCreated reads back when
        // initialising the view model.
        fun newInstance(data: PaymentRequestData): PaymentRequestFormFragment {
            val fragment = PaymentRequestFormFragment()
            val args = Bundle()
            args.putParcelable(E.a(25411), data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityPaymentRequestFormBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is handled here, opening the help page for this form; every other
        // item goes to the superclass.
        return if (item.itemId == R.id.menu_item_help) {
            val ctx = requireActivity()
            WebActivity.startHelp(ctx, WebActivity.HelpType.PAYMENT_REQUEST_FORM)
            true
        }
        else
            super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null saved state means the fragment is being restored, so the screen view is
        // tracked only on first creation.
        if (savedInstanceState == null) {
            analyticsService.trackScreen(E.a(20862))
        }

        // Keyboard visibility changes are forwarded only when the host activity implements
        // KeyboardAware; otherwise they are dropped.
        HideEventConsumer(view, HideEventConsumer.Behavior.BEHAVIOR_KEY_HIDES) { h ->
            if (activity is KeyboardAware) {
                (activity as KeyboardAware).onKeyboardVisibilityChanged(h)
            }
        }
        // Initialised from the fragment arguments, or else from the host activity's intent. The
        // value is null when neither holds the data.
        viewModel.init(arguments?.getParcelable(E.a(25411)) ?: activity?.intent?.getParcelableExtra(E.a(20863)))
        // Observers are bound after init, so they observe the state init has just prepared.
        bindVM()
        initUI()
        setHasOptionsMenu(true)
    }

    private fun bindVM() {
        // The picker is redrawn from scratch each time the selected payer changes.
        observeValue(viewModel.payer(), this) {
            binding.sourceLayout.payerPicker.setData(
                it,
                R.string.activity_payment_single_source,
                R.string.activity_payment_select_source,
                viewModel.payerPickerConfig(),
                false
            )
        }

        // Each event is delivered once; a null payer list opens no dialog. Request code 1 is the
        // one onSpinnerItemSelected treats as a payer choice.
        viewModel.payerPickerEvent().observe(viewLifecycleOwner, object : SingleEventObserver<List<PayerBase>>() {
            override fun onEvent(payers: List<PayerBase>?) {
                payers?.let {
                    PayerPickerDialogFragment.show(
                        parentFragmentManager,
                        this@PaymentRequestFormFragment,
                        1,
                        R.string.sourcePickerTitle,
                        -1,
                        ArrayList(it),
                        false,
                        false
                    )
                }
            }
        })

        viewModel.calendarsEvent().observe(viewLifecycleOwner, object : SingleEventObserver<PaymentCalendars>() {
            override fun onEvent(data: PaymentCalendars?) {
                // A null calendar result stands for a failed load, so only the toast is shown and
                // no date dialog opens.
                if (data == null) {
                    Toast.makeText(requireContext(), getString(R.string.communication_failure), Toast.LENGTH_SHORT).show()
                }
                data?.let {
                    // Request code 2 identifies the date dialog; both arrays passed are the same
                    // formatted default dates.
                    PaymentDateDialogFragment.show(
                        baseActivity(), this@PaymentRequestFormFragment,
                        2, getString(R.string.pfrm_select_date_title), it.defaultItems.map {
                            FormattingUtils.formatDate(it.value)
                        }.toTypedArray(), it.defaultItems.map {
                            FormattingUtils.formatDate(it.value)
                        }.toTypedArray()
                    )
                }
            }
        })

        viewModel.constantSymbolsEvent().observe(viewLifecycleOwner, object : SingleEventObserver<List<ConstantSymbol>>() {
            override fun onEvent(data: List<ConstantSymbol>?) {
                // As with calendars, null means the symbol list could not be loaded; otherwise the
                // dialog opens with request code 3.
                if (data == null) {
                    Toast.makeText(requireContext(), getString(R.string.communication_failure), Toast.LENGTH_SHORT).show()
                }
                data?.let {
                    ConstantSymbolDialogFragment.show(
                        parentFragmentManager,
                        this@PaymentRequestFormFragment,
                        3,
                        R.string.aprf_constant_symbol_mandatory,
                        -1,
                        it,
                        true
                    )
                }
            }
        })

        viewModel.submitEvent().observe(viewLifecycleOwner, object : SingleEventObserver<PaymentRequestData>() {
            // Treats the error as a ValidationFailedError; only amount validity is checked, and
            // the amount error flag is cleared again when the amount is valid.
            override fun onError(t: Throwable) {
                (t as PaymentRequestFormViewModel.ValidationFailedError).let {
                    binding.amount.setError(!it.isAmountValid())
                    if (!it.isAmountValid()) {
                        scrollAndDialog(binding.amount, R.string.pfrm_validation_failed_amount)
                    }
                }
            }

            override fun onEvent(data: PaymentRequestData?) {
                super.onEvent(data)

                // On success the amount is tracked as a string and the validated data is handed to
                // the payment method screen.
                if (null != data) {
                    analyticsService.trackEvent(E.a(259),
                        mapOf(E.a(258) to data.amount.toString()))
                    PaymentSelectMethodActivity.start(requireContext(), data)
                }
            }
        })

        observeValue(viewModel.formData(), this) { formData ->
            ignoringInput = true
            with(binding) {
                // With domestic symbols the payer reference is generated from them below, so it is
                // locked against manual edits.
                payerReference.isEnabled = formData.symbols() !is DomesticPaymentSymbols

                // An end-to-end reference replaces the symbols, so the three symbol fields are
                // locked while one is set.
                val symbolsEnabled = formData.symbols() !is ReferenceE2E

                specificSymbol.isEnabled = symbolsEnabled
                variableSymbol.isEnabled = symbolsEnabled
                constantSymbol.isEnabled = symbolsEnabled

                // With no symbols at all, the reference field is reset to the same value the due
                // date uses when unset.
                if (formData.symbols() == null) {
                    payerReference.inputText = E.a(251)
                }

                (formData.symbols() as? DomesticPaymentSymbols)?.let {
                    // Rebuilt on every form update from the variable, specific and constant
                    // symbols, so it always follows the current symbol values.
                    payerReference.inputText = (
                            PaymentSEPAHelper.generatePayerReference(
                            it.variableSymbol,
                            it.specificSymbol,
                            it.constantSymbol
                        )
                    )
                }
                dueDate.inputText = formData.dueDate()?.let { FormattingUtils.formatDate(it) } ?: E.a(251)
            }
            ignoringInput = false
        }

        observeValue(viewModel.initialFormData(), this) { formData ->
            ignoringInput = true
            with(binding) {
                // Runs for the initial values only; the message is overwritten only when one
                // exists, and the symbols section is revealed when domestic symbols or a reference
                // are present.
                amount.inputText = FormattingUtils.formatAmount(formData.amount())
                formData.message()?.let { message.inputText = it }

                (formData.symbols() as? DomesticPaymentSymbols)?.let {
                    setButtonsVisible(true)
                    specificSymbol.inputText = it.specificSymbol
                    variableSymbol.inputText = it.variableSymbol
                    constantSymbol.inputText = it.constantSymbol
                }
                (formData.symbols() as? ReferenceE2E)?.let {
                    setButtonsVisible(true)
                    payerReference.inputText = (it.value)
                }
            }
            ignoringInput = false
        }

    }

    private fun initUI() {
        with(binding) {

            showSymbolsButton.setOnClickListener { setButtonsVisible(true) }

            hideSymbolsButton.setOnClickListener { setButtonsVisible(false) }

            // source picking

            sourceLayout.payerPicker.setSourceSelectText(string(R.string.activity_payment_source))
            sourceLayout.payerPicker.setOnPickPayerClickListener { _ -> viewModel.pickPayer() }

            // source picking end

            continueButton.setOnClickListener {

                // Submission needs a payer that has an account; otherwise the picker is flagged
                // and an error dialog is shown, and the submit result arrives later through
                // submitEvent.
                val payer = viewModel.payer().value

                if (payer?.account != null) {
                    viewModel.submit()

                } else {
                    sourceLayout.payerPicker.setError(string(R.string.activity_payment_source))
                    baseActivity().showDialog(
                        string(R.string.error),
                        string(R.string.aprf_source_not_selected),
                        true,
                        dialogButton(R.string.button_ok) {}
                    )
                }
            }

            // Each field forwards user edits to its setter; edits made while an observer fills the
            // form are skipped.
            amount.onTextChanged {
                if (!ignoringInput) {
                    viewModel.setAmount(it)
                }
            }
            message.onTextChanged {
                if (!ignoringInput) {
                    viewModel.setMessage(it)
                }
            }
            variableSymbol.onTextChanged {
                if (!ignoringInput) {
                    viewModel.setVariableSymbol(it)
                }
            }
            specificSymbol.onTextChanged {
                if (!ignoringInput) {
                    viewModel.setSpecificSymbol(it)
                }
            }
            constantSymbol.onTextChanged {
                if (!ignoringInput) {
                    viewModel.setConstantSymbol(it)
                }
            }

            // The constant symbol can be typed or chosen from the list fetched by
            // pickConstantSymbol.
            constantSymbol.setClickAction {
                viewModel.pickConstantSymbol()
            }

            payerReference.onTextChanged {
                if (!ignoringInput) {
                    viewModel.setPayerReference(it)
                }
            }
            // Both the icon and the field itself open the date picker.
            dueDate.setIconListener {
                viewModel.pickDueDate()
            }
            dueDate.setClickAction {
                viewModel.pickDueDate()
            }
        }
    }

    override fun onSpinnerItemSelected(requestCode: Int, pos: Int, item: Serializable) {
        when (requestCode) {
            // Request code 1 comes from the payer picker, so the item is a PayerBase; request code
            // 2 never arrives here.
            1 -> viewModel.selectPayer(item as PayerBase)
            3 -> (item as? ConstantSymbolDialogFragment.ConstantSymbolWrapper)?.let {
                // The field is set while ignoringInput is false, so its text listener first calls
                // setConstantSymbol with the code, and selectConstantSymbol then runs with the
                // whole wrapper.
                binding.constantSymbol.inputText = it.code()
                viewModel.selectConstantSymbol(it)
            }
        }
    }

    override fun onPaymentDateSelected(date: String?, reference: String?, requestCode: Int) {
        // The request code and reference are not used; a null date is ignored and leaves the
        // current due date unchanged.
        when {
            null != date -> viewModel.setDueDate(date)
        }
    }

    private fun scrollToView(view: View) {
        val rect = Rect()
        // The empty rect starts at the view's origin, so after conversion rect.top is the view's
        // top inside the scroll content.
        binding.scrollView.offsetDescendantRectToMyCoords(view, rect)
        // Leaves a 15 px margin above the view; a view whose top is at 400 scrolls the content to
        // 385.
        binding.scrollView.smoothScrollTo(0, rect.top - 15)
    }

    /**
     * Scrolls to the invalid field first so it is in sight when the alert appears.
     */
    private fun scrollAndDialog(view: View, @StringRes error: Int) {
        scrollToView(view)
        baseActivity().showDialog(
            string(R.string.paymentBase_alert),
            string(error),
            positiveButton = dialogButton(R.string.button_ok) {}
        )
    }

    private fun setButtonsVisible(isVisible: Boolean) {
        with(binding) {
            // The show and hide buttons are always in opposite states, and the symbols section
            // follows the hide button.
            showSymbolsButton.visibleIf(!isVisible)
            hideSymbolsButton.visibleIf(isVisible)
            symbolsLayout.visibleIf(isVisible)
        }
    }

}
