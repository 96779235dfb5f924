/*
 * Binds a fixed value to a composable ColumnScope block, so a caller that supplies only the column
 * scope renders the block with that stored value.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Pomocna lambda (funkcia) pre jednoduche lambdy v Compose
 */
internal class ParentSectionCardRowLambda<T>(
    private val content: @Composable ColumnScope.(T) -> Unit,
    private val value: T
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        content(scope, value)
    }
}
