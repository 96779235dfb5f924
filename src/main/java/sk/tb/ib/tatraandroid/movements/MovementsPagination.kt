/*
 * Holds one page's paging state: a network data state that defaults to NetworkData.Null, an
 * optional date and a numeric cursor. The generated equality, hash and copy cover all three.
 */
package sk.tb.ib.tatraandroid.movements

import java.util.Date
import sk.tb.ib.tatraandroid.common.NetworkData
import strings.E

data class MovementsPagination(
    val data: NetworkData<*> = NetworkData.Null,
    val date: Date?,
    val cursor: Long
) {
    override fun toString(): String {
        return E.a(28250) + data + E.a(28251) + date + E.a(28252) + cursor + E.a(28253)
    }
}
