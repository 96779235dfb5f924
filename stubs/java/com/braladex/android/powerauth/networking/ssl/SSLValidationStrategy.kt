// Stands in for com.braladex.android.powerauth.networking.ssl.SSLValidationStrategy (the TLS
// validation choice of the vendor's PowerAuth networking, not served): only the default strategy,
// which validates with the platform's trust store, as the activation stand-in's caller asks for it.
package com.braladex.android.powerauth.networking.ssl

class SSLValidationStrategy private constructor(val usesSystemTrust: Boolean) {
    companion object {
        fun default() = SSLValidationStrategy(true)
    }
}
