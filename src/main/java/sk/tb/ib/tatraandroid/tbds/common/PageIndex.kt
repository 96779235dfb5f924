/*
 * Holds a mutable page index that callers read by invoking the object.
 */
package sk.tb.ib.tatraandroid.tbds.common

internal class PageIndex : () -> Int {
	var index: Int = 0

	override operator fun invoke() = index
}
