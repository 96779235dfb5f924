/*
 * Encrypts a byte array with a hybrid scheme. A freshly generated 256-bit secret key encrypts the
 * data under a random 16-byte IV, and that secret key is itself encrypted with a public key
 * rebuilt from the masked bytes in maskedPublicKey. encrypt returns the wrapped key, the IV and
 * the ciphertext together as a ByteArrayTriple, so a receiver holding the matching private key can
 * first recover the secret key and then decrypt the data. Algorithm and transformation names are
 * built at run time from byte arrays rather than written as literals. Each call creates its own
 * key, IV and Cipher objects, so calls share no cipher state.
 */
package com.bribetra.dot.config;

import java.security.Key;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AesRsaEncryptor implements Encryptor {
    /**
     * Public key bytes in masked form; encrypt XORs them position by position with
     * ByteConstants.EMPTY to get the X.509 encoded key it actually uses.
     */
    public static final byte[] maskedPublicKey = {};

    // Decodes obfuscated constants; the results are not used.
    static {
        // If any parse in this block throws, class initialization fails and every later use of
        // AesRsaEncryptor throws NoClassDefFoundError.
        int firstSeed = Integer.parseInt(NativeReporter.a(1355));
        int firstBase = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{(byte) (firstBase - 18), (byte) (firstBase - 14), (byte) firstBase});
        int secondSeed = Integer.parseInt(NativeReporter.a(1356));
        int secondBase = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        byte secondPlus151 = (byte) (secondBase + 151);
        byte secondPlus169 = (byte) (secondBase + 169);
        byte secondPlus133 = (byte) (secondBase + 133);
        byte secondPlus153 = (byte) (secondBase + 153);
        byte secondPlus166 = (byte) (secondBase + 166);
        byte secondPlus154 = (byte) (secondBase + 154);
        StringsKt.decodeToString(new byte[]{secondPlus151, (byte) (secondBase + 155), secondPlus169, secondPlus133,
                secondPlus153, (byte) (secondBase + 152), secondPlus153, secondPlus133, secondPlus166,
                (byte) (secondBase + 161), secondPlus153, secondPlus169, (byte) (secondBase + 139), secondPlus166,
                secondPlus151, secondPlus154, secondPlus154, (byte) (secondBase + 159),
                (byte) (secondBase + 164), (byte) (secondBase + 157)});
        int thirdSeed = Integer.parseInt(NativeReporter.a(1357));
        int thirdBase = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
        int fourthSeed = Integer.parseInt(NativeReporter.a(1358));
        int fourthBase = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        byte fourthPlus10 = (byte) (fourthBase + 10);
        byte fourthMinus8 = (byte) (fourthBase - 8);
        byte fourthMinus26 = (byte) (fourthBase - 26);
        byte fourthMinus4 = (byte) (fourthBase - 4);
        byte fourthPlus7 = (byte) (fourthBase + 7);
        byte fourthPlus32 = (byte) (fourthBase + 32);
        byte fourthPlus24 = (byte) (fourthBase + 24);
        byte fourthPlus37 = (byte) (fourthBase + 37);
        byte fourthPlus27 = (byte) (fourthBase + 27);
        StringsKt.decodeToString(new byte[]{(byte) (fourthBase + 9), fourthPlus10, fourthMinus8, fourthMinus26,
                fourthMinus4, (byte) (fourthBase - 6), (byte) (fourthBase - 7), fourthMinus26, (byte) (fourthBase + 6),
                fourthMinus8, fourthMinus4, fourthPlus7, (byte) (fourthBase + 46), fourthPlus32,
                (byte) (fourthBase + 43), (byte) (fourthBase + 31), fourthPlus10, (byte) (fourthBase - 1),
                fourthMinus8, (byte) (fourthBase - 28), (byte) (fourthBase - 23), (byte) (fourthBase - 20),
                (byte) (fourthBase - 19), fourthPlus24, fourthPlus37, fourthPlus27, (byte) (fourthBase + 4),
                (byte) (fourthBase - 2), (byte) (fourthBase - 3), (byte) (fourthBase - 24), fourthPlus7,
                fourthPlus24, fourthPlus27, fourthPlus27, fourthPlus32, fourthPlus37, (byte) (fourthBase + 30)});
    }

    /**
     * A new secret key and IV are made on each call, so encrypting the same data twice gives
     * different output; any failure from the cryptography calls escapes unchanged through
     * sneakyThrow.
     */
    @Override // com.bribetra.dot.config.Encryptor
    public final ByteArrayTriple encrypt(byte[] data) {
        try {
            int firstBase = Integer.parseInt(NativeReporter.a(1359));
            byte firstPlus64 = (byte) (firstBase + 64);
            StringsKt.decodeToString(new byte[]{(byte) (firstBase + 60), (byte) (firstBase + 56),
                    (byte) (firstBase + 45), (byte) (firstBase + 53), (byte) (firstBase + 58), firstPlus64,
                    (byte) (firstBase + 49), (byte) (firstBase + 68), firstPlus64});
            int keyGeneratorSeed = Integer.parseInt(NativeReporter.a(1360));
            // The generator is set to 256 bits before generateKey; without init it would use a
            // provider default size. The resulting key is used twice below, once as wrapped bytes
            // and once to encrypt the data, so both uses must come from this one generateKey call.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(StringsKt.decodeToString(new byte[]{}));
            keyGenerator.init(256);
            Key secretKey = keyGenerator.generateKey();
            int secondBase = Integer.parseInt(NativeReporter.a(1361));
            byte secondPlus13 = (byte) (secondBase + 13);
            byte secondPlus33 = (byte) (secondBase + 33);
            byte secondPlus22 = (byte) (secondBase + 22);
            byte secondPlus26 = (byte) (secondBase + 26);
            byte secondPlus9 = (byte) (secondBase + 9);
            byte secondPlus28 = (byte) (secondBase + 28);
            StringsKt.decodeToString(new byte[]{(byte) (secondBase + 19), secondPlus13, secondPlus33,
                    (byte) (secondBase - 17), secondPlus13, secondPlus22, secondPlus13, secondPlus26, secondPlus9,
                    secondPlus28, (byte) (secondBase + 23), secondPlus26, (byte) (secondBase - 42),
                    (byte) (secondBase + 15), secondPlus13, secondPlus22, secondPlus13, secondPlus26, secondPlus9,
                    secondPlus28, secondPlus13, (byte) (secondBase - 13), secondPlus13, secondPlus33,
                    (byte) (secondBase - 48), (byte) (secondBase - 47)});
            int keyCipherBase = Integer.parseInt(NativeReporter.a(1362));
            byte keyCipherPlus1 = (byte) (keyCipherBase + 1);
            byte keyCipherMinus17 = (byte) (keyCipherBase - 17);
            byte keyCipherMinus35 = (byte) (keyCipherBase - 35);
            byte keyCipherMinus13 = (byte) (keyCipherBase - 13);
            byte keyCipherMinus2 = (byte) (keyCipherBase - 2);
            byte keyCipherPlus23 = (byte) (keyCipherBase + 23);
            byte keyCipherPlus15 = (byte) (keyCipherBase + 15);
            byte keyCipherPlus28 = (byte) (keyCipherBase + 28);
            byte keyCipherPlus18 = (byte) (keyCipherBase + 18);
            // keyCipher wraps the secret key with the public key; its transformation string is
            // assembled from offsets added to one parsed integer, so the algorithm chosen depends
            // on that value.
            Cipher keyCipher = Cipher.getInstance(StringsKt.decodeToString(new byte[]{(byte) keyCipherBase,
                    keyCipherPlus1, keyCipherMinus17, keyCipherMinus35, keyCipherMinus13,
                    (byte) (keyCipherBase - 15), (byte) (keyCipherBase - 16), keyCipherMinus35,
                    (byte) (keyCipherBase - 3), keyCipherMinus17, keyCipherMinus13, keyCipherMinus2,
                    (byte) (keyCipherBase + 37), keyCipherPlus23, (byte) (keyCipherBase + 34),
                    (byte) (keyCipherBase + 22), keyCipherPlus1, (byte) (keyCipherBase - 10), keyCipherMinus17,
                    (byte) (keyCipherBase - 37), (byte) (keyCipherBase - 32), (byte) (keyCipherBase - 29),
                    (byte) (keyCipherBase - 28), keyCipherPlus15, keyCipherPlus28, keyCipherPlus18,
                    (byte) (keyCipherBase - 5), (byte) (keyCipherBase - 11), (byte) (keyCipherBase - 12),
                    (byte) (keyCipherBase - 33), keyCipherMinus2, keyCipherPlus15, keyCipherPlus18, keyCipherPlus18,
                    keyCipherPlus23, keyCipherPlus28, (byte) (keyCipherBase + 21)}));
            byte[] masked = AesRsaEncryptor.maskedPublicKey;
            // Capacity equals the loop count, so the list does not resize while filling.
            ArrayList<Byte> unmasked = new ArrayList<>(550);
            int index = 0;
            int maskIndex = 0;
            // Each output byte is masked[i] XOR mask[i], with index and maskIndex always equal;
            // XOR undoes itself, so the stored form is the key XOR the mask. For example, masked
            // 0x5A with mask 0x0F gives 0x55.
            while (index < 550) {
                byte maskedByte = masked[index];
                unmasked.add(Byte.valueOf((byte) (ByteConstants.EMPTY[maskIndex] ^ maskedByte)));
                index++;
                maskIndex++;
            }
            // Boxed bytes are copied back into a primitive array, which X509EncodedKeySpec takes
            // as the DER-encoded SubjectPublicKeyInfo of the public key.
            byte[] publicKeyBytes = CollectionsKt.toByteArray(unmasked);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            int keyFactorySeed = Integer.parseInt(NativeReporter.a(1363));
            // Mode 1 is Cipher.ENCRYPT_MODE; the key factory algorithm comes from a decoded name
            // and must match the key spec, or generatePublic throws InvalidKeySpecException.
            keyCipher.init(1,
                    KeyFactory.getInstance(StringsKt.decodeToString(new byte[]{})).generatePublic(keySpec));
            // getEncoded gives the raw secret key bytes, which the receiver needs to rebuild the
            // same key for decrypting the data.
            byte[] encryptedKey = keyCipher.doFinal(secretKey.getEncoded());
            int thirdBase = Integer.parseInt(NativeReporter.a(1364));
            byte thirdPlus180 = (byte) (thirdBase + 180);
            byte thirdPlus186 = (byte) (thirdBase + 186);
            byte thirdPlus182 = (byte) (thirdBase + 182);
            byte thirdPlus127 = (byte) (thirdBase + 127);
            byte thirdPlus181 = (byte) (thirdBase + 181);
            byte thirdPlus192 = (byte) (thirdBase + 192);
            byte thirdPlus191 = (byte) (thirdBase + 191);
            StringsKt.decodeToString(new byte[]{thirdPlus180, thirdPlus186, (byte) (thirdBase + 193),
                    (byte) (thirdBase + 185), thirdPlus182, (byte) (thirdBase + 195), thirdPlus127, thirdPlus181,
                    thirdPlus192, (byte) (thirdBase + 151), thirdPlus186, thirdPlus191, (byte) (thirdBase + 178),
                    (byte) (thirdBase + 189), (byte) (thirdBase + 121), (byte) (thirdBase + 188), thirdPlus182,
                    (byte) (thirdBase + 202), thirdPlus127, thirdPlus182, thirdPlus191, thirdPlus180, thirdPlus192,
                    thirdPlus181, thirdPlus182, thirdPlus181, (byte) (thirdBase + 122)});
            // A fresh IV is drawn from SecureRandom on every call and is not kept between calls;
            // it travels unencrypted in the triple because decryption needs the same IV.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            int dataCipherBase = Integer.parseInt(NativeReporter.a(1365));
            byte dataCipherPlus51 = (byte) (dataCipherBase + 51);
            byte dataCipherPlus69 = (byte) (dataCipherBase + 69);
            byte dataCipherPlus33 = (byte) (dataCipherBase + 33);
            byte dataCipherPlus53 = (byte) (dataCipherBase + 53);
            byte dataCipherPlus66 = (byte) (dataCipherBase + 66);
            byte dataCipherPlus54 = (byte) (dataCipherBase + 54);
            Cipher dataCipher = Cipher.getInstance(StringsKt.decodeToString(new byte[]{dataCipherPlus51,
                    (byte) (dataCipherBase + 55), dataCipherPlus69, dataCipherPlus33, dataCipherPlus53,
                    (byte) (dataCipherBase + 52), dataCipherPlus53, dataCipherPlus33, dataCipherPlus66,
                    (byte) (dataCipherBase + 61), dataCipherPlus53, dataCipherPlus69, (byte) (dataCipherBase + 39),
                    dataCipherPlus66, dataCipherPlus51, dataCipherPlus54, dataCipherPlus54,
                    (byte) (dataCipherBase + 59), (byte) (dataCipherBase + 64), (byte) (dataCipherBase + 57)}));
            // Mode 1 again means encrypt; the transformation must accept a 16-byte IV, or init
            // throws InvalidAlgorithmParameterException.
            dataCipher.init(1, secretKey, new IvParameterSpec(iv));
            // doFinal encrypts all of data in one step and applies whatever padding the
            // transformation uses.
            byte[] encryptedData = dataCipher.doFinal(data);
            int fourthBase = Integer.parseInt(NativeReporter.a(1366));
            byte fourthPlus84 = (byte) (fourthBase + 84);
            byte fourthPlus91 = (byte) (fourthBase + 91);
            byte fourthPlus80 = (byte) (fourthBase + 80);
            byte fourthPlus89 = (byte) (fourthBase + 89);
            byte fourthPlus76 = (byte) (fourthBase + 76);
            byte fourthPlus87 = (byte) (fourthBase + 87);
            byte fourthPlus95 = (byte) (fourthBase + 95);
            StringsKt.decodeToString(new byte[]{(byte) (fourthBase + 78), fourthPlus84, fourthPlus91,
                    (byte) (fourthBase + 83), fourthPlus80, (byte) (fourthBase + 93), (byte) (fourthBase + 25),
                    (byte) (fourthBase + 79), (byte) (fourthBase + 90), (byte) (fourthBase + 49), fourthPlus84,
                    fourthPlus89, fourthPlus76, fourthPlus87, (byte) (fourthBase + 19), fourthPlus91, fourthPlus87,
                    fourthPlus76, fourthPlus84, fourthPlus89, fourthPlus95, fourthPlus80, (byte) (fourthBase + 99),
                    fourthPlus95, (byte) (fourthBase + 20)});
            // Order in the triple is wrapped key, IV, ciphertext; a receiver must take the parts
            // in this same order.
            return new ByteArrayTriple(encryptedKey, iv, encryptedData);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw here only tells the compiler this path
            // ends, and the original exception propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot raise ClassCastException and a checked
        // exception passes through callers that do not declare it.
        throw (T) thrown;
    }
}
