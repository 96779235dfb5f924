package sk.tb.ib.tatraandroid.cards.cvv

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.showToast
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.utils.ClipboardUtils
import sk.tb.mobapp.common.extensions.string
import strings.E

@Composable
fun InfoText(text:String){
    Row(modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(TatraTheme.colors.surface)
        .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)){
        Image(ImageBitmap.imageResource(id = R.drawable.ic_pin), stringResource(id = R.string.card_is_pin_exist))
        Text(text = text,
            style = bodyMediumMuted())
    }
}

@Composable
fun LabelValueCopy(
    label: String,
    value: String?,
    copyValue: String? = null,
    showDivider: Boolean = true,
) {
    val context = LocalContext.current
    LabelValue(label, value, icon = R.drawable.ic_copy, showDivider = showDivider) {
        // An explicit copyValue lets the clipboard receive a different form than the one
        // displayed; without it the shown value is copied.
        val valueToCopy = copyValue ?: value
        ClipboardUtils.copyToClipboard(context, valueToCopy)
        showToast(context.string(R.string.label_copied_to_clipboard) + E.a(22570) + valueToCopy)
    }
}

@Composable
fun LabelValue(
    label: String,
    value: String?,
    @DrawableRes icon: Int? = null,
    showDivider: Boolean = true,
    onClickIcon: () -> Unit = {},
) {
    // One interaction source is shared with the icon's clickable below, so its pressed state
    // drives the icon tint; a separate source would leave the tint unchanged.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(TatraTheme.colors.surface)
            .padding(vertical = 18.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = bodyMediumMuted(),
            modifier = Modifier.padding(end = 16.dp)
        )
        // Weight 1f gives the value all width left after the label and icon, so long values wrap
        // here rather than push the icon out. A null value shows a fixed fallback text.
        Text(
            text = value ?: E.a(25447),
            style = TatraTheme.typography.bodyMedium,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f)
        )
        // The icon, and with it the only click target, appears only when an icon resource is
        // given.
        icon?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(R.string.content_description_copy),
                tint = if (pressed) TatraTheme.colors.iconPressed else TatraTheme.colors.icon,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(interactionSource, LocalIndication.current, onClick = onClickIcon)
            )
        }
    }
    if (showDivider) {
        // Indented to match the row's 16dp start padding; the surface background fills the indent
        // so it matches the row.
        Divider(
            startIndent = 16.dp,
            color = colorResource(id = R.color.gray_border_light),
            modifier = Modifier.background(TatraTheme.colors.surface)
        )
    }
}
