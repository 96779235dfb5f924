/*
 * Lets the user pick the day of the month on which their own spending period starts, and saves it
 * through SpendingDatePickerViewModel. The screen opens with the selected TimeSpan and the
 * calendar periods taken from the launching Intent. Picking a day in a spinner dialog calls
 * onSpinnerItemSelected, which works out the period's start month and updates the view model. Save
 * sends the view model's month. Changes to periodState then drive the loading and error view and
 * the save button, and success closes the screen.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.customday

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import java.io.Serializable
import java.util.Calendar
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkData
import sk.tb.ib.tatraandroid.common.calendarOf
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivitySpendingCustomDayBinding
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingDatePickerViewModel
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore

class SpendingCustomDayActivity : BaseActivity(), SpinnerDialogFragment.SpinnerDialogItemSelectListener<String> {

    /**
     * The factory reads selectedPeriod and calendarPeriods, so the Intent extras must already be
     * present when viewModel is first used.
     */
    private val viewModel by ViewModelDelegate(SpendingDatePickerViewModel::class) { singletons ->
        SpendingDatePickerViewModel(
                selectedPeriod,
                calendarPeriods,
                singletons.appDataStore(),
                helloStore,
                singletons.api().getSpendingReport2Service()
        )
    }

    lateinit var viewBinding: ActivitySpendingCustomDayBinding

    /**
     * The cast throws if the extra is missing or holds another type.
     */
    private val selectedPeriod: TimeSpan by lazy { intent.getSerializableExtra(strings.E.a(28164)) as TimeSpan }

    /**
     * The extra is the private SpendingPeriods wrapper, so only the list inside it is kept.
     */
    private val calendarPeriods by lazy { (intent.getSerializableExtra(strings.E.a(5094)) as SpendingPeriods).periods }

    private val helloStore by lazy { singletons.fetchHelloDataStore() }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // On recreation savedInstanceState is non-null, so the screen view is tracked only once
        // per launch.
        if (savedInstanceState == null) {
            analytics.trackScreen(strings.E.a(15632))
        }

        setupToolbar(2131955835)


        // Tapping the field and tapping its icon both open the same day picker.
        viewBinding.amountInput.setClickAction { showDayPicker() }
        viewBinding.amountInput.setIconListener { showDayPicker() }

        viewBinding.saveButton.setOnClickListener {
            analytics.trackEvent(strings.E.a(52366),
                    TBAnalyticsService.createParam(strings.E.a(52367), viewModel.month.ownPeriodDay.toString())
            )

            // The result comes back through periodState, which either closes the screen or shows
            // the error.
            viewModel.sendMonth(viewModel.month)
        }

        viewModel.periodState.observeData(this) {
            // The retry action resends the same month as the save button.
            viewBinding.loadingErrorBinding.bindNetworkData(it) {
                viewModel.sendMonth(viewModel.month)
            }

            // Save stays disabled while a request is running, so a second send can't start.
            viewBinding.saveButton.isEnabled = !it.isLoading

            when (it) {
                is NetworkData.Value -> {
                    finish()
                }
                is NetworkData.Failure -> {
                    showErrorFragment(it.error)
                }
                else -> {}
            }
        }

        viewModel.dayLiveData.observeData(this) {
            viewBinding.amountInput.inputText = string(R.string.spending_day_x, it)
        }
    }

    override fun afterResume() {}

    override fun getBinding(): ViewBinding {
        viewBinding = ActivitySpendingCustomDayBinding.inflate(layoutInflater)
        return viewBinding
    }

    private fun showDayPicker() {
        // Calendar set to the first day of the selected month
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.DATE, 1)
        startDate.set(Calendar.MONTH, viewModel.month.month - 1)
        startDate.set(Calendar.YEAR, viewModel.month.year)

        // A null maxDay falls back to 31 choices; for example, a maxDay of 28 gives days 1 to 28.
        val daysInMonth = 1.rangeTo(viewModel.month.maxDay ?: 31)
        // The label must start with the day number, because onSpinnerItemSelected parses it back
        // out of the chosen text.
        val items = daysInMonth.map { "$it${strings.E.a(15629)}${string(R.string.spending_day)}" }

        // Request code 104 must match the branch in onSpinnerItemSelected.
        SpinnerDialogFragment.show(this, 104, 2131956066, 0, arrayListOf(*items.toTypedArray()), true, SpinnerDialogFragment.ItemType.NORMAL)
    }

    override fun onSpinnerItemSelected(requestCode: Int, which: Int, item: String) {
        when (requestCode) {
            104 -> {
                // toInt throws unless the text before the first '.' is only the day number.
                val day = item.substringBefore('.').toInt()
                // Only the first calendar period is used; an empty list leads to the fallback
                // update.
                val period = calendarPeriods.getOrNull(0)
                val calendarDate = helloStore.getCurrentDate()?.let { calendarOf(it) }

                // The change event is posted before the view model is updated, whichever branch
                // follows.
                singletons.eventBus.post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.DAY_CHANGED))


                if (period != null && calendarDate != null) {

                    // If the chosen day hasn't arrived yet this month, the period began last
                    // month. For example, on 10 March picking 15 gives February, while picking 5
                    // keeps March.
                    if (calendarDate.get(Calendar.DAY_OF_MONTH) < day) {
                        calendarDate.add(Calendar.MONTH, -1)
                    }

                    // Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12.
                    viewModel.updateCalendar(period.periodId, day, calendarDate.get(Calendar.MONTH) + 1, calendarDate.get(Calendar.YEAR))
                } else {
                    viewModel.updateCalendar(ownPeriodDay = day)
                }
            }
        }
    }

    companion object {
        fun start(mainActivity: BaseActivity, calendarPeriods: List<SpendingPeriod>, period: TimeSpan) {
            val animation = defaultAnimation
            mainActivity.startActivity(Intent(mainActivity, SpendingCustomDayActivity::class.java).apply {
                // The list is wrapped in a Serializable data class so it can travel as a single
                // Intent extra.
                putExtra(strings.E.a(30399), SpendingPeriods(calendarPeriods))
                putExtra(strings.E.a(30400), period)

                putAnimationExtra(animation)
            })
        }

        private data class SpendingPeriods(val periods: List<SpendingPeriod>) : Serializable
    }
}
