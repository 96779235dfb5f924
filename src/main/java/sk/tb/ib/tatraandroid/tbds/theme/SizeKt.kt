/*
 * Named dp size constants, each named after its value in dp.
 */
package sk.tb.ib.tatraandroid.tbds.theme

import androidx.compose.ui.unit.dp

val size16 = 16.dp

val size24 = 24.dp

val size32 = 32.dp

val size72 = 72.dp

val size100 = 100.dp
