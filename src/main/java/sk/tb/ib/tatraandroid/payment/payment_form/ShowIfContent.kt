/*
 * Renders the content lambda unchanged, adding no animation or layout of its own within the
 * visibility scope.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.ShowIfContent(content: @Composable () -> Unit) {
    content()
}
