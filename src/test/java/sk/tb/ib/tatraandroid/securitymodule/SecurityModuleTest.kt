package sk.tb.ib.tatraandroid.securitymodule

import android.util.Base64
import java.math.BigInteger
import java.security.SecureRandom
import org.bouncycastle.crypto.agreement.srp.SRP6Server
import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups
import org.bouncycastle.crypto.agreement.srp.SRP6VerifierGenerator
import org.bouncycastle.crypto.digests.SHA256Digest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityModuleTest {

    /**
     * The PIN login's proof M1 = H(A, B, K) checks at a server that runs SRP-6a (SHA-256) over
     * RFC 5054's 2048-bit group, whatever group the device's crypto provider would make.
     */
    @Test
    fun thePinProofChecksAtAServerOnTheStandardGroup() {
        val group = SRP6StandardGroups.rfc5054_2048
        val salt = "salt".toByteArray()
        val verifier = SRP6VerifierGenerator().apply { init(group, SHA256Digest()) }
            .generateVerifier(salt, "1234567890".toByteArray(), "2580".toByteArray())
        val server = SRP6Server().apply { init(group, verifier, SHA256Digest(), SecureRandom()) }
        val b = SecurityModule.pad(server.generateServerCredentials())
        val module = SecurityModule(RuntimeEnvironment.getApplication())
        val pin = PINContext().apply { "2580".forEach { addCharacter(it.code) } }

        val a = Base64.decode(module.pinAuthStep1("1234567890", pin).result, Base64.NO_WRAP)
        val proof = module.pinAuthStep2(PinAuthStep2Param().apply {
            this.salt = Base64.encodeToString(salt, Base64.NO_WRAP)
            B = Base64.encodeToString(b, Base64.NO_WRAP)
        })

        val key = SecurityModule.sha256(SecurityModule.pad(server.calculateSecret(BigInteger(1, a))))
        assertEquals(Base64.encodeToString(SecurityModule.sha256(a, b, key), Base64.NO_WRAP), proof.M1)
    }
}
