/*
 * A String-to-CharSequence function that returns its input unchanged.
 */
package sk.tb.ib.tatraandroid.tbds.common

internal object IbanFormatter : (String) -> CharSequence {
	override operator fun invoke(input: String): CharSequence = input
}
