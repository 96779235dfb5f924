package sk.tb.ib.tatraandroid.dds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.composables.Campaigns
import strings.E

/**
 * A fixed campaign tile, spaced 8 dp from the item above. Its zone and location come from E.
 */
@Composable
fun LazyItemScope.renderItem() {
    Campaigns(
        modifier = Modifier.padding(top = 8.dp),
        zone = E.a(14469),
        location = E.a(14470)
    )
}
