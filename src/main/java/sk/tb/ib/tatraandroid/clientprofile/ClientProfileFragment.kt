/*
 * Shows a client's profile fields and a push-marketing consent switch, and opens panes for editing
 * the phone or the email. Each onResume registers the fragment as the view model's profile
 * listener and reloads the profile, and onPause unregisters it. onProfileLoaded caches the
 * profile, binds the fields and sets the handlers. A switch change goes to the view model, and its
 * marketingConsentLiveData result rebinds the returned profile or, after a failure, the cached
 * one. Two top-level extensions map the email state to a text and a color.
 */
package sk.tb.ib.tatraandroid.clientprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.clid.instructions.id.OnboardingDocumentScanInstructionsActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.databinding.FragmentClientProfileBinding
import sk.tb.ib.tatraandroid.fragment.ClientProfilePhoneFragment
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.push.areNotificationsEnabled
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.view.LoadingViewHelper
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.profile.types.ProfileData
import strings.E

class ClientProfileFragment : ProjectBaseFragment(), ClientProfileViewModel.GetProfileListener {

    /**
     * Set only between createContentView and onDestroyView, and the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: FragmentClientProfileBinding? = null
    private lateinit var loadingView: View
    private val viewModel = lazyViewModel(
        ClientProfileViewModel::class.java
    ) { singletons: Singletons -> ClientProfileViewModel(singletons.dataStoreHelper, singletons.api.getProfileService()) }
    private val loadingHelper = LoadingViewHelper()
    /**
     * Holds the last profile passed to onProfileLoaded, and the consent failure path rebinds it
     * before falling back to the view model's profileData.
     */
    private var boundProfile: ProfileData? = null

    val binding: FragmentClientProfileBinding get() = _binding!!

    override fun getTitleText(): String {
        return getString(R.string.title_client_profile)
    }

    /**
     * Runs for every load and every consent result. Setting the listeners again replaces the
     * previous ones, so handlers never stack up.
     */
    override fun onProfileLoaded(profile: ProfileData) {
        boundProfile = profile
        loadingView.gone()
        bindProfile(profile)
        binding.sectionLayout.setOnClickListener {
            replacePane(
                ClientProfilePhoneFragment::class.java,
                ClientProfilePhoneFragment.newArguments(profile)
            )
        }
        binding.subRowHolder.setOnClickListener {
            replacePane(
                ClientProfileEmailFragment::class.java,
                ClientProfileEmailFragment.newArguments(profile)
            )
        }
        // Attached after bindProfile has set isChecked, so only user toggles are tracked and sent
        // as a consent update.
        binding.switchView.setOnCheckedChangeListener { compoundButton, isChecked ->
            analyticsService.trackEvent(E.a(31233), TBAnalyticsService.paramsOf(E.a(31232), isChecked.toString()))
            viewModel.value.updateMarketingConsent(isChecked)
        }
    }

    override fun onProfileError(error: Throwable, message: String) {
        loadingHelper.setError(true, message, error)
        loadingHelper.setErrorVisible(true)
    }

