/*
 * Displays a ProgressBar model's value as a Compose LinearProgressIndicator inside a ComposeView.
 * The starting progress is taken from the editable copy when there is one and from the original
 * control otherwise. That value is held in a MutableFloatState whose floatValue is read inside the
 * composition.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.brightBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.mediumDarkGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.mobapp.types.forms.controls.ProgressBar

class ProgressBarControl(fragment: Fragment, control: ProgressBar, viewGroup: ViewGroup) :
    BaseControl<ProgressBar, ComposeView>(fragment, control, viewGroup) {
    /**
     * Because the composition reads floatValue, any write to this state recomposes the indicator.
     * The indicator expects a value from 0 to 1, so 0.25 fills a quarter of the bar.
     */
    private val progressState: MutableFloatState = mutableFloatStateOf((editableControl ?: this.control).value)

    override fun createControl(): ProgressBar {
        val progressBar = ProgressBar()
        // The new editable copy starts with the original control's value.
        progressBar.value = control.value
        return progressBar
    }

    @Composable
    private fun ProgressIndicator(progress: Float) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            color = resolveColor(brightBluePalette),
            backgroundColor = resolveColor(mediumDarkGreyPalette)
        )
    }

    override fun inflateView(viewGroup: ViewGroup?): ComposeView {
        val view = ComposeView(context)
        view.setContent {
            TatraTheme {
                // Keep the progress state across recreation
                ProgressIndicator(rememberSaveable { progressState }.floatValue)
            }
        }
        return view
    }
}
