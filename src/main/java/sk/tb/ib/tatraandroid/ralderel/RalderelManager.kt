package sk.tb.ib.tatraandroid.ralderel

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Reports the bounds of [content] to Ralderel as a private area, so it is hidden during cobrowsing,
 * and removes the area again when leaving the composition.
 */
@Composable
fun hideForRalderelCobrowse(
    areaName: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {

    // Bounds are reported again on every layout pass, so the private area follows the content when
    // it moves or resizes.
    Column(
        modifier = modifier.onGloballyPositioned { coordinates ->
            RalderelManager.setPrivateArea(
                areaName,
                left = coordinates.positionInWindow().x.toInt(),
                top = coordinates.positionInWindow().y.toInt(),
                width = coordinates.size.width,
                height = coordinates.size.height
            )
        },
        content = content
    )

    // Keyed on Unit, so the area is removed only when leaving the composition, not when areaName
    // changes.
    DisposableEffect(Unit) {
        onDispose {
            RalderelManager.removePrivateArea(areaName)
        }
    }
}

/**
 * While a session is active, function runs 1000 ms later via the view's queue. Otherwise it runs
 * at once on the caller's thread.
 */
fun runAfterDelay(view: View, function: () -> Unit) {
    if (RalderelManager.isSessionActive()) {
        view.postDelayed({ runFunction(function) }, 1000)
    } else {
        function.invoke()
    }
}

private fun runFunction(function: () -> Unit) {
    function.invoke()
}
