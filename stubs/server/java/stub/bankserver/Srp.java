package stub.bankserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The server's side of one SRP-6a exchange (SHA-256 over RFC 5054's 2048-bit group, as the app's),
 * by which the app proves a secret (the SMS code of an activation, the PIN of a login)
 * without sending it: the verifier v = g^x with x = H(salt, H(identity ":" secret)), the public
 * value B = k v + g^b, and the check of the client's proof M = H(A, B, K).
 */
final class Srp {

    static final BigInteger N;
    static final BigInteger G;
    private static final BigInteger K_MULTIPLIER;
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        N = new BigInteger(
            "AC6BDB41324A9A9BF166DE5E1389582FAF72B6651987EE07FC3192943DB56050A37329CBB4A099ED8193E0757767A13DD52312AB4B03310DCD7F48A9DA04FD50E8083969EDB767B0CF6095179A163AB3661A05FBD5FAAAE82918A9962F0B93B855F97993EC975EEAA80D740ADBF4FF747359D041D5C33EA71D281E446B14773BCA97B43A23FB801676BD207A436C6481F1D2B9078717461A5B9D32E688F87748544523B524B0D57D5EA77A2775D2ECFA032CFBDBF52FB3786160279004E57AE6AF874E7303CE53299CCC041C7BC308D82A5698F3A8D0C38271AE35F8E9DBFBB694B5C803D89F7AE435DE236D525F54759B65E372FCD68EF20FA7111F9E4AFF73",
            16);
        G = BigInteger.valueOf(2);
        K_MULTIPLIER = new BigInteger(1, hash(pad(N), pad(G)));
    }

    final byte[] salt;
    final BigInteger publicB;
    private final BigInteger verifier;
    private final BigInteger secret;

    Srp(String identity, String password) {
        this(randomSalt(), identity, password);
    }

    private Srp(byte[] salt, String identity, String password) {
        this(salt, G.modPow(new BigInteger(1, hash(salt, hash((identity + ":" + password).getBytes(StandardCharsets.UTF_8)))), N));
    }

    /** The exchange over a verifier that the device registered with its salt (v = g^x, as above). */
    Srp(byte[] salt, BigInteger verifier) {
        this.salt = salt;
        this.verifier = verifier;
        secret = new BigInteger(256, RANDOM);
        publicB = K_MULTIPLIER.multiply(verifier).add(G.modPow(secret, N)).mod(N);
    }

    static byte[] randomSalt() {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return salt;
    }

    byte[] publicBytes() {
        return pad(publicB);
    }

    /** The session key K when proof is H(A, B, K) for the client's A, else null. */
    byte[] verify(byte[] clientA, byte[] proof) {
        BigInteger a = new BigInteger(1, clientA);
        if (a.mod(N).signum() == 0 || proof == null) {
            return null;
        }
        BigInteger u = new BigInteger(1, hash(pad(a), pad(publicB)));
        BigInteger s = a.multiply(verifier.modPow(u, N)).mod(N).modPow(secret, N);
        byte[] key = hash(pad(s));
        return MessageDigest.isEqual(hash(pad(a), pad(publicB), key), proof) ? key : null;
    }

    /** The server's own proof that the client checks: H(A, M, K). */
    static byte[] serverProof(byte[] clientA, byte[] proof, byte[] key) {
        return hash(pad(new BigInteger(1, clientA)), proof, key);
    }

    static byte[] pad(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        int size = (N.bitLength() + 7) / 8;
        if (bytes.length >= size) {
            return bytes;
        }
        byte[] padded = new byte[size];
        System.arraycopy(bytes, 0, padded, size - bytes.length, bytes.length);
        return padded;
    }

    static byte[] hash(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
