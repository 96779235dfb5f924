/*
 * Draws an InfoView form control with Jetpack Compose inside a ComposeView. The layout is a
 * centred column: an optional icon on top, then one text block per entry in control.text. The icon
 * is either a system icon rendered to a bitmap or a remote image loaded through GlideImageWrapper.
 * Entries that carry an action are drawn in the theme's link colour and pass that action to the
 * listener when tapped. The file-level opt-in covers the experimental Glide Compose API.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.common.modifierIf
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.size24
import sk.tb.ib.tatraandroid.tbds.theme.size72
import sk.tb.ib.tatraandroid.utils.renderSystemIcon
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import sk.tb.mobapp.types.forms.controls.InfoView
import sk.tb.mobapp.types.forms.controls.SystemIcon
import sk.tb.mobapp.types.forms.controls.UrlIcon
import sk.tb.mobapp.types.forms.screens.InfoScreenTextStyle
import strings.E

class InfoViewControl(fragment: Fragment, control: InfoView, viewGroup: ViewGroup) :
    BaseControl<InfoView, ComposeView>(fragment, control, viewGroup) {
    /**
     * The group argument is not used. Content sits inside TatraTheme so that the
     * TatraTheme.typography and TatraTheme.colors reads in InfoViewContent resolve against it.
     */
    override fun inflateView(group: ViewGroup?): ComposeView = ComposeView(context).apply {
        setContent {
            TatraTheme {
                InfoViewContent()
            }
        }
    }

    /**
     * The new InfoView copies only the hidden flag from the current control, and every other field
     * keeps its default.
     */
    override fun createControl(): InfoView = InfoView().apply {
        setHidden(control.isHidden)
    }

    @Composable
    private fun InfoViewContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon values that are neither SystemIcon nor UrlIcon match no branch, so no icon is
            // drawn and the text starts at the column's top padding.
            when (val icon = control.icon) {
                is SystemIcon -> {
                    val context = LocalContext.current
                    // If renderSystemIcon returns null, the Image is skipped entirely, including
                    // its padding. The fallback E.a(15091) supplies the description when the icon
                    // has none.
                    renderSystemIcon(icon, context)?.let {
                        Image(
                            bitmap = it,
                            contentDescription = control.icon.accessibilityDescription
                                ?: E.a(15091),
                            modifier = Modifier
                                .padding(bottom = size24)
                                .size(size72)
                        )
                    }
                }

                is UrlIcon -> {
                    // Uses the same 24 bottom padding and 72 size as the system-icon branch, so
                    // both icon kinds occupy equal space.
                    GlideImageWrapper(
                        modifier = Modifier
                            .padding(bottom = size24)
                            .size(size72),
                        path = icon.path,
                        accessibilityDescription = icon.accessibilityDescription
                    )
                }
            }

            // Items render in list order, and each gets 24 bottom padding whether or not it is
            // clickable.
            control.text.forEach { item ->
                val hasAction = item.action != null
                // Only texts with an action are clickable
                val modifier = Modifier
                    .padding(bottom = size24)
                    .modifierIf(
                        condition = hasAction,
                        modifier = {
                            it.clickable {
                                // If listener is null, the tap does nothing. The action is read at
                                // click time from the item captured for this row.
                                listener?.performAction(item.action)
                            }
                        }
                    )
                val text = formattedTextToAnnotatedString(item.value)
                // Only CAPTION selects the caption style, and every other style value falls back
                // to body.
                val style = when (item.style) {
                    InfoScreenTextStyle.CAPTION -> TatraTheme.typography.caption
                    else -> TatraTheme.typography.body
                }
                // Color.Unspecified leaves the colour defined by the chosen text style in effect,
                // so only actionable items are tinted.
                val color = if (hasAction) TatraTheme.colors.link else Color.Unspecified
                Text(
                    text = text,
                    modifier = modifier,
                    color = color,
                    style = style,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
