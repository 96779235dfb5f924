/*
 * Keyboard action that carries the callback to run when input is finished.
 */
package sk.tb.ib.tatraandroid.tbds.composables

class Done(val onDone: () -> Unit) : KeyboardAction
