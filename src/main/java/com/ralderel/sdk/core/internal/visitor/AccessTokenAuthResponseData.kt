/*
 * Carries whether access-token authentication succeeded and the cookies it returned.
 */
package com.ralderel.sdk.core.internal.visitor

import com.ralderel.sdk.core.configuration.RalderelCookie

data class AccessTokenAuthResponseData(
    val wasSuccess: Boolean,
    val cookie: Set<RalderelCookie>
)
