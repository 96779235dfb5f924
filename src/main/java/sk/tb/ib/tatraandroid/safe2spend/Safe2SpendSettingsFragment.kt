/*
 * Shows a bottom sheet with a title and two tappable rows, each running an action supplied by the
 * caller. renderContent lays out a column with rounded top corners, and settingsRow builds each
 * row. A tap first dismisses the sheet and then runs that row's action. Both actions default to
 * empty lambdas, so a sheet built without arguments only closes when a row is tapped.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import sk.tb.ib.tatraandroid.tbds.common.BottomSheetDivider
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmall
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold

import strings.NativeReporter

class Safe2SpendSettingsFragment(
    private val firstAction: () -> Unit = {},
    private val secondAction: () -> Unit = {}
) : ComposableBottomSheetFragment() {

    @Composable
    override fun renderContent() {
        // Only the top corners are rounded, by 15dp. The clip comes before primaryBackground in
        // the modifier chain, so the background is drawn inside the rounded shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                .primaryBackground(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetDivider()
            Text(
                text = stringResource(id = R.string.safe_to_spend_settings_text),
                modifier = Modifier.padding(vertical = 16.dp),
                style = headlineSmallBold
            )
            Divider()
            // firstAction pairs with the first title and the hamburger icon. secondAction pairs
            // with the second title and the settings icon.
            settingsRow(R.string.safe_to_spend_settings_first_button_title, R.drawable.ic_hamburger_start, firstAction)
            // The 16dp start indent matches the icon's horizontal padding, so this divider lines
            // up with the row content.
            Divider(startIndent = 16.dp)
            settingsRow(R.string.safe_to_spend_settings_second_button_title, R.drawable.ic_settings, secondAction)
        }
    }

    @Composable
    fun settingsRow(@StringRes title: Int, @DrawableRes icon: Int, action: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // dismiss is called before action, so whatever the action opens is started
                    // after this sheet has been asked to close.
                    dismiss()
                    action()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = NativeReporter.get(22058),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(24.dp)
            )
            // The icon is only 24dp tall, so the 22dp vertical padding on the text sets the row's
            // height.
            Text(
                text = stringResource(id = title),
                modifier = Modifier.padding(vertical = 22.dp),
                style = headlineSmall
            )
        }
    }
}
