package sk.tb.ib.tatraandroid.fragment

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.viamo.SmsReceiver
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.mobapp.login.types.FailedSmsInitReason
import sk.tb.mobapp.profile.service.ProfileService
import sk.tb.mobapp.profile.types.CommitVerifyPhoneResult
import sk.tb.mobapp.profile.types.ProfileInitVerifyPhoneResponse
import sk.tb.mobapp.profile.types.ProfileVerifyPhoneRequest

/**
 * Verifies the user's phone number by the code of the SMS that the bank sent to it: the code is
 * typed in (or read from the arriving SMS) and sent (ProfileService.commitVerifyPhone); a new
 * code can be asked for (resendCode). A reason from the arguments tells why no SMS was sent.
 */
class PhoneVerificationFragment : ProjectBaseFragment() {

    private val viewModel by lazyViewModel(PhoneVerificationViewModel::class.java) {
        PhoneVerificationViewModel(it.api.getProfileService())
    }
    private val smsReceiver = SmsReceiver()

    private val reason: FailedSmsInitReason?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getSerializable(REASON, FailedSmsInitReason::class.java)
        else
            requireArguments().getSerializable(REASON) as? FailedSmsInitReason

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        val code = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        smsReceiver.code.subscribe(viewLifecycleOwner) { code.setText(it) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = requireArguments().getString(SIM_PHONE_NUMBER) })
            reason?.let { addView(TextView(context).apply { setText(R.string.error_try_later_action) }) }
            addView(code)
            addView(Button(context).apply {
                setText(R.string.action_verify)
                setOnClickListener { viewModel.verify(code.text.toString()) }
            })
            addView(Button(context).apply {
                setText(R.string.off_app_verification_request_new_code)
                setOnClickListener { viewModel.resendCode() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.verifyResult().subscribe(viewLifecycleOwner) {
            requireBaseActivity().showProgressFor(it)
            when {
                it is NetworkData.Failure -> showErrorDialog(it.error)
                it is NetworkData.Value && it.value.failedSmsVerifyReason != null ->
                    requireActivity().showErrorDialog(it.value.failedSmsVerifyReason.name)
                it is NetworkData.Value -> requireActivity().finish()
            }
        }
        viewModel.resendResult().subscribe(viewLifecycleOwner) {
            requireBaseActivity().showProgressFor(it)
            when {
                it is NetworkData.Failure -> showErrorDialog(it.error)
                it is NetworkData.Value && it.value.failedSmsInitialization != null ->
                    requireActivity().showErrorDialog(it.value.failedSmsInitialization.message)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        smsReceiver.startListening(requireActivity())
    }

    override fun onStop() {
        smsReceiver.stopListening(requireActivity())
        super.onStop()
    }

    companion object {
        private const val SIM_PHONE_NUMBER = "sim_phone_number"
        private const val REASON = "reason"
        private const val PHONE_SET_ID = "phone_set_id"

        fun createArguments(simPhoneNumber: String, reason: FailedSmsInitReason?, phoneSetId: String?): Bundle =
            Bundle().apply {
                putString(SIM_PHONE_NUMBER, simPhoneNumber)
                putSerializable(REASON, reason)
                putString(PHONE_SET_ID, phoneSetId)
            }
    }
}

/**
 * The phone verification's calls: the entered code's check and a new code.
 */
class PhoneVerificationViewModel(private val profileService: ProfileService) : ViewModel() {

    private val verifyResult = MutableLiveData<NetworkData<CommitVerifyPhoneResult>>()
    private val resendResult = MutableLiveData<NetworkData<ProfileInitVerifyPhoneResponse>>()

    fun verifyResult(): LiveData<NetworkData<CommitVerifyPhoneResult>> = verifyResult

    fun resendResult(): LiveData<NetworkData<ProfileInitVerifyPhoneResponse>> = resendResult

    fun verify(code: String) = launchInto(verifyResult) {
        profileService.commitVerifyPhone(ProfileVerifyPhoneRequest().apply { enteredCode = code })
    }

    fun resendCode() = launchInto(resendResult) { profileService.resendCode() }
}
