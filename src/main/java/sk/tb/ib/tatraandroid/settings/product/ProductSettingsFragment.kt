package sk.tb.ib.tatraandroid.settings.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.errorRetryDialog
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.mobapp.settings.types.UserSettings

/**
 * The client's product settings, as the user settings hold them: the carbon footprint, whether
 * inactive credit cards are shown, and the preferred balance and account. sk.tb.mobapp's
 * SettingsService has no call that updates them (UpdateUserProductSettingsRequest is sent by
 * none), so the screen shows them.
 */
class ProductSettingsFragment : ProjectBaseFragment() {

    private lateinit var lines: LinearLayout

    override fun getTitleText(): String = getString(R.string.product_settings_title)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        lines = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        return lines
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appDataStore.userSettings().asNetworkData().observe(viewLifecycleOwner) {
            when (it) {
                is NetworkData.Value -> showSettings(it.value)
                is NetworkData.Failure -> errorRetryDialog(it.error, { baseActivity.finish() }) {
                    appDataStore.reloadUserSettings()
                }
                else -> {}
            }
        }
    }

    private fun showSettings(settings: UserSettings) {
        fun yesNo(value: Boolean) = getString(if (value) R.string.yes else R.string.no)
        lines.removeAllViews()
        listOf(
            getString(R.string.product_settings_co2_footprint, yesNo(settings.isCo2Footprint)),
            getString(R.string.product_settings_inactive_credit_cards, yesNo(settings.isShowingInactiveCreditCards)),
            getString(R.string.product_settings_preferred_balance, settings.preferredAccountBalanceType?.name.orEmpty()),
            getString(R.string.product_settings_preferred_account, settings.preferredAccount?.value.orEmpty()),
        ).forEach { line -> lines.addView(TextView(requireContext()).apply { text = line }) }
    }

    companion object {
        fun newInstance() = ProductSettingsFragment()
    }
}
