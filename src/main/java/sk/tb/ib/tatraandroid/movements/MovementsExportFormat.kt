/*
 * Pairs an export format with the movements key it applies to, so the pair can be compared, hashed
 * and serialized as one value.
 */
package sk.tb.ib.tatraandroid.movements

import java.io.Serializable
import sk.tb.mobapp.account.types.ExportFormat

class MovementsExportFormat(
    val format: ExportFormat,
    val key: MovementsKey
) : Serializable {
    /**
     * Equal only when both format and key are equal, which matches hashCode, built from the same
     * two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovementsExportFormat) return false
        if (format != other.format) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = format.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    /**
     * Only the format's name is returned, so two instances with different keys print the same.
     */
    override fun toString(): String {
        return format.name
    }
}
