package sk.tb.ib.tatraandroid.view.iface

/**
 * A form view that can be put into (and out of) its error state, e.g. by a server validation error
 * for its field.
 */
interface IErrorable {
    fun setError(error: Boolean)

    /** Views that track no error state are never in it. */
    fun hasErrorState(): Boolean = false
}
