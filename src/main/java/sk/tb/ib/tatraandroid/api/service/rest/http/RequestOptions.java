package sk.tb.ib.tatraandroid.api.service.rest.http;

import java.lang.reflect.Type;

/**
 * One call through {@link RestApiWrapper#execute}: where it goes (an endpoint path below the
 * server address, or a whole url), its method, its body, the type its answer is read as, and
 * whether it needs the session (authorized, authenticated and enabled are the same flag under the
 * names the callers use). fileUpload marks an upload; it travels as JSON like the rest.
 */
public class RequestOptions {

    public static final String GET = "GET";
    public static final String POST = "POST";

    private final String endpoint;
    private final String url;
    private final String method;
    private Object body;
    private Type responseType = Void.class;
    private boolean authorized;
    private boolean fileUpload;

    private RequestOptions(String endpoint, String url, String method) {
        this.endpoint = endpoint;
        this.url = url;
        this.method = method;
    }

    /** A POST to endpoint, a path below the server address. */
    public static RequestOptions create(String endpoint) {
        return new RequestOptions(endpoint, null, POST);
    }

    public static RequestOptions forEndpoint(String endpoint) {
        return create(endpoint);
    }

    public static RequestOptions post(String endpoint) {
        return create(endpoint);
    }

    public static RequestOptions get(String endpoint) {
        return new RequestOptions(endpoint, null, GET);
    }

    /** A GET of a whole url, as a server answer names it. */
    public static RequestOptions forUrl(String url) {
        return new RequestOptions(null, url, GET);
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void body(Object body) {
        setBody(body);
    }

    public Type getResponseType() {
        return responseType;
    }

    public void setResponseType(Type responseType) {
        this.responseType = responseType;
    }

    public void responseType(Type responseType) {
        setResponseType(responseType);
    }

    public void setResponseClass(Class<?> responseClass) {
        setResponseType(responseClass);
    }

    public void responseClass(Class<?> responseClass) {
        setResponseType(responseClass);
    }

    public boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean getAuthenticated() {
        return authorized;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authorized = authenticated;
    }

    public boolean getEnabled() {
        return authorized;
    }

    public void setEnabled(boolean enabled) {
        this.authorized = enabled;
    }

    public boolean getFileUpload() {
        return fileUpload;
    }

    public void setFileUpload(boolean fileUpload) {
        this.fileUpload = fileUpload;
    }
}
