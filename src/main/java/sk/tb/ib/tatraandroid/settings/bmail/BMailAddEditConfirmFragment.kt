/*
 * Shows a confirmation screen for creating or editing a BMail rule on either an account or a
 * credit card, then submits the user's authorization for it. The payer and the init result arrive
 * as serializable fragment arguments; the payer's type picks which header box is shown, while the
 * init result's concrete class picks the confirm call, the analytics label and the success text.
 * The view model posts the commit outcome to a LiveData that setupObservers turns into a dialog.
 * The dialog's request code then decides, in onPositiveButtonClicked, whether the activity
 * finishes with a result or goes back.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.autoCleared
import sk.tb.ib.tatraandroid.common.formatIban
import sk.tb.ib.tatraandroid.common.normalizeText
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentBmailAddEditConfirmBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.push.areNotificationsEnabled
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCreateInitResult
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeliveryType
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountUpdateInitResult
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCreateInit2
import sk.tb.mobapp.bmailForCc2.types.BMailForCcUpdateInit2
import sk.tb.mobapp.common.extensions.goToBack
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.InitResult
import strings.E

class BMailAddEditConfirmFragment : ProjectBaseFragment(), IPositiveButtonDialogListener {
    private var confirmed = false
    /**
     * The factory lambda calls requireContext(), so it can only run once the fragment is attached.
     */
    private val viewModelDelegate = ViewModelDelegate(BMailAddEditConfirmViewModel::class) { singletons: Singletons ->
        BMailAddEditConfirmViewModel(
            api = singletons.api,
            identifier = DeviceIdentifier(requireContext()),
            securityModule = singletons.securityModule
        )
    }
    private val viewModel: BMailAddEditConfirmViewModel by viewModelDelegate
    private var binding: FragmentBmailAddEditConfirmBinding by autoCleared()
    /**
     * Both arguments are read on first access and cast directly, so a missing or wrongly typed
     * argument throws at that point rather than when the fragment is created.
     */
    private val payer: PayerBase by lazy {
        requireArguments().getSerializable(E.a(42026)) as PayerBase
    }
    private val initResult: InitResult by lazy {
        requireArguments().getSerializable(E.a(16283)) as InitResult
    }

    companion object {
        fun newInstance(payer: PayerBase, initResult: InitResult) =
            BMailAddEditConfirmFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(E.a(22646), payer)
                    putSerializable(E.a(22647), initResult)
                }
            }
    }

    /**
     * Account payers get the account title, and every other payer type gets the card title.
     */
    override fun getScreenTitle(): String = getString(
        if (payer.type == PayerBase.Type.ACCOUNT) R.string.title_bmail_confirm_create
        else R.string.title_bmail_confirm_cc_create
    )

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBmailAddEditConfirmBinding.inflate(inflater, container, false).also { bindingIt ->
            binding = bindingIt
        }.root

    /**
     * Calls super first, then fills the views, and registers observers last, so a delivered result
     * finds the binding already populated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        Unit.also { super.onViewCreated(view, savedInstanceState) }.also {
            with(binding) {
                if (payer.type == PayerBase.Type.ACCOUNT) {
                    headerBoxAcc.visible()
                    accountName.text = payer.account?.accountName
                    iban.text = payer.account?.iban.formatIban()
                    headerCcBox.gone()
                    // The cast assumes the init result matches the payer type. An account payer
                    // with a card init result, or an unmatched result that maps to null, makes
                    // this cast throw.
                    details.root.setData((createBMailItem(initResult) as BMailAccountItem).criterion, payer.account, false)
                } else {
                    headerBoxAcc.gone()
                    headerCcBox.visible()
                    headerUsername.text = payer.card?.nickName
                    headerNumber.text = payer.card?.maskedCardNumber?.normalizeText()
                    details.root.setData((createBMailItem(initResult) as BMailCreditCardItem).criterion, payer.card, false)
                }
                // The warning is shown only when the rule delivers by push and notifications are
                // off for the app.
                pushWarning.visibleIf(isPushPermissionMissing())
                // The same view model serves as the handler for both the authorization view and
                // the PIN keypad.
                authorizationView.setAuthorization(initResult.authorization, viewModel)
                pinAuthorizationKeypad.setPinAuthorizationKeyboardHandler(viewModel)
                sendButton.setOnClickListener { submitAuthorization() }
            }
            setupObservers()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking only when there is no saved state keeps a recreated fragment from counting the
        // same screen view again.
        if (savedInstanceState == null) analyticsService.trackScreenView(
            if (payer.type == PayerBase.Type.ACCOUNT) E.a(38917)
            else E.a(38918))
    }

    fun isStateSavingProperlyImplemented(): Boolean = confirmed

    /**
     * The back-press decision is handed entirely to the view model.
     */
    override fun onBackPressed(viaNavBtn: Boolean): Boolean = viewModel.onBackPressed()

    private fun setupObservers() {
        // The view model is bound to this fragment's lifecycle before observing. The observer uses
        // viewLifecycleOwner, so it stops together with the view.
        viewModel.bindLifecycle(this)
        viewModel.getCommitResult().observe(viewLifecycleOwner) {
            // Only failures and values produce a dialog, and any other state is ignored.
            when (it) {
                is NetworkData.Failure -> showErrorDialog(it.error)
                is NetworkData.Value -> showSuccessDialog()
                else -> {}
            }
        }
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        // Code 1 comes from the success dialog: the activity returns RESULT_OK with the payer and
        // a freshly built BMail item, then closes. Code 2 comes from the error dialog and only
        // navigates back, while any other code does nothing.
        if (1 == requestCode) requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(E.a(38912), payer)
                putExtra(E.a(38913), createBMailItem(initResult))
            })
            finish()
        } else if (2 == requestCode) requireActivity().goToBack()
    }

    /**
     * Maps each of the four init result types to a list item holding the criterion being
     * confirmed. Card updates take the new criterion, and any other type yields null.
     */
    private fun createBMailItem(initResult: InitResult): BMailItem? = when (initResult) {
        is BMailForAccountCreateInitResult -> BMailAccountItem(criterion = initResult.dataToConfirm.bmail)
        is BMailForAccountUpdateInitResult -> BMailAccountItem(criterion = initResult.dataToConfirm.bmail)
        is BMailForCcCreateInit2 -> BMailCreditCardItem(criterion = initResult.dataToConfirm.criterion)
        is BMailForCcUpdateInit2 -> BMailCreditCardItem(criterion = initResult.dataToConfirm.newCriterion)
        else -> null
    }

    /**
     * Submits only when the authorization view returns a response wrapper. The progress shown here
     * is removed by hideProgress when the success or error dialog appears.
     */
    private fun submitAuthorization() {
        with(binding) {
            authorizationView.getResponseWrapper()?.let { wrapper ->
                showProgress(R.string.txt_loading)
                // Copying the lazy property into a local lets the when below smart-cast it to each
                // init result type.
                val initResult: InitResult = initResult
                val authorized = wrapper.response
                // Anything that is not one of the first three types falls through to the card edit
                // call, so the else branch covers the card update case.
                when (initResult) {
                    is BMailForAccountCreateInitResult -> viewModel.confirmCreateAccountBMail(initResult, authorized)
                    is BMailForAccountUpdateInitResult -> viewModel.confirmEditAccountBMail(initResult, authorized)
                    is BMailForCcCreateInit2 -> viewModel.confirmCreateCreditCardBMail(initResult, authorized)
                    else -> viewModel.confirmEditCreditCardBMail(initResult, authorized)
                }
            }
        }
        // The screen-view label follows the same four-way split as the confirm call. It is sent
        // whether or not a response wrapper was available.
        analyticsService.trackScreenView(when (initResult) {
            is BMailForAccountCreateInitResult -> E.a(38897)
            is BMailForAccountUpdateInitResult -> E.a(38898)
            is BMailForCcCreateInit2 -> E.a(38899)
            else -> E.a(38900)
        })
    }

    // Push delivery only works when notifications are allowed for the app.
    private fun isPushPermissionMissing(): Boolean =
        (initResult as? BMailForAccountCreateInitResult)?.dataToConfirm?.bmail?.deliveryType
            ?: (initResult as? BMailForAccountUpdateInitResult)?.dataToConfirm?.bmail?.deliveryType ==
            BMailForAccountDeliveryType.PUSH && !areNotificationsEnabled(requireContext())

    /**
     * Request code 1 ties this dialog to the finish-with-result branch of onPositiveButtonClicked.
     */
    private fun showSuccessDialog() {
        hideProgress()
        showDialog(
            requestCode = 1,
            title = null,
            message = when (initResult) {
                is BMailForAccountCreateInitResult -> getString(R.string.txt_recipient_formular_dialog_success_create)
                is BMailForAccountUpdateInitResult -> getString(R.string.txt_recipient_formular_dialog_success_edit)
                is BMailForCcCreateInit2 -> getString(R.string.txt_recipient_formular_dialog_success_create_credit_card)
                else -> getString(R.string.txt_recipient_formular_dialog_success_edit_credit_card)
            }
        )
    }

    /**
     * ApiErrorTranslator turns the exception into user-facing text, and request code 2 routes the
     * OK button to going back.
     */
    private fun showErrorDialog(exception: Throwable) {
        hideProgress()
        showDialog(
            requestCode = 2,
            title = getString(R.string.dialog_error_title),
            message = ApiErrorTranslator.translate(
            exception, requireContext()
        ))
    }

    /**
     * Only a positive button is shown, and this fragment, which implements the positive-button
     * listener, is passed so the click reaches onPositiveButtonClicked with the given request
     * code.
     */
    private fun showDialog(requestCode: Int, title: String?, message: String) = TatraDialogHelper.showDialog(
        activity = requireActivity(),
        fragmentManager = parentFragmentManager,
        fragment = this,
        requestCode = requestCode,
        title = title,
        message = message,
        positiveButton = getString(R.string.txt_dialog_ok),
        negativeButton = null
    )
}
