/*
 * Contract for turning plaintext bytes into a ByteArrayTriple of encrypted parts.
 */
package com.bribetra.dot.config;

public interface Encryptor {
    ByteArrayTriple encrypt(byte[] data);
}
