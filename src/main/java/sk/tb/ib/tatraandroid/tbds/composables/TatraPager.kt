package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.types.forms.controls.ButtonStyle

/**
 * The design system's pager: the cards side by side, one page each, swiped horizontally.
 */
@Composable
fun TatraPager(cards: List<TatraPagerCard>, modifier: Modifier = Modifier) {
    val state = rememberPagerState { cards.size }
    HorizontalPager(
        state = state,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 8.dp,
    ) { page ->
        TatraPagerCardView(cards[page])
    }
}

/**
 * One card: its title, text and button; a tap on the card runs its click when it has one.
 */
@Composable
private fun TatraPagerCardView(card: TatraPagerCard) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(card.onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = TatraTheme.colors.cardBackground,
        border = if (card.bordered) BorderStroke(1.dp, TatraTheme.colors.disabled) else null,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            card.title?.let { Text(text = it.formattedTextToAnnotatedString(), style = TatraTheme.typography.subtitle) }
            card.subtitle?.let { Text(text = it.formattedTextToAnnotatedString(), style = TatraTheme.typography.body) }
            card.button?.let { button ->
                when (button.style) {
                    ButtonStyle.SECONDARY -> SecondaryButton(text = button.text, onClick = button.onClick)
                    else -> TertiaryButton(text = button.text, onClick = button.onClick)
                }
            }
        }
    }
}
