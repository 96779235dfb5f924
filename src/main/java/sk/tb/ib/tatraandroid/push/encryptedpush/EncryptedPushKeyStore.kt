/*
 * Supplies the push public key and the raw private key bytes.
 */
package sk.tb.ib.tatraandroid.push.encryptedpush

interface EncryptedPushKeyStore {
    val publicKey: PublicKey
    val privateKey: ByteArray
}
