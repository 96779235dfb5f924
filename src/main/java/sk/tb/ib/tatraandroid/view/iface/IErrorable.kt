package sk.tb.ib.tatraandroid.view.iface

/**
 * A form view that can be put into (and out of) its error state, e.g. by a server validation error
 * for its field.
 */
interface IErrorable {
    fun setError(error: Boolean)

    fun hasErrorState(): Boolean
}
