/*
 * Wraps composable content in a Material pull-to-refresh container that draws a progress indicator
 * over it.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TatraSwipeRefresh(
    refreshing: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onRefresh: () -> Unit,
    indicatorColor: Color = TatraTheme.colors.primary,
    content: @Composable () -> Unit
) {
    // The remembered state calls onRefresh when a pull passes the threshold; the caller must set
    // refreshing to true while loading and back to false to hide the indicator.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    // With enabled false, the modifier ignores pull gestures, but the indicator still follows
    // refreshing.
    Box(
        modifier = modifier
            .pullRefresh(
                state = pullRefreshState,
                enabled = enabled
            )
    ) {
        content()
        // Declared after content, so the Box draws it on top.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            backgroundColor = Color.White,
            contentColor = indicatorColor
        )
    }
}
