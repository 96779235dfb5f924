/*
 * Shows a screen where the user enters a code from a card reader, either for a given challenge or,
 * when no challenge argument is present, in OTP mode. onCreate reads the challenge and builds
 * either an EMV challenge request or an OTP request, and that choice shapes the layout: challenge
 * text, step title and the visible content. The cancel button starts the reader service. A ready
 * event from the service opens a PIN dialog, and the entered PIN restarts reading with the stored
 * request. Codes coming back from the service fill the input, and confirming hands the typed value
 * to the subclass through applyInputValue.
 */
package sk.tb.ib.tatraandroid.reader.challengeCommon

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.avast.android.dialogs.core.INegativeButtonDialogListener

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.Flavor
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.showErrorInFragment
import sk.tb.ib.tatraandroid.databinding.FragmentChallengeBinding
import sk.tb.ib.tatraandroid.fragment.PasswordDialogFragment
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.livedata.observeNetwork
import sk.tb.ib.tatraandroid.livedata.toNetworkData
import sk.tb.ib.tatraandroid.reader.EmvDeeplinkDialogFragment
import sk.tb.ib.tatraandroid.reader.ReaderService
import sk.tb.ib.tatraandroid.reader.model.ReaderReady
import sk.tb.ib.tatraandroid.reader.model.ReaderResponse
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.view.label_edit.onTextChanged
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.types.authorization.AuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVOtpAuthorizationRequest
import sk.tb.mobapp.types.forms.FormattedText

import strings.NativeReporter

/**
 * Subclasses supply the header and message texts, handle the submitted code and decide what a
 * retry does after the back-press dialog.
 */
abstract class BaseChallengeFragment : ProjectBaseFragment(), INegativeButtonDialogListener, PasswordDialogFragment.Listener {

    companion object {
        /**
         * setupChallengeText splits the challenge for display only at exactly this length; the
         * typed code's length is never checked against it.
         */
        private const val OTP_LENGTH = 8

        @JvmStatic
        fun forChallenge(challenge: String?) = createArguments(challenge, null)

        /**
         * The challenge is stored as a string and the caption as a serializable; either may be
         * null.
         */
        fun createArguments(challenge: String?, caption: FormattedText?) = Bundle().apply {
            putString(NativeReporter.a(24886), challenge)
            putSerializable(NativeReporter.a(24887), caption)
        }
    }

    private var _binding: FragmentChallengeBinding? = null
    /**
     * Throws if read before createContentView or after onDestroyView, because _binding is null
     * outside that window.
     */
    val binding: FragmentChallengeBinding get() = _binding!!
    /**
     * Set once in onCreate. Incoming reader codes are matched to it by identity, so it must stay
     * the same object for the fragment's whole life.
     */
    private lateinit var authorizationRequest: AuthorizationRequest
    private val mReaderService: Lazy<ReaderService> = lazyInject(ReaderService::class.java) { ReaderService() }

    private var challenge: String? = null
    /**
     * Written only through setCodeReady, which sets it to true once a reader code for this
     * fragment's request has been put into the input.
     */
    private var codeFromReader = false

    protected abstract val headerText: String
    protected abstract val messageText: String

    /**
     * Called with the typed code only after validateInput passes and the progress indicator is
     * shown; the field is cleared right after this returns.
     */
    protected abstract fun applyInputValue(input: String)

    /**
     * Invoked from onNegativeButtonClicked when the dialog with request code 113 reports its
     * negative button.
     */
    protected abstract fun onRetry()

    /**
     * The confirm button's label; null keeps the layout's own.
     */
    protected open fun getActionLabel(): String? = null

    private fun hideLayoutIfOtp() {
        if (isOtpMode()) {
            binding.contentLayout.gone()
        }
    }

    /**
     * A null challenge means OTP mode, which is also when onCreate builds an
     * EMVOtpAuthorizationRequest.
     */
    private fun isOtpMode() = challenge == null

