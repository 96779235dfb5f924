package com.ixnotec.nina.mobile;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where the dialog engine is reached. In direct mode every request goes to the direct endpoint;
 * otherwise the client picks one of the hosts (by id, from the host list or at random) and sends
 * its connect and interpret requests to that host's address, trying up to the maximum number of
 * attempts.
 */
public class DialogEngineConfiguration {
    public enum Mode {
        DIRECT,
        HOUSTON
    }

    public enum ConnectionMode {
        DIRECT
    }

    private final Mode mode;
    private final ConnectionMode connectionMode;
    private final URL directEndpoint;
    private final Map<String, URL> hosts;
    private final URL hostListUrl;
    private final int maxAttempts;
    private final int connectTimeout;
    private String host;

    public DialogEngineConfiguration(Mode mode, ConnectionMode connectionMode, URL directEndpoint,
            Map<String, URL> hosts, URL hostListUrl, int maxAttempts, int connectTimeout) {
        this.mode = mode;
        this.connectionMode = connectionMode;
        this.directEndpoint = directEndpoint;
        this.hosts = new LinkedHashMap<String, URL>(hosts);
        this.hostListUrl = hostListUrl;
        this.maxAttempts = maxAttempts;
        this.connectTimeout = connectTimeout;
    }

    public Mode getMode() {
        return mode;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public URL getDirectEndpoint() {
        return directEndpoint;
    }

    /** The hosts by id, in the order they were given. */
    public Map<String, URL> getHosts() {
        return hosts;
    }

    /** Selects the host that the next requests go to. */
    public void setHost(String host) {
        this.host = host;
    }

    public URL getHostListUrl() {
        return hostListUrl;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /** The direct endpoint in direct mode, else the selected host's address; null before one is selected. */
    public URL getConnectUrl() {
        return Mode.DIRECT == mode ? directEndpoint : hosts.get(host);
    }

    public URL getInterpretUrl() {
        return getConnectUrl();
    }
}
