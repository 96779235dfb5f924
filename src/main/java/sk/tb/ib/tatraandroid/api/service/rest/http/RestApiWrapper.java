package sk.tb.ib.tatraandroid.api.service.rest.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sk.tb.ib.tatraandroid.api.PaymentLimitError;
import sk.tb.ib.tatraandroid.api.service.ServerConfig;
import sk.tb.ib.tatraandroid.api.service.ServerConfigKt;
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestError;
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException;
import sk.tb.ib.tatraandroid.temp.HelloRequestHistoryService;
import sk.tb.mobapp.login.types.FailedPinLogin;
import sk.tb.mobapp.types.ValidationError;
import sk.tb.mobapp.types.authorization.AuthorizationError;

/**
 * The one HTTP client of all REST services: sends each call synchronously on the caller's thread
 * with a JSON body (Gson) and reads the answer back as the type the caller asks for.
 *
 * <p>The protocol, which the server stand-in answers the same way:
 * <ul>
 * <li>Base: the configured server's url ({@code ServerConfig.kt}: a settable override, else the
 * system property {@code tatra.server.url}, else the environment variable TATRA_SERVER_URL).</li>
 * <li>Service calls (the sk.tb.mobapp interfaces, whose mappings name no path):
 * {@code POST <base>/<InterfaceSimpleName>/<methodName>[/<pathVariable>...]}, e.g.
 * {@code POST <base>/LoanService/getLoanDetail}. The body is the JSON of the {@code @RequestBody}
 * argument, empty when there is none. Each {@code @PathVariable} argument follows as one path
 * segment in parameter order: a string, number or enum as its text; an object of one property
 * (such as TBAccountId, {"value": "..."}) as that property's text; else its JSON.</li>
 * <li>Calls to endpoints that server answers name ({@link RequestOptions}): GET or POST of
 * {@code <base>/<endpoint>}, or of the whole url given by {@link RequestOptions#forUrl}.</li>
 * <li>JSON: Gson field names; dates as {@code yyyy-MM-dd'T'HH:mm:ss.SSSZ}; a polymorphic type
 * (Jackson's {@code @JsonTypeInfo}) carries its type name in "@type" ({@link JsonTypes}).</li>
 * <li>An answer of 2xx carries the JSON of the return type (empty for void or null), or for a
 * document ({@code byte[]}) its bytes. Any other
 * status is an error whose body is {@code {"errorId", "message", "validationErrors": [{"property",
 * "message"}], "payload"}}, the payload with its "@type" (AuthorizationError or PaymentLimitError); it reaches the
 * caller as a {@link RestException}, a call that gets no answer as one with status 0.</li>
 * <li>The session is a cookie that the server sets (at login) and that every later call sends
 * back; {@link #reset()} drops it. A call that needs the session ({@link
 * RequestOptions#getAuthorized()}) while no cookie is held for its host fails with
 * BadSessionStateException.</li>
 * </ul>
 */
