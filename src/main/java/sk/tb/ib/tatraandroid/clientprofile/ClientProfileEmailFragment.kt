/*
 * Shows the client's profile e-mail with its status, an e-mail login switch and a verify or save
 * button, and runs the one-time-code flow that the button starts. The button asks the view model
 * to send a code, and that init result arrives on one LiveData. It then either launches PIN
 * authorization or commits directly, and the commit result comes back through the activity result
 * or a second LiveData. Both paths end in handleOtpResult, which clears the view model's profile
 * data, goes back and opens the next screen. The fields emailLoginChanged and emailLoginOnSelected
 * are written by the Compose UI and read by back handling and result handling.
 */
package sk.tb.ib.tatraandroid.clientprofile

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.SendEmailOtpCommitProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isEmailValid
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.showConfirmDialog
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.fragment.BaseComposeFragment
import sk.tb.ib.tatraandroid.fragment.ClientProfileEditEmailFragment
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.livedata.postDefaultValue
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.WidgetSpacer
import sk.tb.ib.tatraandroid.tbds.common.withState
import sk.tb.ib.tatraandroid.tbds.composables.RowWithLabelValue
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.labelLarge
import sk.tb.mobapp.common.extensions.goToBack
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.profile.types.ProfileData
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpResult
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest
import strings.E

/**
 * Also acts as the negative-button listener for the leave-page confirmation dialog shown from
 * onBackPressed.
 */
class ClientProfileEmailFragment : BaseComposeFragment(), INegativeButtonDialogListener {
    companion object {

        /**
         * @param data profile data shown by the fragment
         * @param emailUpdated whether the e-mail was already changed
         *
         * @return [Bundle]
         */
        fun newArguments(data: ProfileData, emailUpdated: Boolean = false): Bundle =
            Bundle().apply {
                putSerializable(E.a(69112), data)
                putBoolean(E.a(69113), emailUpdated)
            }
    }

