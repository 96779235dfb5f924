package sk.tb.ib.tatraandroid.activity.viamo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.databinding.FragmentViamoProfilesBinding
import sk.tb.ib.tatraandroid.databinding.ItemAccountTwolineviewBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.view.SingleChoiceListView
import sk.tb.ib.tatraandroid.vm.ViamoProfilesViewModel
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.viamo.types.ViamoUserData

/**
 * The user's profiles for payments to a mobile number (Viamo), opened from the menu, the bank
 * overview or a pending request after login (activate: the request to set one up): each profile's
 * phone number with the account it pays into, and the part that registers a new one when asked
 * or when there is none.
 */
class ViamoProfilesMobileActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel by legacyVM(ViamoProfilesViewModel::class.java) { ViamoProfilesViewModel(singletons.api.getViamoService()) }

    private lateinit var binding: FragmentViamoProfilesBinding

    override fun getBinding(): ViewBinding =
        FragmentViamoProfilesBinding.inflate(layoutInflater, null, false).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val list = binding.root.findViewById<SingleChoiceListView>(R.id.list)
        viewModel.registrations.observeData(this) { data ->
            showProgressFor(data)
            val profiles = (data as? NetworkData.Value)?.value?.viamoRegistrations ?: return@observeData
            binding.registerPart.root.visibleIf(intent.getBooleanExtra(ACTIVATE, false) || profiles.isEmpty())
            list.adapter = ProfilesAdapter(profiles)
        }
        if (viewModel.registrations.value == NetworkData.Null) {
            viewModel.load()
        }
    }

    private inner class ProfilesAdapter(private val profiles: List<ViamoUserData>) : BaseAdapter() {
        override fun getCount() = profiles.size
        override fun getItem(position: Int) = profiles[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val profile = profiles[position]
            val accounts = (store.accountBalances().value as? NetworkData.Value)?.value?.accounts.orEmpty()
            return ItemAccountTwolineviewBinding.bind(convertView ?: layoutInflater.inflate(R.layout.item_account_twolineview, parent, false)).apply {
                titleView.text = profile.phoneNumber
                subtitleView.text = accounts.firstOrNull { it.accountId == profile.accountId }?.accountName
            }.root
        }
    }

    companion object {
        private const val ACTIVATE = "activate"

        fun start(activity: Activity, extras: Bundle?, activate: Boolean) {
            activity.startActivity(
                Intent(activity, ViamoProfilesMobileActivity::class.java)
                    .putExtras(extras ?: Bundle())
                    .putExtra(ACTIVATE, activate)
            )
        }
    }
}
