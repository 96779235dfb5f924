/*
 * Declares the Validate object, which holds no members or state.
 */
package sk.tb.ib.tatraandroid.tbds.common

object Validate
