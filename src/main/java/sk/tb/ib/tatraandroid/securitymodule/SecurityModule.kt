package sk.tb.ib.tatraandroid.securitymodule

import android.content.Context
import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The device's PIN proof: an SRP-6a client (SHA-256 over the 2048-bit group that RFC 5054 gives,
 * as the server's) in two steps, so that the PIN never leaves the device. Step 1 gives
 * the public value A for the init request; step 2 takes the server's salt and B and gives the
 * proof M1 and the signature of the init request under the session key. It also keeps the id of
 * the key that biometric login is enrolled with.
 */
class SecurityModule(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val random = SecureRandom()

    private var a: BigInteger? = null
    private var publicA: BigInteger? = null
    private var identityHash: ByteArray? = null

    fun getBioKeyId(): Int = preferences.getInt(BIO_KEY_ID, 0)

    fun setBioKeyId(keyId: Int) {
        preferences.edit().putInt(BIO_KEY_ID, keyId).apply()
    }

    fun clearBioKeyId() {
        preferences.edit().remove(BIO_KEY_ID).apply()
    }

    /**
     * Keeps H(identifier ":" PIN) and a fresh secret a for step 2, and returns A = g^a mod N.
     */
    @Synchronized
    fun pinAuthStep1(identifier: String, pin: PINContext?): ErrorableSecureStringResult {
        if (pin == null || pin.length() != pin.maxLength()) {
            return ErrorableSecureStringResult(ERROR_NO_PIN, null)
        }
        val pinBytes = pin.bytes()
        identityHash = sha256(identifier.toByteArray(Charsets.UTF_8), byteArrayOf(':'.code.toByte()), pinBytes)
        pinBytes.fill(0)
        val secret = BigInteger(256, random)
        a = secret
        publicA = g.modPow(secret, N)
        return ErrorableSecureStringResult(0, encode(pad(publicA!!)))
    }

    /**
     * S = (B - k g^x)^(a + u x) mod N with x = H(salt, H(identifier ":" PIN)) and u = H(A, B);
     * K = H(S), M1 = H(A, B, K), and the signature is HMAC-SHA256 under K of the init request's
     * content and salt. The step-1 state is forgotten either way.
     */
    @Synchronized
    fun pinAuthStep2(param: PinAuthStep2Param): PinAuthStep2Result {
        val secret = a
        val aPublic = publicA
        val identity = identityHash
        a = null
        publicA = null
        identityHash = null
        if (secret == null || aPublic == null || identity == null) {
            return PinAuthStep2Result(ERROR_NO_STEP1, null, null)
        }
        val salt = decode(param.salt)
        val bBytes = decode(param.B)
        if (salt == null || bBytes == null) return PinAuthStep2Result(ERROR_CHALLENGE, null, null)
        val b = BigInteger(1, bBytes)
        if (b.mod(N).signum() == 0) return PinAuthStep2Result(ERROR_CHALLENGE, null, null)

        val key = sessionKey(secret, aPublic, b, BigInteger(1, sha256(salt, identity)))
        val m1 = sha256(pad(aPublic), pad(b), key)

        val mac = Mac.getInstance(HMAC)
        mac.init(SecretKeySpec(key, HMAC))
        decode(param.initRequestContent)?.let { mac.update(it) }
        decode(param.initRequestSalt)?.let { mac.update(it) }
        return PinAuthStep2Result(0, encode(m1), encode(mac.doFinal()))
    }

    /**
     * The device's activation by the code that the bank sent by SMS, as the same exchange:
     * start gives A, and proof (with the user's id, the code and the server's salt and B) gives
     * the proof M and the server's expected answer H(A, M, K).
     */
    class SrpSession {
        private val secret = BigInteger(256, SecureRandom())
        val publicA: ByteArray = pad(g.modPow(secret, N))

        fun proof(identity: String, password: String, salt: ByteArray, bBytes: ByteArray): Pair<ByteArray, ByteArray> {
            val b = BigInteger(1, bBytes)
            require(b.mod(N).signum() != 0) { "B" }
            val aPublic = BigInteger(1, publicA)
            val x = BigInteger(1, sha256(salt, sha256((identity + ":" + password).toByteArray(Charsets.UTF_8))))
            val key = sessionKey(secret, aPublic, b, x)
            val m = sha256(pad(aPublic), pad(b), key)
            return m to sha256(pad(aPublic), m, key)
        }
    }

    companion object {
        private const val PREFERENCES = "security_module"
        private const val BIO_KEY_ID = "bio_key_id"
        private const val HMAC = "HmacSHA256"

        /** Where the PIN enrolled for biometric login is kept, encrypted under the key store's key. */
        const val BIO_PREFERENCES = "keystore_service"
        const val BIO_PIN = "pin"

        const val ERROR_NO_PIN = 1
        const val ERROR_NO_STEP1 = 2
        const val ERROR_CHALLENGE = 3

        /** RFC 5054's 2048-bit group, which the server's side of the exchange uses too. */
        val N: BigInteger = BigInteger(
            "AC6BDB41324A9A9BF166DE5E1389582FAF72B6651987EE07FC3192943DB56050A37329CBB4A099ED8193E0757767A13DD52312AB4B03310DCD7F48A9DA04FD50E8083969EDB767B0CF6095179A163AB3661A05FBD5FAAAE82918A9962F0B93B855F97993EC975EEAA80D740ADBF4FF747359D041D5C33EA71D281E446B14773BCA97B43A23FB801676BD207A436C6481F1D2B9078717461A5B9D32E688F87748544523B524B0D57D5EA77A2775D2ECFA032CFBDBF52FB3786160279004E57AE6AF874E7303CE53299CCC041C7BC308D82A5698F3A8D0C38271AE35F8E9DBFBB694B5C803D89F7AE435DE236D525F54759B65E372FCD68EF20FA7111F9E4AFF73",
            16,
        )
        val g: BigInteger = BigInteger.valueOf(2)
        private val k: BigInteger = BigInteger(1, sha256(pad(N), pad(g)))

        /**
         * K = H(S), S = (B - k g^x)^(a + u x) mod N, u = H(A, B).
         */
        private fun sessionKey(secret: BigInteger, aPublic: BigInteger, b: BigInteger, x: BigInteger): ByteArray {
            val u = BigInteger(1, sha256(pad(aPublic), pad(b)))
            val base = b.subtract(k.multiply(g.modPow(x, N))).mod(N)
            return sha256(pad(base.modPow(secret.add(u.multiply(x)), N)))
        }

        /** A number as bytes of N's length, as SRP hashes them. */
        fun pad(value: BigInteger): ByteArray {
            val bytes = value.toByteArray().let { if (it.size > 1 && it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }
            val size = (N.bitLength() + 7) / 8
            return if (bytes.size >= size) bytes else ByteArray(size - bytes.size) + bytes
        }

        fun sha256(vararg parts: ByteArray): ByteArray =
            MessageDigest.getInstance("SHA-256").run {
                parts.forEach { update(it) }
                digest()
            }

        private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

        private fun decode(text: String?) = text?.let { Base64.decode(it, Base64.NO_WRAP) }
    }
}
