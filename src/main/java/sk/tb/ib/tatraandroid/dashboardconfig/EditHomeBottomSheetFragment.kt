/*
 * Shows a bottom sheet with a header and two tappable rows: one opens EditDashboardActivity and
 * the other opens EditHomeTabActivity. renderContent lays out the sheet, and SettingsRow builds
 * each row as an icon, a title and subtitle, and a trailing arrow. A tap dismisses the sheet first
 * and then runs the row's action. The dashboardItems given to the constructor are passed unchanged
 * to the dashboard editor.
 */
package sk.tb.ib.tatraandroid.dashboardconfig

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.ComposableBottomSheetFragment
import sk.tb.ib.tatraandroid.model.DashboardItemsWrapper
import sk.tb.ib.tatraandroid.tbds.common.BottomSheetDivider
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold
import strings.NativeReporter

/**
 * With no argument, the dashboard editor receives a wrapper around an empty list.
 */
class EditHomeBottomSheetFragment(private val dashboardItems: DashboardItemsWrapper = DashboardItemsWrapper(emptyList())) : ComposableBottomSheetFragment() {

    @Composable
    override fun renderContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                .primaryBackground(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The handle divider sits above the title, and a full-width Divider separates the
            // title from the rows.
            BottomSheetDivider()
            Text(
                text = stringResource(id = R.string.edit_home),
                style = headlineSmallBold,
                modifier = Modifier.padding(vertical = 16.dp)
            )
            Divider()

            SettingsRow(
                R.string.edit_home_title,
                R.string.edit_home_subtitle,
                R.mipmap.ic_drag
            ) {
                // This uses the items captured when the fragment was constructed, and
                // requireActivity() throws if the fragment is not attached at that moment.
                EditDashboardActivity.start(requireActivity(), dashboardItems)
            }

            // The 16dp start indent lines the divider up with the icon padding of the rows above
            // and below.
            Divider(startIndent = 16.dp)

            SettingsRow(
                R.string.edit_home_tab_title,
                R.string.edit_home_tab_subtitle,
                R.drawable.ic_outline_touch_app_24
            ) {
                // This editor needs only a Context and receives no dashboard data.
                EditHomeTabActivity.start(requireContext())
            }
        }
    }

    /**
     * Each row takes string and drawable resource IDs, and onClick is called only after the sheet
     * has been dismissed.
     */
    @Composable
    fun SettingsRow(
        title: Int,
        subTitle: Int,
        iconResId: Int,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Dismissing before onClick means the sheet is already closing when the next
                    // screen opens.
                    dismiss()
                    onClick()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(20.dp),
                painter = painterResource(iconResId),
                contentDescription = NativeReporter.a(43305)
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = title),
                    style = headlineSmallBold
                )
                Text(
                    text = stringResource(id = subTitle),
                    style = bodyMediumMuted,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            Image(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(15.dp),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = NativeReporter.a(43306)
            )
        }
    }
}
