package com.ralderel.sdk.core.model;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * The client certificate, with its private key, that answers client certificate requests.
 */
public class RalderelClientCertRequestData {
    private final PrivateKey privateKey;
    private final X509Certificate[] certificateChain;

    public RalderelClientCertRequestData(PrivateKey privateKey, X509Certificate[] certificateChain) {
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public X509Certificate[] getCertificateChain() {
        return certificateChain;
    }
}
