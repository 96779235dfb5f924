/*
 * Hosts a dynamic content widget inside a FrameLayout by building a new ComposeView on every
 * setDynamicContentWidget call and swapping it in as the only child. The composable draws the
 * widget in TatraTheme. Its click callback logs an analytics event and runs the widget's action
 * through the hosting activity. Its hide callback logs an event and hides only that ComposeView.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.analytics.types.DynamicContentWidget
import sk.tb.mobapp.common.extensions.gone
import strings.NativeReporter

class TatraDynamicContentView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

   /**
    * The cast runs at construction, so inflating this view with a context that is not a
    * BaseActivity throws ClassCastException.
    */
   private val activity = context as BaseActivity

   private fun setupComposeView(widget: DynamicContentWidget?, location: String) {
      val newComposeView = ComposeView(context)
      newComposeView.setContent {
         TatraTheme {
            // A null widget still installs an empty ComposeView, which clears whatever the
            // previous call showed.
            widget?.let {
               TatraDynamicContentWidget(
                  widget = it,
                  onClick = {
                     logDynamicContentEvent(activity, location, NativeReporter.decode(19998))
                     activity.performAction(it.action)
                  },
                  onHide = {
                     logDynamicContentEvent(activity, location, NativeReporter.decode(19937))
                     newComposeView.gone()
                  }
               )
            }
         }
      }
      // Clearing first keeps exactly one ComposeView, so repeated calls do not stack widgets.
      removeAllViews()
      addView(newComposeView)
   }

   fun setDynamicContentWidget(widget: DynamicContentWidget?, location: String) {
      setupComposeView(widget, location)
   }
}
