/*
 * Opens client sockets either directly or through a proxy found from the device settings.
 * createSocket picks the path from ProxyConfig. On the proxy path, connectViaProxy connects to the
 * proxy, starts a RequestWriter thread to send a request naming host and port, checks the first
 * response line, skips the header lines and returns the socket, which createSocket may then wrap
 * in SSL and handshake. Everything runs on the caller's thread except the request write.
 */
package com.ixnotec.net.socket.settings;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.net.socket.DeviceInfo;
import com.ixnotec.sdk.core.common.platform.net.ssl.SslSocketFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

import strings.NativeReporter;

/**
 * <p>
 * ProxySocketFactory creates sockets, optionally connecting through a proxy.
 * <p>
 * ProxySocketFactory uses synchronous methods to connect through the proxy, so the calling thread
 * blocks while connecting.
 */
public class ProxySocketFactory {
    /**
     * Writes the proxy request to an output stream on a separate thread.
     */
    static final class RequestWriter implements Runnable {
        private final String host;
        private final int port;
        private final OutputStream output;

        RequestWriter(String host, int port, OutputStream output) {
            this.host = host;
            this.port = port;
            this.output = output;
        }

        @Override
        public final void run() {
            String request = String.format(NativeReporter.decode(13280), host, port);
            try {
                output.write(request.getBytes(NativeReporter.decode(13281)));
            } catch (IOException e) {
                if (logger.isErrorEnabled()) {
                    logger.error(new StringBuilder(NativeReporter.decode(13284)).append(e.getClass().getName()).append(NativeReporter.decode(13283))
                            .append(e.getMessage()).append(NativeReporter.decode(13282)).toString());
                }
                // Closing a socket's output stream also closes the socket, which ends the read
                // waiting in connectViaProxy instead of leaving it blocked.
                try {
                    output.close();
                } catch (IOException e1) {
                    if (logger.isErrorEnabled()) {
                        logger.error(new StringBuilder(NativeReporter.decode(13285)).append(e1.getClass().getName())
                                .append(NativeReporter.decode(13283)).append(e1.getMessage()).append(NativeReporter.decode(13282)).toString());
                    }
                }
            }
        }
    }

    private final static LoggerFactory.Logger2 logger = LoggerFactory.getLogger(ProxySocketFactory.class);

    /**
     * Connect through the proxy.
     *
     * @return Return the proxy application level protocol peer. If the connection could not be
     * established, return <code>null</code>.
     */
    private static Socket connectViaProxy(SocketAddress proxyAddr, String host, int port) throws IOException {
        Socket sock = new Socket();
        try {
            // The proxy gets 2000 ms to accept. A failure here is the only case that returns null;
            // every later failure throws instead.
            sock.connect(proxyAddr, 2000);
        } catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.debug(NativeReporter.decode(27398), e);
            }
            return null;
        }

        // The request is written on its own thread while this thread goes straight to blocking on
        // the first response line.
        Thread writer = new Thread(new RequestWriter(host, port, sock.getOutputStream()));
        writer.start();

        // Read the response
        InputStreamReader isr = new InputStreamReader(sock.getInputStream(), NativeReporter.decode(27394));
        BufferedReader br = new BufferedReader(isr);
        String response = br.readLine();
        logger.isDebugEnabled();
        // A stream that ends before any line is treated like a failed status.
        if (response == null) {
            sock.close();
            throw new IOException(NativeReporter.decode(27397));
        }
        Pattern patt = Pattern.compile(NativeReporter.decode(27395));
        Matcher matcher = patt.matcher(response);
        boolean success = false;
        if (matcher.matches()) {
            String code = matcher.group(1);
            // Only the first digit of the captured code counts: for example, 200 succeeds while
            // 407 or 503 fails, and a line that does not match the pattern also fails.
            if (null != code && code.length() > 0 && '2' == code.charAt(0)) {
                success = true;
            }
        }

        // Read header lines until the terminating line or the end of the stream
        String line;
        // The header lines are read and thrown away even on failure, up to a terminating line or
        // the end of the stream, before the status decides the outcome.
        while ((line = br.readLine()) != null && !NativeReporter.decode(27396).equals(line)) {
            logger.isDebugEnabled();
        }

        if (!success) {
            sock.close();
            throw new IOException(NativeReporter.decode(27397));
        }
        return sock;
    }

    public static Socket createSocket(ProxyConfig proxyConfig, String host, int port) throws IOException {
        if (logger.isDebugEnabled()) {
            Objects.toString(proxyConfig.type);
        }
        // Try the proxy first when one is configured
        if (proxyConfig.type == ProxyConfig.ProxyType.PROXY_ONLY || proxyConfig.type == ProxyConfig.ProxyType.PROXY_IF_AVAIL) {
            logger.isDebugEnabled();
            SocketAddress addr;
            try {
                // A RuntimeException from the lookup is handled the same way as having no proxy
                // address.
                addr = DeviceInfo.create(proxyConfig.context).getProxyAddress();
            } catch (RuntimeException e) {
                logger.isDebugEnabled();
                addr = null;
            }
            if (logger.isDebugEnabled()) {
                Objects.toString(addr);
            }
            // Once there is an address, both proxy modes commit to the proxy: a failed connection
            // to it returns null, with no direct fallback even for PROXY_IF_AVAIL.
            if (null != addr) {
                Socket sock = connectViaProxy(addr, host, port);
                if (null != sock) {
                    if (proxyConfig.useSsl) {
                        SSLSocket sslSock = (SSLSocket) SslSocketFactory.wrapSocket(sock, host, port, proxyConfig.sslConfig);
                        sslSock.setUseClientMode(true);
                        // The handshake runs here over the proxied connection, so SSL failures
                        // reach the caller as exceptions from createSocket.
                        sslSock.startHandshake();
                        return sslSock;
                    } else {
                        return sock;
                    }
                } else {
                    return null;
                }
            } else if (proxyConfig.type == ProxyConfig.ProxyType.PROXY_ONLY) {
                return null;
            }
        }
        if (proxyConfig.useSsl) {
            return SslSocketFactory.createSocket(host, port, proxyConfig.sslConfig);
        } else {
            // Reached for NO_PROXY, or for PROXY_IF_AVAIL without a proxy address. This
            // constructor connects at once, and no timeout is set here.
            return new Socket(host, port);
        }
    }
}
