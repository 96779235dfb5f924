/*
 * Attaches the given BringIntoViewRequester to a modifier during composition, so a later
 * bringIntoView call can scroll that element into view; the requester must be non-null when
 * invoked.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BringIntoViewModifier(
    private val requester: BringIntoViewRequester?,
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.bringIntoViewRequester(requester!!)
    }
}