    /**
     * Created lazily on first access, from the data store helper and the profile service of the
     * object the factory lambda receives.
     */
    private val viewModel by lazyViewModel(ClientProfileViewModel::class.java) {
        ClientProfileViewModel(it.dataStoreHelper, it.api.getProfileService())
    }
    /**
     * Resolves to null when the argument is absent or, below API 33, is not a ProfileData; with
     * null, emailContent renders nothing and the follow-up screens receive a null e-mail.
     */
    private val profileData by lazy {
        val bundle = requireArguments()
        val key = E.a(54600)
        // The typed getter is only available from API 33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key, ProfileData::class.java)
        } else {
            bundle.getSerializable(key) as? ProfileData
        }
    }

    /**
     * getBoolean yields false when the key is absent, so a missing argument counts as "not
     * updated".
     */
    private val emailUpdated by lazy {
        requireArguments().getBoolean(E.a(454))
    }

    /**
     * Snapshot of the switch taken when the button is pressed, because the result handlers run
     * outside composition and cannot read the Compose switch state.
     */
    private var emailLoginOnSelected: Boolean = false


    /**
     * Runs once from onCreate, so both LiveData observers share the progress and error handling in
     * subscribeWithError.
     */
    private fun initSubscribers() {
        subscribeWithError(viewModel.sendEmailOtpLiveData) {
            handleInitResult(it)
        }

        subscribeWithError(viewModel.commitSendEmailOtpLiveData) {
            handleOtpResult(it)
        }
    }
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val pinAuthLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleOtpActivityResult(it) }

    /**
     * Resets the LiveData before acting, so the consumed init result is not handled again when the
     * observer is re-attached.
     */
    private fun handleInitResult(result: GenericInitResult) {
        viewModel.sendEmailOtpLiveData.postDefaultValue()

        // With a PIN request, the commit runs inside PINAuthorizationActivity through
        // SendEmailOtpCommitProvider and the outcome returns through pinAuthLauncher; otherwise
        // the commit result arrives on commitSendEmailOtpLiveData.
        if (result.authorization is PINAuthorizationRequest) {
            pinAuthLauncher.launch(
                PINAuthorizationActivity.createIntent(
                    requireBaseActivity(),
                    result,
                    SendEmailOtpCommitProvider.create()
                )
            )
        } else {
            viewModel.commitSendEmailOtp(result.operationId)
        }
    }

    /**
     * Reaches handleOtpResult only for RESULT_OK with intent data carrying a
     * ProfileSendEmailOtpResult extra; a cancel or a missing extra leaves the screen unchanged.
     */
    private fun handleOtpActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val key = E.a(41861)
                // The typed getter is only available from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(key, ProfileSendEmailOtpResult::class.java)
                } else {
                    intent.getSerializableExtra(key) as? ProfileSendEmailOtpResult
                }
            }?.let {
                handleOtpResult(it)
            }
        }
    }

    /**
     * Resets the commit LiveData and clears cached profile data before leaving, so a later visit
     * starts from fresh state; this screen is popped before the next activity starts.
     */
    private fun handleOtpResult(result: ProfileSendEmailOtpResult) {
        viewModel.commitSendEmailOtpLiveData.postDefaultValue()
        viewModel.clearProfileData()
        requireBaseActivity().goToBack()
        // When a code must be verified, the verification screen gets the e-mail and the switch
        // choice; otherwise the result screen shows the verification outcome.
        if (result.isVerifyEmailOtp) {
            EmailVerificationActivity.start(requireContext(), profileData?.email, emailLoginOnSelected)
        } else {
            EmailVerifyResultActivity.show(requireContext(), result.emailVerificationResult, profileData?.email)
        }
    }

    /**
     * Shows progress for every emitted state. A Failure is reset and shown as an error, a Value is
     * passed to onValue, and any other state only affects progress.
     */
    private fun <T> subscribeWithError(
        liveData: MutableLiveData<NetworkData<T>>,
        onValue: (T) -> Unit
    ) {
        liveData.observeData(this) {
            requireBaseActivity().showProgressFor(it)
            when (it) {
                is NetworkData.Failure -> {
                    liveData.postDefaultValue()
                    showError(this, it.error)
                }

                is NetworkData.Value -> {
                    onValue(it.value)
                }

                else -> {}
            }
        }
    }

    /**
     * True only while the switch differs from the stored isEmailLoginOn; it drives the button
     * label, the button's enabled state and the back-press confirmation.
     */
    private var emailLoginChanged: Boolean = false

    @Composable
    private fun emailContent() {
        // Without profile data, no content is composed.
        profileData?.let { pData ->
            val switchCheckedState = rememberMutableState(pData.isEmailLoginOn)
            // With an invalid e-mail, the address and edit icon are hidden, the padding drops to
            // 0, and the switch and button are disabled; the row stays clickable.
            val editEnabled = pData.email.isEmailValid()

            Column {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    WidgetSpacer()
                    RowWithLabelValue(
                        modifier = Modifier.clickable {
                            val activ = requireActivity()
                            activ.replaceFragment(
                                ClientProfileEditEmailFragment::class.java,
                                ClientProfileEditEmailFragment.data(pData),
                                true
                            )
                        },
                        labelId = R.string.bio_login_email_hint,
                        textStyle = TatraTheme.typography.bodyMedium,
                        showDivider = false
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = (if (editEnabled) 8 else 0).dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End
                        ) {
                            if (editEnabled) {
                                Text(
                                    text = pData.email,
                                    style = TatraTheme.typography.bodyLarge
                                )
                            }
                            Text(
                                text = stringResource(id = pData.getEmailStatusText()),
                                color = colorResource(id = pData.getEmailStatusColor()),
                                style = TatraTheme.typography.bodyMedium
                            )
                        }
                        if (editEnabled) {
                            Icon(
                                painter = painterResource(id = 2131231326),
                                contentDescription = E.a(25569),
                                tint = TatraTheme.colors.icon
                            )
                        }
                    }
                    WidgetSpacer()
                    RowWithLabelValue(
                        labelId = 2131955279,
                        textStyle = TatraTheme.typography.bodySmall
                    )
                    RowWithLabelValue(
                        labelId = 2131955278,
                        showDivider = false
                    )
                    WidgetSpacer()

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .withState()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(id = R.string.bio_login_switch_label),
                            style = labelLarge
                        )

                        // Example: stored flag true, switch turned off gives emailLoginChanged
                        // true; turning it back on restores false. Each toggle is tracked with the
                        // new value as a string.
                        Switch(
                            checked = switchCheckedState.value,
                            onCheckedChange = {
                                switchCheckedState.value = it
                                emailLoginChanged = it != pData.isEmailLoginOn
                                analyticsService.trackEvent(
                                    E.a(35334),
                                    TBAnalyticsService
                                        .eventParams(E.a(35333), it.toString())
                                )
                            },
                            enabled = editEnabled,
                            colors = SwitchDefaults.colors(
                                uncheckedThumbColor = colorResource(R.color.on_primary),
                            )
                        )
                    }
                }

                // "Verify" appears only for an unverified e-mail with no update and no switch
                // change. Example: unverified and switch toggled shows "save" instead.
                val buttonText = if (!pData.isEmailVerified && !emailUpdated && !emailLoginChanged) {
                    R.string.action_verify
                } else {
                    R.string.button_copy_save
                }
                TatraButton(
                    text = stringResource(id = buttonText),
                    enabled = editEnabled && (!pData.isEmailVerified || emailLoginChanged),

                    onClick = {
                        emailLoginOnSelected = switchCheckedState.value

                        viewModel.sendEmailOtp(pData.email, switchCheckedState.value)
                    }
                )
            }
        }
    }

    /**
     * Request code 222 matches the code given to showConfirmDialog in onBackPressed; any other
     * code is ignored.
     */
    override fun onNegativeButtonClicked(requestCode: Int) {
        when (requestCode) {
            222 -> {
                requireBaseActivity().goToBack()
            }
        }
    }

    /**
     * An e-mail update or a switch change counts as unsaved. In that case the action is tracked, a
     * confirmation dialog opens, and true is returned to consume the back press; otherwise the
     * base class decides.
     */
    override fun onBackPressed(alreadyHandled: Boolean): Boolean {

        return if ((emailUpdated || emailLoginChanged)) {
            analyticsService.trackAction(E.a(41866))

            showConfirmDialog(
                this,
                222,
                string(R.string.leave_page_alert_message),
                string(R.string.button_leave),
                string(R.string.button_stay),
                string(R.string.leave_page_alert_title),
                false
            )
            true
        } else {
            super.onBackPressed(alreadyHandled)
        }
    }

    override fun getTitleText() = string(R.string.bio_login_email_hint)

    /**
     * Screen tracking runs only on first creation, not on state restore; subscribers are attached
     * here once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            analyticsService.trackScreen(E.a(41867))
        }
        setHasOptionsMenu(true)

        initSubscribers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.info_menu, menu)
    }

    /**
     * The info item opens the e-mail help page and consumes the selection; other items go to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.id_info -> {
                requireActivity().let { WebActivity.startHelp(it, WebActivity.HelpType.EMAIL) }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Delegates the whole screen to emailContent.
     */
    @Composable
    override fun ComposeContent() {
        emailContent()
    }
}
