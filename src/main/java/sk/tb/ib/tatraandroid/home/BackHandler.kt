/*
 * Declares a single callback that handles a back press.
 */
package sk.tb.ib.tatraandroid.home

interface BackHandler {

    fun handleBack(): Unit

}
