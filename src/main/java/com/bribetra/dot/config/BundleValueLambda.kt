/*
 * Wraps LicenseClient.createService(owner) as a no-argument function called on demand.
 */
package com.bribetra.dot.config

class BundleValueLambda(val owner: LicenseClient) : Function0<Any?> {
    override fun invoke(): Any? = LicenseClient.createService(owner)
}
