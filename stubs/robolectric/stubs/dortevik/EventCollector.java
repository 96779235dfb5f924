// Stands in for the behaviour-biometrics SDK's collection server, which can't be had: a local HTTP
// server that takes the reports that the SDK posts (gzip, when the body starts with its magic
// bytes; then the SDK's XorCipher encoding; then JSON), keeps them in order and answers 200, or
// 400 for a body that is no report. It reads requests itself, as the SDK's header names are the
// protection runtime's placeholders, which a strict HTTP server refuses.
package stubs.dortevik;

import com.dortevik.revelocksdklib.services.XorCipher;
import com.dortevik.revelocksdklib.utils.GzipCodec;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventCollector implements AutoCloseable {

    private final ServerSocket server;
    private final BlockingQueue<JSONObject> reports = new LinkedBlockingQueue<>();

    public EventCollector() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    handle(socket);
                } catch (IOException e) {
                    // closed, or a client that went away
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        int length = 0;
        String line;
        while (!(line = readLine(in)).isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(line.substring(colon + 1).trim());
            }
        }
        byte[] body = new byte[length];
        new DataInputStream(in).readFully(body);
        String status = "200 OK";
        try {
            if (body.length > 1 && body[0] == (byte) 0x1f && body[1] == (byte) 0x8b) {
                body = GzipCodec.decompress(body);
            }
            reports.add(new JSONObject(new XorCipher().xorToString(body)));
        } catch (Exception e) {
            status = "400 Bad Request";
        }
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** The next report received, or null when none comes within the timeout. */
    public JSONObject nextReport(long timeoutMillis) throws InterruptedException {
        return reports.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
