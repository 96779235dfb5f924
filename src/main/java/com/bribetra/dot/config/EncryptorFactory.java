/*
 * Singleton whose createEncryptor returns a new AesRsaEncryptor on each call, never a shared one.
 */
package com.bribetra.dot.config;

public final class EncryptorFactory {
    public static final EncryptorFactory INSTANCE = new EncryptorFactory();

    private EncryptorFactory() {}

    public final Encryptor createEncryptor() {
        return new AesRsaEncryptor();
    }
}
