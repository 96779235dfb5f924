/*
 * Sealed, so every keyboard action, such as Done, is known at compile time.
 */
package sk.tb.ib.tatraandroid.tbds.composables

sealed interface KeyboardAction
