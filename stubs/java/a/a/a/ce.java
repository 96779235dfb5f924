/*
 * Stand-in for the DNS library that com/ixnotec/nina/mobile/NinaMobileConnection.java uses under
 * shortened names (a.a.a.*); no artifact of it is served. This is a small working DNS client over
 * UDP (RFC 1035 queries and answers), with only the members that the caller uses.
 */
package a.a.a;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/** A resolver that asks one server over UDP, port 53, and waits five seconds for its answer. */
public final class ce implements bt {
    private final InetSocketAddress server;
    boolean recurse = true;

    public ce(String host) throws UnknownHostException {
        server = new InetSocketAddress(InetAddress.getByName(host), 53);
    }

    @Override
    public as a(as query) throws IOException {
        byte[] request = query.toWire(recurse);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(5000);
            socket.send(new DatagramPacket(request, request.length, server));
            byte[] buffer = new byte[512];
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            socket.receive(reply);
            return query.response(buffer, reply.getLength());
        }
    }
}
