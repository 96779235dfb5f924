package com.ixnotec.sdk.core.common.platform.net.ssl;

/**
 * TLS settings of a connection. When enabled, the server must show the configured certificate:
 * secondaryValue holds it (Base64 DER), primaryValue its subject name; otherwise the platform's
 * trusted certificates decide.
 */
public final class SslConfig {
    public boolean enabled;
    public String primaryValue;
    public String secondaryValue;
}
