package com.ralderel.sdk.core.internal.model

/**
 * Sealed, so JsonWebToken is the only subtype and a `when` needs no else.
 */
internal sealed class AccessToken(val value: String) {
  class JsonWebToken(token: String) : AccessToken(token)
}
