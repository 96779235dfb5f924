/*
 * Renders a vertically scrolling list of styled cards, one per item, or a single such card.
 * LazyCardRow turns off overscroll effects for its subtree and passes each item to TatraCard.
 * TatraCard wraps the caller's content in an elevated, rounded Card whose inner column gets a
 * background built from two colour resources. That column becomes clickable only when a click
 * handler is given, and its padding is applied after that. SingleCardRow forwards to TatraCard
 * with the default corner radius, padding and border.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.common.thenIf
import sk.tb.ib.tatraandroid.tbds.common.backgroundWithColors

/**
 * Providing null for the overscroll configuration removes the overscroll effect for everything
 * inside, and reading that local needs the experimental opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> LazyCardRow(
    items: List<T>,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onClick: ((T) -> Unit)? = null,
    content: @Composable ColumnScope.(T) -> Unit,
) = CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
    // Despite the name, the cards stack vertically, with 16 dp between them.
    LazyColumn(
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(items) { item ->
            TatraCard(
                onClick = if (onClick != null) { { onClick(item) } } else null,
            ) {
                content(item)
            }
        }
    }
}

@Composable
fun TatraCard(
    modifier: Modifier = baseModifier(),
    cornerRadius: Dp = 6.dp,
    padding: Dp = 16.dp,
    border: BorderStroke? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        border = border,
        elevation = 10.dp,
    ) {
        val cardBackground = baseModifier().backgroundWithColors(
            colorResource(R.color.blueSemiTransparent),
            colorResource(R.color.blueLight2SemiTransparent),
        )
        Column(
            modifier = cardBackground.thenIf(onClick != null) {
                clickable {
                    onClick?.invoke()
                }
            }.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    }
}

/** A single card in place of a row of them. */
@Composable
fun SingleCardRow(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) = TatraCard(modifier, onClick = onClick, content = content)
