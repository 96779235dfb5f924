/*
 * Stand-in for the assistant's messaging server, which can't be had here. It runs on this machine
 * and answers the JSON protocol that com.ixnotec.chat.NuanMessaging speaks:
 *   POST /engagements                  -> {"engagementId": new id}
 *   POST /engagements/{id}/messages    -> {"messages": [...]}: a customer text (or an assistant
 *                                         link message) is answered by the agent repeating it;
 *                                         an info text gets no answer
 *   POST /engagements/{id}/datapass    -> {"received": number of pairs}
 *   POST /engagements/{id}/close       -> {} and the engagement is gone
 *   POST /availability                 -> {"status", "inHOP"}: the agents' state as set by
 *                                         setAgents; 503 while none is set
 * An unknown engagement gets 404. Point the chat at it with NuanMessaging.overrideAPIDomain(url()).
 */
package com.ixnotec.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MessagingServer {

    private final HttpServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** Engagement id -> the messages received, in order. */
    private final Map<String, JSONArray> engagements = new ConcurrentHashMap<>();
    /** The agents' status and whether it is within hours of operation; null until set. */
    private volatile JSONObject agents;
    /** The availability queries received, in order. */
    private final JSONArray availabilityQueries = new JSONArray();

    public MessagingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/engagements", this::handle);
        server.createContext("/availability", this::handleAvailability);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What the server has received for an engagement: its messages and data passes. */
    public JSONArray received(String engagementId) {
        return engagements.get(engagementId);
    }

    /** Sets what an availability query is answered: the agents' status and hours of operation. */
    public void setAgents(String status, boolean inHoursOfOperation) throws JSONException {
        agents = new JSONObject().put("status", status).put("inHOP", inHoursOfOperation);
    }

    public JSONArray availabilityQueries() {
        return availabilityQueries;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (path.length == 2) {
                String id = String.valueOf(nextId.getAndIncrement());
                engagements.put(id, new JSONArray());
                answer(exchange, 200, new JSONObject().put("engagementId", id));
                return;
            }
            JSONArray log = path.length == 4 ? engagements.get(path[2]) : null;
            if (log == null) {
                answer(exchange, 404, new JSONObject());
                return;
            }
            log.put(body);
            switch (path[3]) {
                case "messages":
                    JSONArray replies = new JSONArray();
                    if (!"info".equals(body.optString("type"))) {
                        replies.put(new JSONObject().put("text", body.optString("text")));
                    }
                    answer(exchange, 200, new JSONObject().put("messages", replies));
                    break;
                case "datapass":
                    JSONObject pairs = body.optJSONObject("dataPass");
                    answer(exchange, 200, new JSONObject().put("received", pairs == null ? 0 : pairs.length()));
                    break;
                case "close":
                    engagements.remove(path[2]);
                    answer(exchange, 200, new JSONObject());
                    break;
                default:
                    answer(exchange, 404, new JSONObject());
            }
        } catch (JSONException e) {
            answer(exchange, 400, new JSONObject());
        }
    }

    private void handleAvailability(HttpExchange exchange) throws IOException {
        try {
            synchronized (availabilityQueries) {
                availabilityQueries.put(new JSONObject(read(exchange.getRequestBody())));
            }
            JSONObject state = agents;
            answer(exchange, state == null ? 503 : 200, state == null ? new JSONObject() : state);
        } catch (JSONException e) {
            answer(exchange, 400, new JSONObject());
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
