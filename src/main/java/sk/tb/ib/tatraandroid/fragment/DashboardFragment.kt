package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.databinding.FragmentDashboardBinding
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment

/**
 * The full skin's home tab: the user's accounts with their available balances, as the data store
 * loads them.
 */
class DashboardFragment : HomeFragment(), Dashboard {

    override val tab: Tab = Tab.FullSkin.HOME

    private var navigationHidden = false

    private lateinit var binding: FragmentDashboardBinding

    override fun isNavigationHidden(): Boolean = navigationHidden

    override fun setNavigationHidden(hidden: Boolean) {
        navigationHidden = hidden
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.leftColumn
        appDataStore.observeAccountBalances(viewLifecycleOwner) { data ->
            list.removeAllViews()
            when (data) {
                is NetworkData.Value -> data.value.accounts.orEmpty().forEach { account ->
                    list.addView(TextView(requireContext()).apply {
                        text = listOfNotNull(account.accountName, account.dispBalance?.toPlainString(), account.currency).joinToString(" ")
                    })
                }
                is NetworkData.Failure -> list.addView(TextView(requireContext()).apply {
                    text = ApiErrorTranslator.translate(data.error, requireContext(), getString(R.string.general_failed_operation))
                })
                is NetworkData.Loading -> list.addView(TextView(requireContext()).apply { setText(R.string.common_loading) })
                else -> Unit
            }
        }
    }
}
