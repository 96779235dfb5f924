package sk.tb.ib.tatraandroid.common

import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException

/**
 * The notice of a refused e-commerce payment: the server's own message when its error answer
 * names the error by id; null for any other failure, which the screen translates as usual.
 */
fun getEcommerceMessage(throwable: Throwable?): String? =
    (throwable as? RestException)?.takeIf { it.defaultError != null }?.error?.message
