/*
 * Lets the user pick a bank from a searchable list for a country code passed in the launching
 * intent, and returns the chosen Payment2Bank to the caller. PaymentSelectBankViewModel is built
 * with that country code and supplies the filtered banks and the filter text. Tapping a row sends
 * the bank back with RESULT_OK and closes the screen, and createLauncher registers the callback
 * that reads the bank and hands it to an action. One analytics screen event is sent per fresh
 * creation.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.observeNetworkData
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.SearchView
import sk.tb.ib.tatraandroid.tbds.composables.SimpleLazyColumn
import sk.tb.mobapp.payment2.types.Payment2Bank
import strings.E

/**
 * Vyber SWIFT banky.
 */
class SwiftSelectBankActivity : BaseActivity() {

    override val isSecure: Boolean = true

    /**
     * The factory reads countryCode, so creating the view model is what first forces that lazy
     * value from the intent.
     */
    private val viewModelDelegate = ViewModelDelegate(PaymentSelectBankViewModel::class) { singletons ->
        PaymentSelectBankViewModel(singletons.appDataStore, countryCode)
    }

    private val viewModel: PaymentSelectBankViewModel by viewModelDelegate

    /**
     * Read as a Serializable extra; the !! makes a launch without this extra fail with a
     * NullPointerException on first use, which happens when the view model is created.
     */
    private val countryCode: String by lazy {
        val key = E.a(68620)
        // API 33+ offers the type-safe overload
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, String::class.java)
        } else {
            intent.getSerializableExtra(key) as? String
        }
        value!!
    }

    private val startedFrom: SwiftBankStartedFrom by lazy {
        // An absent extra falls back to a fixed name, while a string that matches no
        // SwiftBankStartedFrom constant makes valueOf throw IllegalArgumentException.
        SwiftBankStartedFrom.valueOf(intent.getStringExtra(E.a(18299)) ?: E.a(18300))
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Track the screen only on first creation, not after recreation
        if (savedInstanceState == null) {
            // BENEF_EDIT and PAYMENT send different screen events, and only the first adds default
            // parameters; any other start point sends none.
            when (startedFrom) {
                SwiftBankStartedFrom.BENEF_EDIT -> analytics.trackScreenWithParams(E.a(11663), TBAnalyticsService.defaultParams())
                SwiftBankStartedFrom.PAYMENT -> analytics.trackScreen(E.a(11662))
                else -> {}
            }
        }
        showContent { Content() }
    }

    @Composable
    private fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBar(
                title = stringResource(R.string.payment_2_swift_select_bank_toolbar_title),
                onBackClick = { finish() }
            )
            val filter by viewModel.filterQuery.observeAsState()
            // The content lambda receives the filtered bank list, onRetry asks the view model to
            // load the banks again, and each edit in the search field updates the filter query.
            NetworkDataLoader(
                data = viewModel.filteredBanks.observeNetworkData(),
                onRetry = { viewModel.refreshBanks() },
                showLoading = true
            ) { banks ->
                SearchView(text = filter ?: E.a(66785), onValueChange = { viewModel.setFilterQuery(it) })
                // In the click lambda the receiver is the tapped bank, which goes back to the
                // caller as a Serializable extra before the screen closes with RESULT_OK.
                SimpleLazyColumn(
                    list = banks as List<Payment2Bank?>,
                    text = { this!!.bankLabel },
                    onItemClick = {
                        val selectedBank = this
                        val result = Intent().apply {
                            putExtra(E.a(50258), selectedBank)
                        }
                        setResult(RESULT_OK, result)
                        finish()
                    }
                )
            }
        }
    }

    override fun afterResume() {}

    companion object {
        /**
         * Must be called while the activity may still register for results, because
         * registerForActivityResult rejects registration once it is started. The action runs only
         * for RESULT_OK, so a cancel never calls it, and it gets null when there is no data or the
         * extra is not a Payment2Bank.
         */
        fun createLauncher(
            activity: AppCompatActivity,
            action: (selected: Payment2Bank?) -> Unit
        ) = ActivityResultStarter(
            activity,
            SwiftSelectBankActivity::class.java,
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val debtor = result.data?.let { data ->
                        val key = E.a(21865)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra(key, Payment2Bank::class.java)
                        } else {
                            data.getSerializableExtra(key) as? Payment2Bank
                        }
                    }
                    action(debtor)
                }
            }
        )
    }
}

/**
 * The bank name and SWIFT code joined with fixed text between and after them, used as the row
 * label.
 */
val Payment2Bank.bankLabel: String
    get() = "$name${E.a(19685)}$swift${E.a(19686)}"
