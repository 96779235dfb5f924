package sk.tb.ib.tatraandroid.session

/**
 * A restricted session is an active one without a login (a guest's): it offers no biometric login
 * and no unpairing.
 */
fun SessionManager.isRestricted(): Boolean = !isLoggedIn()
