package sk.tb.ib.tatraandroid.injection

import sk.tb.ib.tatraandroid.session.SessionService

/**
 * The device's pairing as the settings screens show it: whether it is paired, and whether an
 * unpair is running (set by the one that unpairs, so taps meanwhile are ignored).
 */
class PairingManager(private val session: SessionService) {

    val isPaired: Boolean
        get() = session.isPaired()

    @Volatile
    var isUnpairing = false
}
