package sk.tb.ib.tatraandroid.genericforms.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import strings.NativeReporter

// Row content: icon, spacing and label
internal val lineChartButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        bitmap = ImageBitmap.imageResource(2131231629),
        contentDescription = NativeReporter.a(13870),
        modifier = Modifier.width(20.dp).height(20.dp),
        tint = TatraTheme.colors.iconTint,
    )

    Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))

    Text(
        text = stringResource(id = 2131953563),
        style = TatraTheme.typography.label,
    )
}
