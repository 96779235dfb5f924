package com.ixnotec.dragon.toolkit.recognition;

/**
 * The TLS settings of the connection: whether the server certificate goes unchecked, and the
 * certificate (common name, Base64 data) that it is pinned to.
 */
public class SslPinning extends Parameters {
    public SslPinning(boolean skipValidation, String commonName, String certificateBase64) {
        put("ssl_skip_validation", skipValidation);
        if (commonName != null) put("ssl_certificate_common_name", commonName);
        if (certificateBase64 != null) put("ssl_certificate_data", certificateBase64);
    }
}
