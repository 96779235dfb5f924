/*
 * Holds the intent extra key and the answer and reject values for call notifications.
 */
package com.ralderel.sdk.core.internal.notification.call

import strings.E

object CallConstants {
    var ACTION_ANSWER: String = E.a(10339)
    var ACTION: String = E.a(10340)
    var ACTION_REJECT: String = E.a(10341)
}
