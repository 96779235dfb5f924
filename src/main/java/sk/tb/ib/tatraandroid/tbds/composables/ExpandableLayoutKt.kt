/*
 * Composable for a clickable header row with a rotating arrow that shows or hides its content
 * below. One boolean state drives the arrow angle, the content's visibility and the onToggle
 * callback. Each tap flips that state, which recomposes both parts.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.emptyModifier
import strings.E

@Composable
fun ExpandableLayout(
    modifier: Modifier = emptyModifier()
        .fillMaxWidth()
        .padding(16.dp, 12.dp),
    state: MutableState<Boolean> = mutableStateOf(false),
    header: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
    animated: Boolean = true,
    onToggle: (Boolean) -> Unit = {}
) {
    // rememberSaveable keeps the first state object it receives, so a different state passed on a
    // later recomposition is ignored.
    val isExpanded = rememberSaveable { state }
    // The arrow sits at 0 degrees when expanded and 180 when collapsed, and the angle animates
    // between them.
    val rotation by animateFloatAsState(if (isExpanded.value) 0f else 180f)

    Row(
        emptyModifier().clickable {
            // The state is flipped first, so onToggle receives the new value: true right after
            // expanding.
            isExpanded.value = !isExpanded.value
            onToggle(isExpanded.value)
        }.then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the header take all width left over by the arrow, so the arrow stays at
        // the end of the row.
        Row(
            emptyModifier().weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            header()
        }
        Image(
            painter = painterResource(R.drawable.icon_expand),
            contentDescription = E.a(9669),
            modifier = emptyModifier().rotate(rotation)
        )
    }
    if (animated) {
        AnimatedVisibility(
            visible = !isExpanded.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
        }
    }
    // The content is in the layout only while expanded, and it grows or shrinks vertically as it
    // enters or leaves.
    AnimatedVisibility(
        visible = isExpanded.value,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Column(emptyModifier().fillMaxWidth()) {
            content()
        }
    }
}
