package sk.tb.ib.tatraandroid.model

import java.io.Serializable

/**
 * A scanned code read as an e-commerce payment: its status and, for a readable one, the id of
 * the e-commerce session that the payment opens.
 */
data class ECommerceScanResult(val status: Status, val id: String) : Serializable {

    enum class Status {
        OK,
        INVALID_VERSION,
        NOT_ECOMMERCE,
    }
}