public class RestApiWrapper {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new JsonTypes())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create();

    /** The payloads that an error answer may carry, by their "@type". */
    private static final Class<?>[] PAYLOAD_TYPES = {AuthorizationError.class, PaymentLimitError.class, FailedPinLogin.class};

    private final List<Cookie> cookies = new ArrayList<>();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> received) {
                    synchronized (cookies) {
                        for (Cookie cookie : received) {
                            cookies.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain()));
                            if (cookie.expiresAt() > System.currentTimeMillis()) {
                                cookies.add(cookie);
                            }
                        }
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    return cookiesFor(url);
                }
            })
            .build();

    /** Calls method of the service interface; see the class comment for the path. */
    @SuppressWarnings("unchecked")
    public <T> T call(Class<?> service, String method, Object body, Type responseType, Object... pathVariables) {
        HttpUrl.Builder url = baseUrl().newBuilder().addPathSegment(service.getSimpleName()).addPathSegment(method);
        for (Object variable : pathVariables) {
            url.addPathSegment(segment(variable));
        }
        RequestBody requestBody = body == null
                ? RequestBody.create(new byte[0], null)
                : RequestBody.create(GSON.toJson(body), JSON);
        return (T) send(new Request.Builder().url(url.build()).post(requestBody).build(), responseType);
    }

    /** Sends a call to an endpoint that a server answer named. */
    public Object execute(RequestOptions options) {
        HttpUrl url = options.getUrl() != null ? HttpUrl.get(options.getUrl()) : resolve(options.getEndpoint());
        if (options.getAuthorized() && cookiesFor(url).isEmpty()) {
            HelloRequestHistoryService.INSTANCE.addEmptyCookies(url.host(), 0);
            throw HelloRequestHistoryService.INSTANCE.createBadSessionStateException(url.encodedPath());
        }
        Request.Builder request = new Request.Builder().url(url);
        if (RequestOptions.GET.equals(options.getMethod())) {
            request.get();
        } else {
            Object body = options.getBody();
            request.post(RequestBody.create(body == null ? "" : GSON.toJson(body), JSON));
        }
        return send(request.build(), options.getResponseType());
    }

    /**
     * GETs the file at path (below the server address) and hands back the open response: the
     * caller reads its body and closes it.
     */
    public Response download(String path) {
        Request request = new Request.Builder().url(resolve(path)).get().build();
        HelloRequestHistoryService.INSTANCE.addRequest(request.url().toString());
        try {
            Response response = client.newCall(request).execute();
            HelloRequestHistoryService.INSTANCE.addResponse(request.url().toString(), response.code());
            return response;
        } catch (IOException e) {
            throw new RestException(0, new RestError(null, e.getMessage(), Collections.emptyList(), null), e);
        }
    }

    /** Ends the session: drops the cookies, so the next call starts without one. */
    public void reset() {
        synchronized (cookies) {
            cookies.clear();
        }
    }

    private List<Cookie> cookiesFor(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        synchronized (cookies) {
            cookies.removeIf(c -> c.expiresAt() <= System.currentTimeMillis());
            for (Cookie cookie : cookies) {
                if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
        }
        return matching;
    }

    private Object send(Request request, Type responseType) {
        String url = request.url().toString();
        HelloRequestHistoryService.INSTANCE.addRequest(url);
        try (Response response = client.newCall(request).execute()) {
            HelloRequestHistoryService.INSTANCE.addResponse(url, response.code());
            ResponseBody body = response.body();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            String text = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
            if (!response.isSuccessful()) {
                throw new RestException(response.code(), readError(text, response.message()), null);
            }
            if (responseType == byte[].class) {
                return bytes;
            }
            if (text.isEmpty() || responseType == null || responseType == Void.class || responseType == void.class) {
                return null;
            }
            return GSON.fromJson(text, responseType);
        } catch (IOException e) {
            throw new RestException(0, new RestError(null, e.getMessage(), Collections.emptyList(), null), e);
        }
    }

    private static RestError readError(String text, String statusMessage) {
        JsonObject error;
        try {
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            error = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            error = new JsonObject();
        }
        List<ValidationError> validationErrors = error.has("validationErrors")
                ? GSON.fromJson(error.get("validationErrors"), new TypeToken<List<ValidationError>>() { }.getType())
                : Collections.emptyList();
        Object payload = null;
        JsonElement payloadJson = error.get("payload");
        if (payloadJson != null && payloadJson.isJsonObject()) {
            JsonElement type = payloadJson.getAsJsonObject().get(JsonTypes.TYPE_PROPERTY);
            for (Class<?> payloadType : PAYLOAD_TYPES) {
                if (type != null && JsonTypes.typeName(payloadType).equals(type.getAsString())) {
                    payload = GSON.fromJson(payloadJson, payloadType);
                }
            }
        }
        return new RestError(text(error, "errorId"), error.has("message") ? text(error, "message") : statusMessage,
                validationErrors, payload);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String segment(Object variable) {
        if (variable instanceof Enum) {
            return ((Enum<?>) variable).name();
        }
        JsonElement json = GSON.toJsonTree(variable);
        if (json.isJsonObject() && json.getAsJsonObject().size() == 1) {
            json = json.getAsJsonObject().entrySet().iterator().next().getValue();
        }
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }

    private HttpUrl resolve(String endpoint) {
        HttpUrl base = baseUrl();
        return base.newBuilder().addPathSegments(endpoint.startsWith("/") ? endpoint.substring(1) : endpoint).build();
    }

    private static HttpUrl baseUrl() {
        ServerConfig server = ServerConfigKt.configuredServer();
        if (server == null) {
            throw new RestException(0, new RestError(null, "No server address set", Collections.emptyList(), null), null);
        }
        return HttpUrl.get(server.getUrl());
    }
}
