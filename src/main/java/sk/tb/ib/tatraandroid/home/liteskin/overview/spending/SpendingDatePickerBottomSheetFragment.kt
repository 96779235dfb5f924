/*
 * Shows a bottom sheet where the user picks the spending report's time span, either a single month
 * from a spinner of known periods or a custom from/to range from two date pickers. Clicks and
 * dialog callbacks are forwarded to a SpendingDatePickerViewModel, built on first use from the
 * constructor arguments and the host activity's store and services. The fragment observes the view
 * model's LiveData to refresh labels, date bounds and field values. It dismisses itself once a
 * send succeeds and shows an error in the sheet on failure. Analytics events are recorded for
 * screen display, tab changes and each button press.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

import java.io.Serializable
import java.util.Calendar
import java.util.Date

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.errorMessage
import sk.tb.ib.tatraandroid.common.showErrorInBottomSheet
import sk.tb.ib.tatraandroid.databinding.BottomSheetDatePickerBinding
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.fragment.dialog.DatePickerDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.customday.SpendingCustomDayActivity
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.activityRequired
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod
import sk.tb.mobapp.types.forms.controls.DateFieldStyle

import strings.E
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor; a
 * fragment built that way gets an empty period list and a Period span from now to now.
 */
class SpendingDatePickerBottomSheetFragment(private val analyticsService: TBAnalyticsService = TBAnalyticsService(), spendingPeriods: List<SpendingPeriod> = emptyList(), selectedSpan: TimeSpan = TimeSpan.Period(Date(), Date())) :
    BottomSheetFragment<BottomSheetDatePickerBinding>({ _, _ -> }), DatePickerDialogFragment.DateDialogListener,
    SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable> {
    // Lazy, because the activity is only reachable once the fragment is attached; the cast fails
    // if the host is not a BaseActivity.
    private val baseActivity by lazy { activityRequired as BaseActivity }
    // Created on first access, which happens in view setup or callbacks, so the activity's store
    // and singletons are available by then.
    private val viewModel by lazy {
        SpendingDatePickerViewModel(
            selectedSpan,
            spendingPeriods,
            baseActivity.store,
            baseActivity.singletons.fetchHelloDataStore(),
            baseActivity.singletons.api().getSpendingReport2Service()
        )
    }
    // A Month span opens on tab 0 (month picker); any other span opens on tab 1 (from/to range).
    private val defaultTabIndex = if (selectedSpan is TimeSpan.Month) 0 else 1

    private fun showPeriodSpinner() {
        // Builds one spinner entry per known period, labelled with the month and year of the
        // computed end date.
        val spinnerItems =
            viewModel.spendingPeriods.map { period ->
                val periodEnd = Calendar.getInstance()
                    .apply {
                        // day 0 rolls back to the last day of the preceding month
                        set(period.year.toInt(), period.month.toInt(), 0)
                    }
                SpinnerPeriod(
                    period,
                    FormattingUtils.formatMonthAndYear(periodEnd.time)
                )
            }
                .toTypedArray()

        SpinnerDialogFragment.showDialog(
            parentFragmentManager,
            this,
            SPINNER_REQUEST_CODE,
            string(R.string.insurance_month_name),
            0,
            arrayListOf(*spinnerItems),
            true,
            SpinnerDialogFragment.ItemType.NORMAL
        )
    }

    // Called by the spinner dialog; the request code filters out other spinners, and the cast
    // throws if a value other than a SpinnerPeriod arrives.
    override fun onSpinnerItemSelected(requestCode: Int, position: Int, value: Serializable) {
        if (requestCode == SPINNER_REQUEST_CODE) {
            val period = (value as SpinnerPeriod).period
            viewModel.updateCalendar(
                period.periodId,
                month = period.month.toInt(),
                year = period.year.toInt()
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetDatePickerBinding.inflate(inflater, container, false)

    // Request codes tell the two date pickers apart; an unknown code is ignored.
    override fun onDateSelected(date: Date, requestCode: Int) {
        when (requestCode) {
            DATE_FROM_REQUEST_CODE -> viewModel.setFromDate(date)
            DATE_TO_REQUEST_CODE -> viewModel.setToDate(date)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null state means a fresh creation, so the screen is tracked once and not again after a
        // configuration change restores it.
        if (savedInstanceState == null) {
            analyticsService.trackScreen(E.a(70750))
        }
        expandSheet()
        with(binding) {
            // Ensures this listener is the only one, so visibility and event tracking run once per
            // tab change.
            tabs.clearOnTabSelectedListeners()
            tabs.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tab 0 shows only the month layout and tab 1 only the range layout; any
                        // other position hides both.
                        monthBinding.root.visibleIf(tab.position == 0)
                        periodBinding.root.visibleIf(tab.position == 1)

                        analyticsService.trackEvent(
                            when (tab.position) {
                                0 -> E.a(3114)
                                1 -> E.a(3113)
                                else -> E.a(3112)
                            }
                        )
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                }
            )
            // onTabSelected fires only on an actual change, so the default tab is selected only
            // when it differs from the current one.
            if (tabs.selectedTabPosition != defaultTabIndex) {
                tabs.selectTab(tabs.getTabAt(defaultTabIndex))
            }
            // Both pickers start bounded by the view model's overall limits; the periodRange
            // observer later tightens the range pickers.
            with(monthBinding) {
                dateView.setMinDate(viewModel.minDate)
                dateView.setMaxDate(viewModel.maxDate)
            }
            with(periodBinding) {
                dateFrom.setMinDate(viewModel.minDate)
                dateTo.setMaxDate(viewModel.maxDate)
                dateFrom.setMaxDate(viewModel.maxDate)
                dateTo.setMinDate(viewModel.minDate)
            }
            monthBinding.dateView.setStyle(DateFieldStyle.MONTH_AND_YEAR)
            with(monthBinding) {
                // Opens the custom day screen with the current periods and span, then closes this
                // sheet.
                amountView.setOnClickListener {
                    SpendingCustomDayActivity.start(
                        baseActivity,
                        viewModel.spendingPeriods,
                        viewModel.timeSpan
                    )
                    analyticsService.trackEvent(E.a(58392))
                    dismiss()
                }
                dateView.setOnClickListener { showPeriodSpinner() }
            }
            with(periodBinding) {
                dateFrom.setOnClickListener {
                    periodBinding.dateFrom.showDatePicker(
                        this@SpendingDatePickerBottomSheetFragment,
                        DATE_FROM_REQUEST_CODE
                    )
                }
                dateTo.setOnClickListener {
                    periodBinding.dateTo.showDatePicker(
                        this@SpendingDatePickerBottomSheetFragment,
                        DATE_TO_REQUEST_CODE
                    )
                }
            }
            // Sends the chosen month; the result comes back through periodState, which closes the
            // sheet or shows the error.
            monthBinding.button.setOnClickListener {
                analyticsService.trackEventWithParams(
                    E.a(58213),
                    TBAnalyticsService.paramOf(E.a(58214), viewModel.month.periodId.toString())
                )
                viewModel.sendMonth(viewModel.month)
            }
            // Logs both range ends in analytics format before sending the range through the same
            // periodState flow.
            periodBinding.showButton.setOnClickListener {
                analyticsService.trackEventWithParams(
                    E.a(58133),
                    TBAnalyticsService.paramsOf(
                        E.a(58134) to FormattingUtils.formatDateForAnalytics(viewModel.period.dateFrom),
                        E.a(58135) to FormattingUtils.formatDateForAnalytics(viewModel.period.dateTo)
                    )
                )
                viewModel.sendPeriod(viewModel.period)
            }
            // Loading shows the container; Value closes the sheet, Failure shows the error
            // message, and any other state only hides the container.
            viewModel.periodState.observeChanges(this@SpendingDatePickerBottomSheetFragment) { data ->
                container.visibleIf(data is NetworkData.Loading)
                if (data is NetworkData.Value) {
                    dismiss()
                } else if (data is NetworkData.Failure) {
                    showErrorInBottomSheet(data.error, data.error.errorMessage(activityRequired))
                }
            }
            viewModel.startDate.observeChanges(this@SpendingDatePickerBottomSheetFragment) { date ->
                monthBinding.dateView.setValue(date)
            }
            // Caps the from picker at the chosen end and floors the to picker at the chosen start,
            // so the user cannot pick a start after the end.
            viewModel.periodRange.observeChanges(this@SpendingDatePickerBottomSheetFragment) { (from, to) ->
                with(periodBinding) {
                    dateFrom.setValue(from)
                    dateTo.setValue(to)
                    dateFrom.setMaxDate(to)
                    dateTo.setMinDate(from)
                }
            }
            // Period id 1 takes its end label from customPeriodEnd, or from a fixed text when that
            // is null; other periods format their own end date.
            viewModel.monthLiveData.observeChanges(this@SpendingDatePickerBottomSheetFragment) { month ->
                monthBinding.label.text =
                    this@SpendingDatePickerBottomSheetFragment.string(
                        R.string.calendar_month,
                        FormattingUtils.formatDate(month.dateFrom),
                        if (month.periodId == 1L) {
                            viewModel.customPeriodEnd ?: E.a(42881)
                        } else {
                            FormattingUtils.formatDate(month.dateTo)
                        }
                    )
            }
        }
    }

    companion object {
        /**
         * The three codes must stay distinct, because the dialog callbacks pick the update by
         * request code alone.
         */
        private const val DATE_FROM_REQUEST_CODE = 101
        private const val DATE_TO_REQUEST_CODE = 102
        private const val SPINNER_REQUEST_CODE = 103
    }
}
