package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

/**
 * Dáta zo skenera.
 *
 * @property timestamp Časová pečiatka vytvorenia (v milisekundách)
 */
data class ScannerData(
    val content: String?,
    val format: String?,
    val timestamp: Long = System.currentTimeMillis()
) : Serializable
