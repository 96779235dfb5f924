/*
 * Drives an online authorization screen with two modes, chosen by whether the arguments hold a
 * challenge string. With a challenge, it shows the challenge and builds a challenge request.
 * Without one, it runs in OTP mode and hides the content layout. The user either types a code or
 * scans one through the reader service, which reports readiness, asks for a card PIN and then
 * reads a code for the request built in onCreate. Either way the code reaches submitCodeToPolling,
 * which stops the view model's polling and passes the code to the subclass. Polling runs between
 * onStart and onStop, and its results lead to an error dialog or to onAuthorized.
 */
package sk.tb.ib.tatraandroid.reader.challengeCommon

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.hideProgressDialog
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showErrorInFragment
import sk.tb.ib.tatraandroid.databinding.FragmentChallengeOnlineBinding
import sk.tb.ib.tatraandroid.fragment.PasswordDialogFragment
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.home.liteskin.bank.setToggleButtonExpanded
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.livedata.toNetworkData
import sk.tb.ib.tatraandroid.livedata.observeData as observeLiveData
import sk.tb.ib.tatraandroid.reader.EmvDeeplinkDialogFragment
import sk.tb.ib.tatraandroid.reader.ReaderService
import sk.tb.ib.tatraandroid.reader.model.ReaderReady
import sk.tb.ib.tatraandroid.reader.model.ReaderResponse
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.view.label_edit.setOnTextChanged
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.isVisible
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import sk.tb.mobapp.types.authorization.AuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVOtpAuthorizationRequest
import sk.tb.mobapp.types.forms.FormattedText
import strings.E

/**
 * Base fragment for online EMV challenge/OTP authorization.
 */
