/*
 * Draws a 20 dp clickable icon whose click runs InitViewSwiftClickLambda. Tapping it clears focus
 * and starts the swiftStarter flow with the current input.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon

internal class InitViewSwiftIconContent(
    private val focusManager: FocusManager,
    private val activity: BeneficiaryCreateEditActivity,
    private val input: SwiftBenefInput,
) {
    @Composable
    fun Content() {
        val icon = 2131231331
        // A new click handler is created on each composition, capturing focusManager, activity and
        // input.
        val modifier = baseModifier().size(20.dp).clickable(
            onClick = InitViewSwiftClickLambda(focusManager, activity, input),
        )
        // The resource string is read during composition and becomes the icon's accessibility
        // description.
        val desc = stringResource(2131952027)
        TbdsIcon(icon, modifier = modifier, contentDescription = desc)
    }
}
