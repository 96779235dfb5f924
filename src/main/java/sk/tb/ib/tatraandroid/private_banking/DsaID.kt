package sk.tb.ib.tatraandroid.private_banking

import java.io.Serializable

/**
 * The id of a private-banking document for signing (DSA), as a push or link hands it in.
 */
data class DsaID(val id: String) : Serializable
