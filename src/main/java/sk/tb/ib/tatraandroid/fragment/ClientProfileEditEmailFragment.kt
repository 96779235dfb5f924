/*
 * Lets the user change the profile email address and submit it for validation. The current address
 * and the edit hint come from the ProfileData in the fragment arguments. Pressing the button sends
 * the typed text to ClientProfileViewModel.validateEmail, and the outcome arrives through
 * validateEmailLiveData, which is observed from onCreate. A failure shows the error and can flag
 * the text field. A success updates the ProfileData, steps back, and opens
 * ClientProfileEmailFragment with it. The LiveData is reset after each outcome so the same result
 * is not handled twice.
 */
package sk.tb.ib.tatraandroid.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.clientprofile.ClientProfileEmailFragment
import sk.tb.ib.tatraandroid.clientprofile.ClientProfileViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.autoClearedValue
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.databinding.FragmentClientProfileEmailBinding
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeNetwork
import sk.tb.ib.tatraandroid.livedata.resetLiveData
import sk.tb.ib.tatraandroid.view.label_edit.onTextChanged
import sk.tb.mobapp.common.extensions.goToBack
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.profile.types.ProfileData
import strings.NativeReporter

class ClientProfileEditEmailFragment : ProjectBaseFragment() {

    /**
     * Built lazily from Singletons, using the data store helper and the profile service.
     */
    private val viewModel by lazyViewModel(ClientProfileViewModel::class.java) { singletons: Singletons ->
        ClientProfileViewModel(singletons.dataStoreHelper, singletons.api.getProfileService())
    }

    override fun getTitleText() = getString(R.string.client_profile_email)

    /**
     * Holds the binding only while the view exists; the observer and the click path both read it.
     */
    private var binding by autoClearedValue<FragmentClientProfileEmailBinding>()
    /**
     * Read once, on first access; requireArguments throws if no arguments were set. The value is
     * null when the entry is missing or is not a ProfileData.
     */
    private val profileData: ProfileData? by lazy {
        val arguments = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments.getSerializable(NativeReporter.get(36080), ProfileData::class.java)
        else
            arguments.getSerializable(NativeReporter.get(36080)) as? ProfileData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks the screen only on first creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null)
            tracker.trackScreen(NativeReporter.get(43835))
        initSubscribers()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClientProfileEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initSubscribers() {
        viewModel.validateEmailLiveData.observeNetwork(this) { data ->
            baseActivity.showProgressFor(data)
            when(data) {
                is NetworkData.Failure -> {
                    // Reset before reporting, so a later observation does not replay this failure.
                    viewModel.validateEmailLiveData.resetLiveData()
                    showError(this, data.throwable)
                    ApiErrorTranslator.getValidationErrors(data.throwable).forEach {
                        // Only a validation error on this one property marks the field; all other
                        // errors just show the message.
                        if(it.property == NativeReporter.get(61425)) {
                            binding.text.requestFocus()
                            binding.text.setError(true)
                        }
                    }
                }
                is NetworkData.Value -> {
                    // Writes the new address into the ProfileData from the arguments and clears
                    // both email flags before that object is handed on.
                    profileData?.email = binding.text.inputTextValue
                    profileData?.isEmailVerified = false
                    profileData?.isEmailLoginOn = false
                    baseActivity.goToBack()
                    profileData?.let {
                        requireActivity().replaceFragment(ClientProfileEmailFragment::class.java, ClientProfileEmailFragment.newArguments(it, true), false)
                    }
                    // Reset after navigating, so the success is not acted on again.
                    viewModel.validateEmailLiveData.resetLiveData()
                }
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            text.inputText = profileData?.email ?: NativeReporter.get(43837)
            // Any edit enables the button, and nothing here disables it again.
            text.onTextChanged { button.isEnabled = true }
            formattedText.setFormattedText(profileData?.emailEditInfo?.value ?: NativeReporter.get(43837))
            button.setOnClickListener {
                submitEmail()
            }
        }
    }

    private fun clearEmailError() {
        binding.text.setError(false)
    }

    private fun submitEmail() {
        // Clears the mark left by an earlier failure before the new request starts.
        clearEmailError()
        viewModel.validateEmail(binding.text.inputTextValue)
    }

    companion object {
        /**
         * Builds an arguments Bundle holding the given ProfileData as a Serializable.
         */
        fun data(data: ProfileData) = Bundle().apply{
            putSerializable(NativeReporter.get(29200), data)
        }
    }

}