    private fun submitInput() {
        // Scrolling is posted before validation, so the input is brought into view whether or not
        // the code is accepted.
        binding.scrollView.post { scrollToInput() }
        if (validateInput()) {
            showProgress(R.string.processing_request)
            applyInputValue(binding.codeEdit.inputTextValue)
            resetInput()
        }
    }

    private fun scrollToInput() {
        // The scroll target is the top of the stub view in the layout.
        val yPosition: Int = binding.addGooglepayViewStub.top
        binding.scrollView.scrollTo(0, yPosition)
    }

    private fun setupChallengeText() {
        challenge?.let { challengeText ->
            // A challenge of full length is shown split into two groups of four characters
            if (!TextUtils.isEmpty(challengeText) && challengeText.length == OTP_LENGTH) {
                val half = challengeText.substring(0, 4)
                val otherHalf = challengeText.substring(4, challengeText.length)
                // For example, "12345678" becomes "1234", then the separator string, then "5678".
                // Empty strings and those of any other length are shown unchanged.
                val finalChallenge = half + NativeReporter.a(14988) + otherHalf
                binding.challengeText.setText(finalChallenge)
            } else {
                binding.challengeText.setText(challengeText)
            }
        } ?: binding.challengeText.gone()
    }

    private fun setupOtpInput() {
        // Every editor action submits, whatever its action id or key event, and returning true
        // marks it as handled.
        binding.codeEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
                submitInput()
                return true
            }
        })

        val content = binding.codeEdit.content.inputView()
        binding.codeEdit.setOnClickListener { handleFieldClick(content) }
        content.setOnClickListener { handleContentClick() }
        // Confirm is enabled only while the field has text. validateInput still rejects empty
        // input, because the keyboard action path bypasses the button.
        binding.codeEdit.onTextChanged { s -> binding.confirmButton.isEnabled = s.isNotEmpty() }
    }

    private fun handleContentClick() {
        binding.codeEdit.scrollToContent()
    }

    private fun handleFieldClick(content: TextView) {
        showKeyboard(content)
        content.requestFocus()
        binding.codeEdit.scrollToContent()
    }

    private fun setupDescription() {
        // A caption argument takes precedence over headerText. The cast throws if a serializable
        // of another type is stored under that key.
        arguments?.getSerializable(NativeReporter.a(14995))?.let {
            binding.challengeNumberText.setFormattedText(it as FormattedText)
        } ?: run { binding.challengeNumberText.setText(headerText) }

        // OTP mode shows the second-step title and challenge mode the first-step one, both
        // rendered from HTML.
        binding.titleText.setText(
            Html.fromHtml(getString(if (isOtpMode()) R.string.emv_second_step else R.string.emv_first_step))
        )
    }

    protected fun resetInput() {
        binding.codeEdit.inputText = NativeReporter.a(14999)
    }

    protected fun setCodeReady(ready: Boolean) {
        codeFromReader = ready
    }

    private fun validateInput(): Boolean {
        // Only emptiness is checked. Any non-empty text passes regardless of length or characters.
        return if (TextUtils.isEmpty(binding.codeEdit.inputTextValue)) {
            binding.codeEdit.content.inputView().requestFocus()
            binding.codeEdit.setError(true)
            showErrorInFragment(null, getString(R.string.invalid_code))
            false
        } else {
            true
        }
    }

    /**
     * Starts reading without a request or PIN. The outcome arrives later through readerReady and
     * is handled by readerObserver.
     */
    open fun startReader() {
        mReaderService.value.startReading(requireContext())
    }

    override fun onPasswordCancelled() = Unit

    override fun onNegativeButtonClicked(requestCode: Int) {
        // 113 is the request code passed to showDialog in onBackPressed, so only that dialog's
        // negative button triggers a retry.
        if (requestCode == 113) onRetry()
    }

    override fun onBackPressed(value: Boolean): Boolean {
        // The tag lookup prevents stacking another copy of the dialog on repeated back presses.
        if (requireFragmentManager().findFragmentByTag(NativeReporter.a(15000)) == null) {
            TatraDialogHelper.showDialog(
                requireActivity(),
                requireFragmentManager(),
                this,
                113,
                getString(R.string.dialog_start_reader_title),
                messageText,
                getString(R.string.cancel),
                getString(R.string.ok),
                NativeReporter.a(15003)
            )
        }
        // Back is always reported as handled, so the only reaction to it is the dialog.
        return true
    }

    override fun onPasswordEntered(pin: String) {
        if (context != null) {
            // The PIN is sent along with the request built in onCreate. Nothing is sent once the
            // fragment has no context.
            mReaderService.value.startReading(requireContext(), authorizationRequest, pin)
        }
    }

    /**
     * Yes opens the PIN dialog unless the screen is in OTP mode and the battery level is below 1.
     * That case, and No, show the dialog built from the battery error string instead.
     */
    private val readerObserver = object : SingleEventObserver<ReaderReady>() {
        override fun onEvent(readerReady: ReaderReady?) {
            readerReady?.let {
                if (it is ReaderReady.Yes) {
                    if (isOtpMode() && it.batteryLevel < 1) {
                        TatraDialogHelper.showErrorDialog(this@BaseChallengeFragment, requireFragmentManager(), getString(R.string.error_reader_battery))
                    } else {
                        PasswordDialogFragment.show(fragmentManager, this@BaseChallengeFragment, getString(R.string.input_reader_pin))
                    }
                } else if (it == ReaderReady.No) {
                    TatraDialogHelper.showErrorDialog(this@BaseChallengeFragment, requireFragmentManager(), getString(R.string.error_reader_battery))
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observations are tied to viewLifecycleOwner, so they stop before onDestroyView
        // clears the binding they write to.
        mReaderService.value.readerReady.observe(viewLifecycleOwner, readerObserver)
        mReaderService.value.readerResponses.toNetworkData().observeNetwork(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                showProgress(R.string.processing_request)
            } else {
                hideProgress()
            }
            // Reader errors open an error dialog, and errors that carry a deeplink open
            // EmvDeeplinkDialogFragment with that link.
            state.onValue { response ->
                when (val data = response.value) {
                    is ReaderResponse.ReaderCodeResponse -> {
                        // Only accept a code generated for this fragment's request
                        if (data.request === authorizationRequest) {
                            setCodeReady(true)
                            binding.codeEdit.inputText = data.code
                        }
                    }
                    is ReaderResponse.ReaderErrorResponse -> {
                        TatraDialogHelper.showErrorDialog(this@BaseChallengeFragment, requireFragmentManager(), data.error.getMessage(requireContext()))
                    }
                    is ReaderResponse.ReaderErrorResponseWithDeeplink -> {
                        EmvDeeplinkDialogFragment.showAsTarget(this@BaseChallengeFragment, data.deeplink, data.error.getMessage(requireContext()))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        challenge = arguments?.getString(NativeReporter.a(15010))
        // With a challenge, the request carries it as an EMVChallengeAuthorizationRequest. Without
        // one, an EMVOtpAuthorizationRequest is used.
        authorizationRequest = challenge?.let { EMVChallengeAuthorizationRequest().apply { setChallenge(it) } } ?: EMVOtpAuthorizationRequest()
    }

    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.enter_pin_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding.confirmButton) {
            // A null label from getActionLabel leaves the layout's text in place.
            getActionLabel()?.let { text = it }
            setOnClickListener { submitInput() }
        }

        with (binding.cancelButton) {
            // The cancel button starts the reader rather than leaving the screen.
            setOnClickListener { startReader() }
        }

        // These steps read challenge, so they depend on onCreate having run first.
        setupDescription()
        setupChallengeText()
        setupOtpInput()
        hideLayoutIfOtp()
        // In the develop flavor the input is prefilled, which also enables confirm through the
        // text-change listener.
        if (Flavor.isDevelop) {
            binding.codeEdit.inputText = NativeReporter.a(15014)
        }
    }
}
