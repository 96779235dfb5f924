/*
 * Shows a bottom sheet where the user picks a payment day of the month from 1 to 31, and reports
 * that day to the caller. The chosen day lives in the caller-supplied selectedDay LiveData, which
 * renderContent observes, so any change redraws the sheet. Tapping the day row opens a
 * SpinnerDialogFragment with this fragment as its listener. onSpinnerItemSelected writes the
 * picked day back into the LiveData. The confirm button closes the sheet through dismissWith and
 * passes the current day to onDaySelected.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData

import sk.tb.ib.tatraandroid.common.asItemArray
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.ComposableBottomSheetFragment
import sk.tb.ib.tatraandroid.tbds.common.BottomSheetDivider
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.common.stringResourceAnnotated
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.mobapp.common.extensions.string

import strings.E

/**
 * The caller owns selectedDay and can read updates from it. The default LiveData starts with a
 * null value, which the UI treats as day 1.
 */
class Safe2SpendDayPickerFragment(
    private val selectedDay: MutableLiveData<Int> = MutableLiveData(),
    private val onDaySelected: (Int) -> Unit = {}
) : ComposableBottomSheetFragment(), SpinnerDialogFragment.SpinnerDialogItemSelectListener<String> {

    // Identifies results coming from the day spinner dialog
    private val requestCode = 666
    // The spinner position maps straight to this list: position 0 is day 1 and position 30 is day
    // 31. The same list also builds the spinner labels, so labels and positions stay aligned.
    private val days = (1..31).toList()

    @Composable
    override fun renderContent() {
        // Observing as state makes the composition run again when onSpinnerItemSelected sets a new
        // value.
        val day by selectedDay.observeAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                .primaryBackground(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetDivider()
            Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(strings.core.R.string.dropdown_label_payment_date),
                style = headlineSmallBold
            )
            Image(
                painter = painterResource(id = R.drawable.img_safe2spend),
                contentDescription = E.a(42978),
            )
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResourceAnnotated(id = strings.safe2spend.R.string.s2_no_income_subtitle),
                style = labelMediumMuted,
                textAlign = TextAlign.Center,
            )
            // A null day falls back to 1, both here and in the button callback, so a sheet the
            // user never changes shows day 1 and reports day 1.
            pickDayItem(modifier = Modifier.padding(16.dp), day = day ?: 1)
            primaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 20.dp),
                text = stringResource(id = strings.safe2spend.R.string.s2_pick_different_day),
                onClick = { dismissWith { onDaySelected.invoke(day ?: 1) } },
            )
        }
    }

    @Composable
    fun pickDayItem(modifier: Modifier = Modifier, day: Int) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { showDaySpinner() }
                .background(color = colorResource(id = R.color.accent08), RoundedCornerShape(4.dp))
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(strings.core.R.string.safe2spend_display_payment_date),
                style = bodyMediumMuted
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The day is passed as a format argument to the string resource, so the localized
                // text decides where the number appears.
                Text(text = stringResource(strings.safe2spend.R.string.s2_payment_day, day), style = bodyLarge)
                Icon(
                    modifier = Modifier.padding(start = 20.dp),
                    painter = painterResource(id = R.drawable.ic_tbds_chevron_down),
                    contentDescription = E.a(42980),
                    tint = resolveColor(palette = strongBluePalette)
                )
            }
        }
    }

    private fun showDaySpinner() {
        // Each label joins the day number, a fixed separator and a localized suffix. The labels
        // are rebuilt each time the spinner opens and keep the same order as days.
        val daysAsText = days.map { "${it}${E.a(42976)}${string(strings.core.R.string.safe2spend_day_of_month)}" }
        // This fragment is passed as the listener together with requestCode, so the user's choice
        // comes back through onSpinnerItemSelected.
        SpinnerDialogFragment.showDialog(
            parentFragmentManager,
            this,
            requestCode,
            string(strings.safe2spend.R.string.s2_payment_day_flippie),
            0,
            daysAsText.asItemArray(),
            true,
            SpinnerDialogFragment.ItemType.NORMAL
        )
    }

    override fun onSpinnerItemSelected(request: Int, pos: Int, item: String) {
        // Results tagged with another request code are ignored. pos is read as an index into days,
        // so it is expected to lie within 0..30, the range of labels given to the dialog.
        if (request == requestCode) {
            selectedDay.value = days[pos]
        }
    }
}