    /**
     * Each response subtype gets one reaction: Success opens the document scan instructions, Info
     * shows its message in a dialog and Error shows its cause.
     */
    override fun onProfileInitUpdate(response: ProfileInitUpdateResponse) {
        if (response is ProfileInitUpdateResponse.Success) {
            OnboardingDocumentScanInstructionsActivity.start(requireBaseActivity(), true, false)
        } else if (response is ProfileInitUpdateResponse.Info) {
            showInfoDialog(response.message)
        } else if (response is ProfileInitUpdateResponse.Error) {
            showError(this, response.cause)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentClientProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Cleared here and set again in onResume, so the view model holds no reference to this
        // fragment while it is not resumed.
        viewModel.value.profileListener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.value.profileListener = this
        loadingView.visible()
        loadingHelper.showLoading()
        viewModel.value.loadProfileData()
    }

    private fun replacePane(clazz: Class<out Fragment>, args: Bundle?) {
        val activity = activity
        // Navigation is skipped when the fragment is detached or its host is not a BaseActivity.
        if (activity != null && activity is BaseActivity) {
            activity.replaceFragment(clazz, args, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadingView is assigned here and read in onResume, which the fragment lifecycle runs
        // after onViewCreated. The retry action reloads the profile.
        loadingView = loadingHelper.attach(view) { retry() }
        // Tied to viewLifecycleOwner so updates stop with the view. Progress is shown for every
        // state, and a Value carries the updated ProfileData.
        viewModel.value.marketingConsentLiveData.observeData(viewLifecycleOwner,
            { networkData ->
                requireBaseActivity().showProgressFor(networkData)
                if (networkData is NetworkData.Value<*>) {
                    onProfileLoaded(networkData.value as ProfileData)
                } else if (networkData is NetworkData.Failure) {
                    showError(this, networkData.error)
                    // After a failed update, the last loaded or updated profile is rebound so the
                    // switch goes back to the stored consent. Without a cached profile, the view is
                    // left as it is.
                    val profileData = boundProfile ?: viewModel.value.profileData
                    if (profileData != null) {
                        onProfileLoaded(profileData)
                    }
                }
            })
    }

    private fun bindProfile(data: ProfileData) {
        val nameBuilder = StringBuilder()
        val context = requireContext()
        val notificationEnabled = areNotificationsEnabled(context)
        val marketingConsentValue = data.isPushMarketingConsent
        val emailIsFilled = data.email.isNotNullOrEmpty()

        // The separator is appended only with a first name. A surname alone gives just the
        // surname, and no names give an empty string.
        data.firstName?.let {
            nameBuilder.append(it)
            nameBuilder.append(E.a(66804))
        }
        data.surname?.let {
            nameBuilder.append(it)
        }

        binding.formattedText.setText(nameBuilder.toString())
        binding.extraText.setText(data.pid)
        // Without a main phone, a fixed placeholder text is shown.
        binding.labelFour.setText(data.mainPhone.let { if (it != null) it.number else E.a(66805) })
        // With no email, the label and value switch to missing-email texts and the status label is
        // hidden.
        binding.labelOne.setText(
            (if (emailIsFilled) string(R.string.text_email) else string(R.string.client_profile_missing_email))
        )
        binding.labelTwo.setText(
            if (emailIsFilled) data.email else string(R.string.client_profile_missing_email_message)
        )
        binding.labelThree.visibleIf(emailIsFilled)
        binding.labelThree.setText(string(data.getEmailStatusText()))
        binding.labelThree.setTextColor(ContextCompat.getColor(requireContext(), data.getEmailStatusColor()))
        binding.countryText.setText(
            (if (data.isEmailLoginOn) string(R.string.text_user_mail) else string(R.string.text_user_phone))
        )
        // The document and address block shows only when an ID type name exists, and its fields
        // are filled under the same condition below.
        binding.addressLayout.visibleIf(data.getIdTypeName() != null)
        binding.rowHolder.goneIf(data.getState().isNullOrEmpty())
        binding.divider.goneIf(data.state.isNullOrEmpty())

        if (data.getIdTypeName() != null) {
            binding.addressText.setText(data.idNumber)
            binding.nameText.setText(data.formatStreetLine())
            binding.surnameText.setText(data.formatCityLine())
            binding.cityText.setText(data.address.country)
            binding.zipText.setText(data.getState())
            binding.phoneText.setText(FormattingUtils.formatDate(data.expiryDate))
        }
        // Removing the listener first keeps the programmatic isChecked change from being tracked
        // or sent back to the view model.
        binding.switchView.setOnCheckedChangeListener(null)
        // The notice shows only when consent is on and system notifications are off. Any other
        // combination hides it.
        binding.bottomLayout.visibleIf(!notificationEnabled && marketingConsentValue)
        binding.switchView.isChecked = marketingConsentValue
    }

    private fun ProfileData.formatStreetLine(): String {
        return address.street + E.a(66799) + address.streetNumber
    }

    private fun ProfileData.formatCityLine(): String {
        return address.town + E.a(66800) + address.zip
    }

    private fun showInfoDialog(message: String) {
        TatraDialogHelper.showMessage(this, parentFragmentManager, message)
    }

    /**
     * Unlike onResume, this leaves the listener and the loading view as they are and only restarts
     * the loading state and the load.
     */
    private fun retry() {
        loadingHelper.showLoading()
        viewModel.value.loadProfileData()
    }

    companion object {
        fun newInstance(): ClientProfileFragment {
            return ClientProfileFragment()
        }
    }
}

/**
 * A null or empty email gives the missing-email text. Otherwise isEmailVerified chooses between
 * the verified and not-verified texts.
 */
@StringRes
fun ProfileData.getEmailStatusText(): Int = if (email.isNullOrEmpty()) {
    R.string.client_profile_missing_email
} else if (isEmailVerified) {
    R.string.profile_email_verified
} else {
    R.string.profile_email_not_verified
}

/**
 * Follows the same order as getEmailStatusText, so an empty email gets the missing-email color
 * even if isEmailVerified is true.
 */
@ColorRes
fun ProfileData.getEmailStatusColor(): Int = if (email.isNullOrEmpty()) {
    R.color.color_resize_mask
} else if (isEmailVerified) {
    R.color.color_bright_green
} else {
    R.color.warning_status_color
}
