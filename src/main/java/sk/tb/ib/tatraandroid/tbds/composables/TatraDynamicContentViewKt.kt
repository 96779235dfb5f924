/*
 * Renders a dynamic content card as a row with an icon, a one-line title, an optional one-line
 * description and a close button, and provides the analytics helper its callers use. Tapping the
 * card body reaches onClick only when the widget carries an action. Tapping the close icon always
 * reaches onHide. logDynamicContentEvent attaches the given label, the current app skin and the
 * session segment to an event named after the caller's location string.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.conditional
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.analytics.types.DynamicContentWidget
import sk.tb.mobapp.types.forms.FormattedText
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import strings.NativeReporter

@Composable
fun TatraDynamicContentWidget(
   widget: DynamicContentWidget,
   onClick: () -> Unit,
   onHide: () -> Unit,
) {
   Row(
      modifier = Modifier
         .padding(start = 16.dp, top = 16.dp, end = 16.dp)
         .background(TatraTheme.colors.cardBackground, RoundedCornerShape(8.dp))
         .conditional(widget.action != null) {
            clickable { onClick() }
         },
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
   ) {
      // The icon is kept between 32 and 40 dp on each side, whatever size the image at widget.icon
      // has.
      GlideImageWrapper(
         modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .sizeIn(minWidth = 32.dp, minHeight = 32.dp, maxWidth = 40.dp, maxHeight = 40.dp),
         uri = widget.icon
      )
      // weight(1F) gives the text column all width left over by the icon and the close button. The
      // close button therefore stays at the end, and long titles are ellipsized instead of pushing
      // it out.
      Box(modifier = Modifier.weight(1F)) {
         Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
         ) {
            // A null title falls back to a fixed decoded string, so the title line is always
            // drawn.
            Text(
               modifier = Modifier
                  .fillMaxWidth(),
               color = Color.Unspecified,
               style = TatraTheme.typography.title,
               overflow = TextOverflow.Ellipsis,
               maxLines = 1,
               text = widget.title?.formattedTextToAnnotatedString()
                  ?: AnnotatedString(NativeReporter.decode(19757))
            )
            // When the description is null or holds no characters it is skipped entirely. The
            // column then holds only the title, and the 6 dp spacing never applies.
            if (!widget.description.isTextEmpty()) {
               Text(
                  modifier = Modifier
                     .fillMaxWidth(),
                  style = TatraTheme.typography.caption,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  text = widget.description.formattedTextToAnnotatedString(),
                  color = TatraTheme.colors.textSecondary
               )
            }
         }
      }
      // Top alignment overrides the row's vertical centering, so the close icon sits in the card's
      // top-end corner. Its own clickable area takes the tap instead of the row's onClick.
      Box(
         modifier = Modifier
            .align(Alignment.Top)
            .clickable(onClick = { onHide() })
      ) {
         Image(
            painter = painterResource(id = R.drawable.ic_close_24px),
            contentDescription = NativeReporter.decode(19759),
            modifier = Modifier
               .padding(8.dp)
         )
      }
   }
}

/**
 * Builds three parameters from the given label, the skin name and the session segment, and logs
 * them under the location string as the event name.
 */
fun logDynamicContentEvent(
   activity: BaseActivity,
   location: String,
   label: String
) {
   activity.analytics.logEvent(
      location,
      TBAnalyticsService.buildParams(
         NativeReporter.decode(19762) to label,
         NativeReporter.decode(19764) to activity.store.applicationSkin().name.lowercase(Locale.ROOT),
         NativeReporter.decode(19765) to activity.singletons.session().segment()
      )
   )
}

/** A widget's text counts as empty when it is missing or holds no characters. */
private fun FormattedText?.isTextEmpty(): Boolean = this?.value.isNullOrEmpty()
