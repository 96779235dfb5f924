package sk.tb.ib.tatraandroid.fragment.iface

/**
 * Told when the confirmed PIN differs from the first one.
 */
interface IPasswordsNotMatchListener {
    fun onPasswordsNotMatch()
}
