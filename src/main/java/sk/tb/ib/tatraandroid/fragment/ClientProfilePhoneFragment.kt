package sk.tb.ib.tatraandroid.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.autoClearedValue
import sk.tb.ib.tatraandroid.databinding.FragmentClientProfilePhoneBinding
import sk.tb.mobapp.profile.types.ProfileData

/**
 * The client profile's phone pane: the client's main phone number, as the profile gives it.
 */
class ClientProfilePhoneFragment : ProjectBaseFragment() {

    override fun getTitleText() = getString(R.string.text_user_phone)

    private var binding by autoClearedValue<FragmentClientProfilePhoneBinding>()

    private val profileData: ProfileData? by lazy {
        val arguments = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments.getSerializable(PROFILE_DATA, ProfileData::class.java)
        else
            arguments.getSerializable(PROFILE_DATA) as? ProfileData
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClientProfilePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneText.inputText = profileData?.mainPhone?.number
    }

    companion object {
        private const val PROFILE_DATA = "profile_data"

        fun newArguments(data: ProfileData): Bundle =
            Bundle().apply { putSerializable(PROFILE_DATA, data) }
    }
}
