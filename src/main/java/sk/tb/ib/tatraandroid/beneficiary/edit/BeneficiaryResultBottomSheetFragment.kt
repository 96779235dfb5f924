/*
 * Shows a bottom sheet that reports success with a one-shot animation, a title, a message and a
 * close button. The user can leave only through that button. Pressing it tracks an analytics
 * event, runs the caller's onDismiss and then closes the sheet. A screen view is tracked once,
 * when the fragment is first created.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.ComposableBottomSheetFragment
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.BottomSheetDivider
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.LottieAnimationWrapper
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.mobapp.common.extensions.baseActivityRequired
import strings.E

/**
 * The title, message and callback live only in constructor fields, not in fragment arguments. If
 * the system recreates the fragment through its no-argument constructor, they fall back to an
 * empty title and message and a no-op callback.
 */
class BeneficiaryResultBottomSheetFragment(
    private val title: String = "",
    private val message: String = "",
    private val onDismiss: () -> Unit = {},
) : ComposableBottomSheetFragment() {

    @Composable
    override fun renderContent() {
        // Only the top corners are rounded, at 15dp. The bottom corners stay square so the sheet
        // sits flush with the screen edge.
        Column(
            modifier = defaultModifier().fillMaxWidth()
                .clip(RoundedCornerShape(15.dp, 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .primaryBackground(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            BottomSheetDivider()

            Column(
                modifier = defaultModifier().fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // With iterations set to 1, the success animation plays once and stops rather than
                // looping.
                LottieAnimationWrapper(
                    modifier = defaultModifier().padding(top = 16.dp, bottom = 8.dp).size(72.dp),
                    resId = R.raw.animation_success,
                    iterations = 1,
                )

                Text(
                    text = title,
                    modifier = defaultModifier().padding(16.dp),
                    style = headlineMediumBold,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringToAnnotatedString(message),
                    modifier = defaultModifier().padding(16.dp, 8.dp, 16.dp, 16.dp),
                    style = bodyMediumMuted,
                    textAlign = TextAlign.Center,
                )
            }

            val closeButtonText = stringResource(R.string.common_close)
            // The event is tracked first, then onDismiss runs while the sheet is still attached,
            // and dismiss comes last.
            primaryButton(
                text = closeButtonText,
                onClick = {
                    this@BeneficiaryResultBottomSheetFragment.baseActivityRequired.analytics.trackEvent(E.a(47625))
                    onDismiss()
                    dismiss()
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and taps outside the sheet do not dismiss it, so the close button is the
        // only exit.
        setCancelable(false)

        // savedInstanceState is null only on the first creation, so a configuration change does
        // not log the screen view again.
        if (savedInstanceState == null) {
            baseActivityRequired.analytics.trackScreen(E.a(68178), TBAnalyticsService.defaultParameters())
        }
    }
}
