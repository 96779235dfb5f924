/*
 * Exposes, as a plain static field, the header name the download handler uses for its token.
 */
package com.ralderel.sdk.core.internal.utils

import strings.E

@JvmField
internal val AUTH_HEADER: String = E.a(20335)
