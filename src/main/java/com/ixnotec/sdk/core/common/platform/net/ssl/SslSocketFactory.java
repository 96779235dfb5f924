package com.ixnotec.sdk.core.common.platform.net.ssl;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** TLS sockets after an SslConfig: trusting only its certificate when it is enabled, else the platform's. */
public final class SslSocketFactory {

    private SslSocketFactory() {
    }

    public static Socket createSocket(String host, int port, SslConfig config) throws IOException {
        return verified(factory(config).createSocket(host, port), config);
    }

    /** TLS over a socket already connected (a proxy tunnel) to host:port. */
    public static Socket wrapSocket(Socket socket, String host, int port, SslConfig config) throws IOException {
        return verified(factory(config).createSocket(socket, host, port, true), config);
    }

    /** With the platform's trust, the handshake also checks that the certificate names the host. */
    private static Socket verified(Socket socket, SslConfig config) {
        if (config == null || !config.enabled || config.secondaryValue == null) {
            SSLParameters parameters = ((SSLSocket) socket).getSSLParameters();
            parameters.setEndpointIdentificationAlgorithm("HTTPS");
            ((SSLSocket) socket).setSSLParameters(parameters);
        }
        return socket;
    }

    private static SSLSocketFactory factory(SslConfig config) throws IOException {
        if (config == null || !config.enabled || config.secondaryValue == null) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.decode(config.secondaryValue, Base64.DEFAULT)));
            if (config.primaryValue != null && certificate instanceof X509Certificate
                    && !((X509Certificate) certificate).getSubjectX500Principal().getName().equals(config.primaryValue)) {
                throw new IOException("configured certificate is not " + config.primaryValue);
            }
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            store.setCertificateEntry("server", certificate);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
