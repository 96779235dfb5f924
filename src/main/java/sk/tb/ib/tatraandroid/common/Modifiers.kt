package sk.tb.ib.tatraandroid.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * The modifier that a composable's chain starts from.
 */
fun baseModifier(): Modifier = Modifier

val BaseModifier: Modifier = Modifier

fun defaultModifier(): Modifier = Modifier

fun emptyModifier(): Modifier = Modifier

fun screenModifier(): Modifier = Modifier

val screenModifier: Modifier = Modifier

fun contentModifier(): Modifier = Modifier

fun composeModifier(): Modifier = Modifier

fun weightModifier(): Modifier = Modifier

fun fullWidth(): Modifier = Modifier.fillMaxWidth()

val fillModifier: Modifier = Modifier.fillMaxWidth()

/**
 * Adds what block builds (from an empty modifier) only when the condition holds.
 */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this

fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier = thenIf(condition, block)

fun Modifier.applyIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier = thenIf(condition, block)

fun Modifier.modifierIf(condition: Boolean, modifier: (Modifier) -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this
