/*
 * Bundles an account movement with the application skin and an optional network data state into
 * one value with field-wise equality.
 */
package sk.tb.ib.tatraandroid.movements.account_movements

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.types.common.movements.AccountMovement
import strings.E

class AccountMovementWrapper (
    val movement: AccountMovement,
    val skin: ApplicationSkin,
    val data: NetworkData<*>?
) {
    /**
     * Equal only when movement, skin and data all match; two wrappers whose data is null count as
     * equal on that field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountMovementWrapper) return false
        if (movement != other.movement) return false
        if (skin != other.skin) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = movement.hashCode()
        result = 31 * result + skin.hashCode()
        // Null data adds 0, so such a wrapper hashes as 31 * (31 * movementHash + skinHash).
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return E.a(1562) + movement + E.a(1563) + skin + E.a(1564) + data + E.a(1565)
    }
}