abstract class BaseChallengeOnlineFragment : ProjectBaseFragment(), INegativeButtonDialogListener,
    IPositiveButtonDialogListener, PasswordDialogFragment.Listener {

    /**
     * Holds the view binding from onCreateView until onDestroyView; reading binding outside that
     * window throws a NullPointerException from the non-null assertion.
     */
    private var _binding: FragmentChallengeOnlineBinding? = null
    val binding: FragmentChallengeOnlineBinding
        get() = _binding!!

    /**
     * Only written, through setInputFromReader, when a scanned code fills the input.
     */
    private var inputFromReader: Boolean = false

    /**
     * Built by the delegate through createPollingViewModel, so subclasses can supply another
     * PollingViewModel by overriding that method.
     */
    private val viewModel by ViewModelDelegate(PollingViewModel::class) {
        createPollingViewModel(it.api, it.session)
    }

    /**
     * Assigned in onCreate, which runs before onActivityCreated and onPasswordEntered, the two
     * places that read it.
     */
    private lateinit var authorizationRequest: AuthorizationRequest

    private val mReaderService by lazyInject(ReaderService::class.java) { ReaderService() }

    /**
     * A null value selects OTP mode everywhere (isOtpMode, setupCodeDisplay, onCreate); an empty
     * string still counts as challenge mode.
     */
    val emvChallenge: String? by lazy { arguments?.getString(E.a(68502)) }

    /**
     * Read once in onViewCreated to show or hide linearLayout; subclasses override it to hide that
     * layout.
     */
    open val layoutVisible: Boolean = true

    /**
     * The scroll is posted so it runs after pending layout, when frameLayout.top is measured;
     * progress is shown and the input cleared only when validation passes.
     */
    private fun submit() {
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, binding.frameLayout.top)
        }
        if (validateInput()) {
            showProgress(R.string.loading_dialog)
            submitCodeToPolling(binding.labelEdit.inputTextValue)
            clearInput()
        }
    }

    /**
     * Content stays visible in challenge mode; this only ever hides it.
     */
    private fun hideLayoutIfNeeded() {
        // Hidden in OTP mode
        if (isOtpMode()) {
            binding.contentLayout.gone()
        }
    }

    private fun isOtpMode(): Boolean {
        return emvChallenge == null
    }

    /**
     * Groups an eight-character challenge for display: "12345678" becomes "1234", the delimiter
     * and "5678". Any other length, including an empty string, is shown unchanged, and a null
     * challenge hides the view.
     */
    private fun setupCodeDisplay() {
        val challenge = emvChallenge
        if (challenge != null) {
            val code = if (!TextUtils.isEmpty(challenge) && challenge.length == 8) {
                val delimiter = E.a(29332)

                val firstPart: String = challenge.substring(0, 4)
                val secondPart: String = challenge.substring(4, challenge.length)

                firstPart + delimiter + secondPart
            } else challenge

            binding.copyText.setText(code)
        } else binding.copyText.gone()
    }

    /**
     * Re-run on every text change, so the button sends when the field has text and starts the
     * scanner when it is empty; each call replaces the previous click listener.
     */
    private fun setupMainButton(contentEntered: Boolean) {
        binding.actionButton.text =
            if (contentEntered) string(R.string.button_send) else string(R.string.button_scan_barcode)
        binding.actionButton.setOnClickListener {
            if (contentEntered) {
                submit()
            } else {
                startReader()
            }
        }
    }

    private fun setupOtpInput() {
        // The keyboard action sends the code whatever the action id, and returning true consumes
        // the event.
        binding.labelEdit.setOnEditorActionListener { _, _, _ ->
            submit()
            true
        }
        val content = binding.labelEdit.content.inputView()
        content.setOnClickListener {
            binding.labelEdit.scrollToContent()
        }
        // Tapping the label area focuses the inner input and opens the keyboard, so the whole
        // control acts as a touch target.
        binding.labelEdit.setOnClickListener {
            showKeyboard(content)
            content.requestFocus()
            binding.labelEdit.scrollToContent()
        }
        binding.labelEdit.setOnTextChanged {
            setupMainButton(it.isNotEmpty())
        }
    }

    private fun setupDescription() {
        // A description passed in the arguments is cast to FormattedText and takes precedence;
        // without one the subclass text from getDescriptionText is used.
        arguments?.getSerializable(E.a(29341))?.let {
            binding.hintText.setFormattedText(it as FormattedText)
        } ?: binding.hintText.setFormattedText(getDescriptionText())

        // In OTP mode the title is formatted with the fallback string in place of the challenge.
        binding.titleText.setFormattedText(string(R.string.challenge_title, emvChallenge ?: E.a(29343)))
    }

    /**
     * Non-cancelable, so the user must press OK, which onPositiveButtonClicked turns into an
     * activity back press.
     */
    private fun showErrorDialog(message: String) {
        val title = getString(R.string.auth_error)
        val button = getString(R.string.ok)
        showDialog(WS_ERROR_CODE, title, message, button, cancelable = false)
    }

    protected abstract fun getDescriptionText(): String

    protected abstract fun getActionText(): String

    /**
     * Polling stops before the subclass receives the code, so no polling result competes with the
     * submission the subclass makes.
     */
    private fun submitCodeToPolling(code: String) {
        viewModel.stopPolling()
        onCodeReceived(code)
    }

    protected abstract fun onCodeReceived(code: String)

    /**
     * Only an empty field fails; text made only of whitespace passes, because nothing trims it.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(binding.labelEdit.inputTextValue)) {
            binding.labelEdit.content.inputView().requestFocus()
            binding.labelEdit.setError(true)
            val errorString = getString(R.string.emv_otp_empty_field)
            showErrorInFragment(null, errorString)
            return false
        }
        return true
    }

    /**
     * For the end-session confirmation, the negative button cancels polling and lets the subclass
     * react through onPollingCancelled; other request codes are ignored.
     */
    override fun onNegativeButtonClicked(requestCode: Int) {
        if (requestCode == REQUEST_LOGOUT) {
            viewModel.cancelPolling()
            onPollingCancelled()
        }
    }

    /**
     * Always returns true, so back is consumed here. The confirmation is shown only when the
     * fragment manager finds no fragment under the looked-up tag.
     */
    override fun onBackPressed(closeRequested: Boolean): Boolean {
        if (requireFragmentManager().findFragmentByTag(E.a(29350)) == null) {
            TatraDialogHelper.showConfirmDialog(
                activity = requireActivity(),
                fragmentManager = requireFragmentManager(),
                listener = this,
                requestCode = REQUEST_LOGOUT,
                title = getString(R.string.button_end_session_dialog),
                positiveButtonLabel = getActionText(),
                negativeButtonLabel = getString(R.string.button_cancel),
                message = getString(R.string.button_end_session_dialog_message),
                tag = E.a(29353)
            )
        }
        return true
    }

    protected abstract fun onAuthorized(status: OnlineAuthorizationStatus)

    override fun onPasswordCancelled() {}

    /**
     * Only the error dialog's OK leaves the screen; the positive button of the end-session dialog
     * does nothing here.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode == WS_ERROR_CODE) requireActivity().onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_challenge, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChallengeOnlineBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Starts reading with no request, which leads to a readiness event handled by readyObserver.
     */
    open fun startReader() {
        mReaderService.startReading(requireContext())
    }

    protected fun clearInput() {
        binding.labelEdit.inputText = E.a(29347)
    }

    /**
     * The default ignores sessionService and polls through the login service.
     */
    open fun createPollingViewModel(api: Api, sessionService: SessionService): PollingViewModel {
        return ActivationPollingViewModel(api.getLoginService())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribe to Reader states
        mReaderService.readerReady.observe(viewLifecycleOwner, readyObserver)

        // Subscribe to reader response
        mReaderService.readerResponses.toNetworkData().observeLiveData(viewLifecycleOwner) {
            // Progress stays up while a value is present, because a code response goes on to
            // polling and the progress is hidden only when polling succeeds.
            when {
                it.isLoading || it.isValue -> showProgress(R.string.loading_dialog)
                else -> hideProgress()
            }
            it.onValue { value ->
                when (val response = value.value) {
                    is ReaderResponse.ReaderCodeResponse -> {
                        // Reference identity filters out responses made for any other request
                        // object, even an equal one.
                        if (response.request === authorizationRequest) {
                            setInputFromReader(true)
                            val message = response.code
                            binding.labelEdit.inputText = message
                            submitCodeToPolling(message)
                        }
                    }
                    is ReaderResponse.ReaderErrorResponse -> {
                        // Process error from ReaderService
                        hideProgress()
                        // The message comes from the error resolved against the current context;
                        // no polling is started.
                        TatraDialogHelper.showInfoDialog(
                                this,
                                requireFragmentManager(),
                                response.error.getMessage(requireContext())
                        )
                    }
                    is ReaderResponse.ReaderErrorResponseWithDeeplink -> {
                        hideProgress()
                        // Shows a dialog with the error message and a deeplink, with this fragment
                        // as its target.
                        EmvDeeplinkDialogFragment.showAsTarget(
                                this,
                                response.deeplink,
                                response.error.getMessage(requireContext())
                        )
                    }
                }
            }
        }
    }

    /**
     * Flag if challenge is prefilled from scanner
     */
    protected fun setInputFromReader(fromReader: Boolean) {
        inputFromReader = fromReader
    }

    /**
     * Observes states of ReaderService
     */
    private val readyObserver = object : SingleEventObserver<ReaderReady>() {
        // Example: in OTP mode a battery level of 0 shows the reader-required info, while the same
        // level in challenge mode still opens the PIN dialog.
        override fun onEvent(t: ReaderReady) {
            when (t) {
                is ReaderReady.Yes -> {
                    when {
                        isOtpMode() && t.batteryLevel < 1 -> {
                            TatraDialogHelper.showInfoDialog(
                                this@BaseChallengeOnlineFragment,
                                requireFragmentManager(),
                                getString(R.string.pin_and_barcode_reader_required)
                            )
                        }
                        else -> {
                            // Reader ready, request PIN
                            PasswordDialogFragment.show(
                                fragmentManager,
                                this@BaseChallengeOnlineFragment,
                                getString(R.string.card_pin_dialog_title)
                            )
                        }
                    }
                }
                // Covers a reader that is unavailable, with the same message as the OTP battery
                // case.
                ReaderReady.No -> {
                    // Reader not available
                    TatraDialogHelper.showInfoDialog(
                            this@BaseChallengeOnlineFragment,
                            requireFragmentManager(),
                            getString(R.string.pin_and_barcode_reader_required)
                    )
                }
            }
        }
    }

    /**
     * Skipped when the fragment has no context, so no read starts after detachment; otherwise the
     * PIN and the request built in onCreate go to the reader.
     */
    override fun onPasswordEntered(pin: String) {
        if (context != null) {
            mReaderService.startReading(requireContext(), authorizationRequest, pin)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
        // The request type follows the mode: challenge mode gets a challenge request holding the
        // string, OTP mode gets an empty OTP request.
        authorizationRequest = if (emvChallenge != null) {
            val authRequest = EMVChallengeAuthorizationRequest()
            authRequest.setChallenge(emvChallenge)
            authRequest
        } else {
            EMVOtpAuthorizationRequest()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here matches the view lifecycle, since the fragment instance can
        // outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so polling runs only while the fragment is started.
        viewModel.startPolling()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearLayout.visibleIf(layoutVisible)

        // setupMainButton, called below, replaces this listener with one that depends on the field
        // content.
        binding.actionButton.setOnClickListener {
            submit()
        }

        // Setup header layout in order to expand or collapse description layout
        binding.headerLayout.setOnClickListener {
            // Each header tap flips the footer's visibility and sets the toggle icon to match; the
            // subtitle text is set to the same string in both directions.
            val descriptionLayoutIsVisible = binding.footerLayout.isVisible

            setToggleButtonExpanded(binding.closeButton, !descriptionLayoutIsVisible)

            binding.subtitleText.text = string(R.string.barcode_reader_read_more_info)

            binding.footerLayout.visibleIf(!descriptionLayoutIsVisible)
        }

        setupDescription()
        setupCodeDisplay()
        setupOtpInput()
        setupMainButton(binding.labelEdit.inputTextValue.isNotEmpty())
        hideLayoutIfNeeded()

        // A failure shows the non-cancelable error dialog, and a success hides the activity's
        // progress dialog before the subclass handles the status.
        viewModel.pollingResult.observeLiveData(viewLifecycleOwner) { result ->
            when (result) {
                is PollingResult.Failure -> showErrorDialog(result.message)
                is PollingResult.Success -> {
                    requireActivity().hideProgressDialog()
                    onAuthorized(result.status)
                }
            }
        }
    }

    protected abstract fun onPollingCancelled()

    /**
     * REQUEST_LOGOUT marks the end-session confirmation and WS_ERROR_CODE marks the polling error
     * dialog.
     */
    companion object {
        // Request codes tell the dialog callbacks onNegativeButtonClicked and onPositiveButtonClicked which dialog answered.
        private const val REQUEST_LOGOUT = 113
        private const val WS_ERROR_CODE = 222

        // Returns only the argument bundle, not a fragment, and passes no description text.
        @JvmStatic
        fun newInstance(chal: String?): Bundle {
            return createBundleWithText(chal)
        }

        // Both values may be null and are stored as given.
        fun createBundleWithText(chal: String?, descriptionFormattedText: FormattedText? = null): Bundle {
            val bundle = Bundle()
            bundle.putString(E.a(22475), chal)
            bundle.putSerializable(E.a(22476), descriptionFormattedText)
            return bundle
        }
    }
}
