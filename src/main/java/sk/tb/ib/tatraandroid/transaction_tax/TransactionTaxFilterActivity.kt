/*
 * Shows a filter screen for transaction-tax movements with "from" and "to" date pickers. It can
 * either hand a date filter back to the calling activity or request a tax report export. The
 * caller passes an IntentData, which seeds the view model with the current filter and account.
 * Dates picked in the date dialogs arrive through onDateSelected, go into the view model's
 * LiveData and flow back into the Compose content. Both the set-filter path and the export path
 * first run isDateRangeValid. Export progress and results come back through exportStatus, which
 * drives the progress indicator, the error screen and an info dialog.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.io.Serializable
import java.util.Date

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.hideProgress
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.showErrorFragmentWithTitle
import sk.tb.ib.tatraandroid.common.showInfoDialog
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.fragment.dialog.DatePickerDialogFragment
import sk.tb.ib.tatraandroid.injection.helloDataStore
import sk.tb.ib.tatraandroid.tbds.composables.TatraDateView
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.composables.secondaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.spacing16
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.account.types.TxnTaxMovementFilter
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.common.movements.TBAccountId

import strings.E

class TransactionTaxFilterActivity : BaseActivity(), DatePickerDialogFragment.DateDialogListener {

    companion object {
        /** The key of an export format in the holders of [IntentData.movements] (ExportFormatHolder's JSON form). */
        const val EXPORT_FORMAT_TYPE = "type"

        /**
         * Wraps the given IntentData as a Serializable extra on an explicit intent for this
         * activity.
         */
        fun createIntent(activity: Activity, data: IntentData): Intent {
            val intent = Intent(activity, TransactionTaxFilterActivity::class.java)
            intent.putExtra(E.a(50371), data)
            return intent
        }
    }

    /**
     * The factory lambda reads the filter and account id from the launching intent, so the view
     * model starts from the caller's current filter.
     */
    private val viewModel by ViewModelDelegate(TransactionTaxFilterViewModel::class) {singletons ->
        TransactionTaxFilterViewModel(
            readIntentData().filter,
            singletons.helloDataStore,
            singletons.api().getAccountService(),
            readIntentData().accountId
        )
    }

    override val isSecure get() = true

    /**
     * Builds a new filter holding only the two dates, returns it with RESULT_OK and closes the
     * screen. The clear-all action calls this with two nulls.
     */
    private fun returnFilter(dateFrom: Date?, dateTo: Date?) {
        val intent = Intent()
        val filter = TxnTaxMovementFilter().apply{
            this.dateFrom = dateFrom
            this.dateTo = dateTo
        }
        intent.putExtra(E.a(57369), filter)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Fails only when both dates are set and the start is strictly later than the end. For
     * example, from the 10th to the 9th shows the error titled with code 123 and returns false.
     * Equal dates, or a missing date on either side, pass.
     */
    private fun isDateRangeValid(dateFrom: Date?, dateTo: Date?): Boolean {
        if(dateFrom != null && dateTo != null && dateFrom.after(dateTo)) {
            // While the range error is shown, both date views stay enabled so that a new date can
            // be picked to correct the range.
            viewModel.loading.value = false
            showErrorFragmentWithTitle(null, string(R.string.from_date_higher_than_to_date_error), 123)
            return false
        }
        return true
    }

    @Composable
    private fun TransactionsFilterContent() {
        // These are read on each recomposition, so the button handlers below check the dates shown
        // at that moment.
        val fromDate = viewModel.dateFromLiveData.observeAsValue()
        val toDate = viewModel.dateToLiveData.observeAsValue()

        val data = viewModel.exportStatus.observeAsValue()
        // Re-runs whenever the observed export status changes. A loading status shows progress, a
        // failure hides it and shows the error, and any other status just hides it.
        LaunchedEffect(data) {
            data?.let { value ->
                when {
                    value is NetworkData.Loading -> showProgress()
                    value is NetworkData.Failure -> {
                        hideProgress()
                        showErrorFragment(value.error)
                    }
                    else -> hideProgress()
                }

                // The onValue block shows the "report on the way" info dialog with a close button
                // that does nothing more.
                value.onValue {
                    showInfoDialog(
                        title = string(R.string.mvb_transaction_tax_title),
                        message = string(R.string.tax_report_on_the_way),
                        positiveButton = string(R.string.close_button) to {})
                }
                // Once the status is no longer loading, it is reset to NetworkData.Null. This way
                // a finished result is not handled again when this effect later starts with the
                // same stored value.
                if (!value.isLoading()) {
                    viewModel.exportStatus.setValue(NetworkData.Null)
                }
            }
        }

        val showExportFormatDialog = rememberMutableState(false)
        val loading by viewModel.loading.collectAsState()

        // Offered formats come from the "type" entry of each movement holder. Holders without that
        // entry are skipped. The entry's text must exactly match an ExportFormat constant name, or
        // valueOf throws IllegalArgumentException.
        FormatPickerDialog(showDialog = showExportFormatDialog, formats = readIntentData().movements.mapNotNull { holder -> holder[EXPORT_FORMAT_TYPE]?.let { ExportFormat.valueOf(it.toString()) } }) { format ->
            viewModel.exportTaxMovements(format)
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolBar(
                title = stringResource(R.string.filter_tax_transactions),
                onBack = {
                    finish()
                },
                actions = listOf(ToolbarAction(
                    null,
                    stringResource(R.string.transactions_filter_clear_all_filters_button),
                    readIntentData().filter.isDateRangeSet()
                ) {
                    // Clearing all filters skips the range check, since two null dates always pass
                    // it.
                    returnFilter(null, null)
                })
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TatraTheme.colors.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // 312 and 313 are the request codes of the from and to date pickers
                TatraDateView(
                    fromDate,
                    viewModel.earliestDate,
                    viewModel.today,
                    312,
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.date_from),
                    disabled = loading
                )
                // Both pickers share the same earliest and latest bounds. The from/to order
                // between them is only checked by isDateRangeValid when a button is pressed.
                TatraDateView(
                    toDate,
                    viewModel.earliestDate,
                    viewModel.today,
                    313,
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.date_to),
                    disabled = loading
                )
            }
            // The weighted spacer takes up the remaining height, pushing the button row to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = spacing16,
                verticalAlignment = Alignment.Top
            ){
                // Export is enabled only when the caller passed at least one movement holder.
                // Otherwise the format list would be empty.
                secondaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.mvb_transaction_tax_export_report),
                    enabled = readIntentData().movements.isNotEmpty()) {
                    // The analytics event is sent on every press, even when the range check then
                    // fails.
                    analytics.trackEvent(E.a(69746))
                    if (isDateRangeValid(fromDate, toDate)) {
                        showExportFormatDialog.value = true
                    }
                }
                primaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.set_filter),
                    onClick = {
                        if (isDateRangeValid(fromDate, toDate)) {
                            returnFilter(fromDate, toDate)
                        }
                    }
                )

            }
        }
    }

    /**
     * On API 33 and above the typed getSerializableExtra is used. Older versions use the
     * deprecated untyped call with a safe cast. A missing extra, or one of another type, ends in a
     * NullPointerException at the non-null assertion.
     */
    private fun readIntentData(): IntentData {
        val key = E.a(57372)
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, IntentData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key) as? IntentData
        }
        return data!!
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A non-null saved state means the activity is being recreated, so the screen view is
        // tracked only on first creation.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(57374))
        }
        showContent {
            TransactionsFilterContent()
        }
    }

    override fun afterResume() {
    }

    /**
     * The Serializable interface lets this travel as an intent extra. Writing it only succeeds if
     * the runtime values inside the movement maps are serializable too.
     */
    data class IntentData(val accountId: TBAccountId, val filter: TxnTaxMovementFilter, val movements: List<MutableMap<String, Any?>>): Serializable

    /**
     * Picking a date sets loading to false, which re-enables both date views. postValue delivers
     * the date to observers asynchronously on the main thread. Tags other than 312 and 313 are
     * ignored.
     */
    override fun onDateSelected(date: Date, tag: Int) {
        viewModel.loading.value = false
        when (tag) {
            312 -> viewModel.dateFromLiveData.postValue(date)
            313 -> viewModel.dateToLiveData.postValue(date)
        }
    }
}
