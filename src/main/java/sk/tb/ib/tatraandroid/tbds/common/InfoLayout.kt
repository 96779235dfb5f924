package sk.tb.ib.tatraandroid.tbds.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyLargeMuted
import sk.tb.ib.tatraandroid.tbds.theme.displayMediumBold
import strings.E

/**
 * Full-screen info page: app bar, then a centred scrollable image, heading and description, with
 * the action button below them.
 */
@Composable
fun InfoLayout(
	title: String,
	heading: String,
	description: String,
	@DrawableRes imageRes: Int,
	buttonText: String,
	onBack: () -> Unit,
	onButtonClick: () -> Unit
) {
	Column {
		AppBar(title = title, onBackClick = onBack)
		Column(
			modifier = baseModifier()
				.stateBackground(colorResource(id = R.color.tb_denim_light), Color.Black)
		) {
			// Scrollable content takes the remaining height above the button
			Column(
				modifier = baseModifier()
					.fillMaxWidth()
					.verticalScroll(rememberScrollState())
					.weight(1f),
				horizontalAlignment = Alignment.CenterHorizontally,
				verticalArrangement = Arrangement.Center
			) {
				// The content description comes from the string table, not from the caller.
				Image(
					painter = painterResource(imageRes),
					contentDescription = E.a(2344)
				)
				// Vertical padding of 24dp spaces the heading from both the image and the
				// description.
				Text(
					text = heading,
					style = displayMediumBold,
					modifier = baseModifier()
						.padding(horizontal = 16.dp, vertical = 24.dp),
					textAlign = TextAlign.Center
				)
				Text(
					text = description,
					style = bodyLargeMuted,
					modifier = baseModifier()
						.padding(horizontal = 16.dp),
					textAlign = TextAlign.Center
				)
			}
			// The button sits outside the scrolling column, so it stays on screen however long the
			// description grows.
			primaryButton(
				text = buttonText,
				onClick = onButtonClick
			)
		}
	}
}
