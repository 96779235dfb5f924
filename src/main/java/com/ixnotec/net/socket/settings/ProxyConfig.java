/*
 * Mutable settings that ProxySocketFactory.createSocket reads: the proxy mode, the Context used to
 * find the proxy address, and whether and how to use SSL.
 */
package com.ixnotec.net.socket.settings;

import android.content.Context;

import com.ixnotec.sdk.core.common.platform.net.ssl.SslConfig;

public final class ProxyConfig {
    /**
     * Type of proxy to use.
     */
    public static enum ProxyType {
        NO_PROXY, PROXY_ONLY, PROXY_IF_AVAIL
    }

    public ProxyType type = ProxyType.NO_PROXY;
    public Context context = null;
    public boolean useSsl = false;
    public SslConfig sslConfig = null;
}
