/*
 * Holds one reusable composable lambda for the toolbar that draws the account-change image. The
 * account-change string resource serves as its content description, and the image is tinted with
 * the theme's icon tint colour.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

object ComposableSingletonsToolBar {
    val toolBarLambda: @Composable () -> Unit = {
        Icon(
            ImageBitmap.imageResource(R.drawable.acc_change),
            stringResource(R.string.acc_account_change),
            tint = TatraTheme.colors.iconTint
        )
    }
}
