/*
 * Forwards each logout State it receives, whether through dispatch or by being invoked as a
 * function, to the stored callback.
 */
package sk.tb.ib.tatraandroid.home

import sk.tb.ib.tatraandroid.common.State

class LogoutStateCallback protected constructor() : (State<Unit>) -> Unit {

    private lateinit var callback: (State<Unit>) -> Unit

    fun dispatch(state: State<Unit>) {
        callback(state)
    }

    override fun invoke(state: State<Unit>) = dispatch(state)
}
