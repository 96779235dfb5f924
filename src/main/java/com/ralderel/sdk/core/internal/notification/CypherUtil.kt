/*
 * Decrypts a Base64 text payload with a string key and returns the plaintext as a string. Any
 * exception, from bad Base64 to a failed tag check, is logged and swallowed, so callers see only
 * null on failure.
 */
package com.ralderel.sdk.core.internal.notification

import com.ralderel.sdk.core.internal.utils.Logger
import java.nio.charset.Charset
import java.util.Base64

internal object CypherUtil {

    fun decrypt(data: String, key: String): String? {
        try {
            val decrypted = AESWithStaticKeyAndRandomIV(key)
                .decrypt(
                    Base64.getDecoder().decode(
                        data.toByteArray(
                            Charset.forName(strings.NativeReporter.a(39840))
                        )
                    )
                )
            return String(decrypted, Charset.forName(strings.NativeReporter.a(39843)))
        } catch (e: Exception) {
            Logger.e(strings.NativeReporter.a(39844), strings.NativeReporter.a(39845), e)
        }
        return null
    }
}
