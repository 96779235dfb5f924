package sk.tb.ib.tatraandroid.home

import sk.tb.ib.tatraandroid.common.State

class LogoutStateCallback protected constructor() : (State) -> Unit {

    private lateinit var callback: (State) -> Unit

    /**
     * Calling this before callback is assigned throws, because lateinit has no default.
     */
    fun dispatch(state: State) {
        callback(state)
    }

    override fun invoke(state: State) = dispatch(state)
}
