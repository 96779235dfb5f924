package com.ixnotec.dragon.toolkit.recognition;

import android.content.Context;

import com.ixnotec.net.socket.settings.ProxyConfig;

/**
 * Whether the connection goes through the device's proxy; the value is the socket layer's
 * ProxyConfig for that mode.
 */
public class ProxyParameter extends Parameters {
    public enum ProxyMode {
        NO_PROXY(ProxyConfig.ProxyType.NO_PROXY),
        USE_PROXY_ONLY(ProxyConfig.ProxyType.PROXY_ONLY),
        USE_PROXY_IF_AVAILABLE(ProxyConfig.ProxyType.PROXY_IF_AVAIL);

        final ProxyConfig.ProxyType type;

        ProxyMode(ProxyConfig.ProxyType type) {
            this.type = type;
        }
    }

    public ProxyParameter(Context context, ProxyMode mode) {
        ProxyConfig config = new ProxyConfig();
        config.type = mode.type;
        config.context = context;
        put("proxy", config);
    }
}
