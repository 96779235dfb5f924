package sk.tb.ib.tatraandroid.dds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.composables.Campaigns
import strings.E

/**
 * A fixed campaign tile, spaced 8 dp from the item above, with no divider. Its title and
 * description come from E.
 */
@Composable
fun LazyItemScope.renderItem() {
    Campaigns(
        modifier = Modifier.padding(top = 8.dp),
        title = E.a(14469),
        description = E.a(14470),
        showDivider = false
    )
}
