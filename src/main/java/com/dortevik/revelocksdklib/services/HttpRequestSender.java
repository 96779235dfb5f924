/*
 * Runs HTTP requests on the executor's handler thread. get, head, postJson and postBytes set the
 * relevant RequestOptions2 flags and call send, which wraps the request in a RequestTask and posts
 * it. RequestTask.run opens the connection, applies the shared static SslConfigurer to HTTPS
 * connections, and copies the headers. It then optionally gzip-compresses and writes the body, and
 * reads headers or body only when the options ask for them. Unless the callback is null, one
 * HttpResponse is handed to it, with status code 0 and null fields in place of anything that
 * failed or was not requested.
 */
package com.dortevik.revelocksdklib.services;

import com.dynatrace.android.callback.Callback;

import com.dortevik.revelocksdklib.models.JsonSerializable;
import com.dortevik.revelocksdklib.utils.GzipCodec;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

import strings.NativeReporter;

@Injectable
public class HttpRequestSender {

    public enum HttpMethod {
        GET, POST, PUT, HEAD, DELETE;
        public static HttpMethod[] all() {
            return new HttpMethod[] {GET, POST, PUT, HEAD, DELETE };
        }
    }

    /**
     * Static, so one configurer applies to every HttpRequestSender and every pending task; it is
     * read when a task runs, so replacing it affects requests not yet run.
     */
    public static SslConfigurer sslConfigurer;

    public final TaskExecutor executor;

    /**
     * Writes the static field through an instance setter, replacing the configurer for all
     * instances.
     */
    public void setSslConfigurer(SslConfigurer sslConfigurer) {
        this.sslConfigurer = sslConfigurer;
    }

    /**
     * Uses the executor passed in; postRunnable drops the task silently once that executor is shut
     * down, and the callback is then never called.
     */
    public void send(String url, HttpMethod method, byte[] body, ResponseCallback callback, RequestOptions2 options, TaskExecutor executor) {
        executor.postRunnable(new HttpRequestSender.RequestTask(url, method, body, callback, options, executor));
    }

    /**
     * Forces readBody on, changing the caller's options object when one is given.
     */
    public void get(String url, RequestOptions2 options, ResponseCallback callback) {
        if (options == null) {
            options = new RequestOptions2();
        }
        options.readBody = true;
        send(url, HttpMethod.GET, null, callback, options, this.executor);
    }

    /**
     * options is dereferenced directly here, so it must be non-null. Only JSONException is caught,
     * and on it nothing is sent and the callback is not called.
     */
    public void postJson(String url, JsonSerializable data, RequestOptions2 options, ResponseCallback callback) {
        try {
            byte[] body = data.toJson().toString().getBytes(Charset.forName(NativeReporter.a(14453)));
            options.headers.put(NativeReporter.a(14454), NativeReporter.a(14455));
            send(url, HttpMethod.POST, body, callback, options, this.executor);
        } catch(JSONException ignored) {
        }
    }

    /**
     * Sends the bytes as given; gzip compression still happens later in RequestTask.run when
     * options.compress is true.
     */
    public void postBytes(String url, byte[] body, RequestOptions2 options, ResponseCallback callback) {
        send(url, HttpMethod.POST, body, callback, options, this.executor);
    }

    /**
     * Filled by RequestTask.run: statusCode stays 0 when the request failed before the status was
     * read, and body and headers stay null unless the matching option was set.
     */
    public static class HttpResponse {

        public byte[] body;
        public Map headers;
        public int statusCode;

        public HttpResponse() {
            statusCode = 0;
        }

        public byte[] getBody() {
            return body;
        }

        /**
         * Returns only the first value listed for the name, so the map must hold List values; a
         * missing name, or headers that were never read, give null.
         */
        public String getHeader(String name) {
            if (headers!=null) {
                List values = (List) headers.get(name);
                if (values!=null) {
                    return (String) values.get(0);
                }
            }
            return null;
        }

        public final void setBody(byte[] body) {
            this.body = body;
        }

        public Map getHeaders() {
            return headers;
        }

        public final HttpResponse setHeaders(Map headers) {
            this.headers = headers;
            return this;
        }

        public int getStatusCode() {
            return this.statusCode;
        }

        public final HttpResponse setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
    }

    public static interface ResponseCallback {
        void onResponse(HttpResponse response);
    }

    /**
     * Defaults are an empty header map, compression on, and neither headers nor body read back.
     * The map is final but mutable, and every holder of the options sees changes to it.
     */
    public static class RequestOptions2 {
        public final Map headers;
        public boolean compress;
        public boolean readBody;
        public boolean readHeaders;
        public RequestOptions2() {
            this.headers = new HashMap();
            this.compress = true;
            this.readHeaders = false;
            this.readBody = false;
        }
    }

    /**
     * Holds the parameters of one request; body is not final because run replaces it with its
     * compressed form.
     */
    public static class RequestTask implements Runnable {

        public static final String logTagA = null;
        public static final String logTagB = null;

        static {
            NativeReporter.a(RequestTask.class, 1505);
        }

        public final HttpMethod method;
        public final String url;
        public final ResponseCallback callback;
        public Logger2 logger;
        public final RequestOptions2 options;
        public final TaskExecutor executor;
        public byte[] body;

        public RequestTask(String url, HttpMethod method, byte[] body, ResponseCallback callback, RequestOptions2 options, TaskExecutor executor) {
            this.url = url;
            this.method = method;
            this.body = body;
            this.callback = callback;
            this.options = options;
            this.executor = executor;
            this.logger = new Logger2(this);
        }

        @Override
        public void run() {
            HttpURLConnection connection;
            DataOutputStream outStream;
            HttpResponse response = new HttpResponse();
            try {
                URL url = new URL(this.url);
                if (Logger2.isInfoEnabled()) {
                    this.method.name();
                }
                URLConnection urlConnection = url.openConnection();
                Callback.H(urlConnection);
                connection = (HttpURLConnection) urlConnection;
                // Only the connect timeout is set, at 5000 ms; no read timeout is set here.
                connection.setConnectTimeout(5000);
                // The configurer is applied only to HTTPS connections, and only when one has been
                // set.
                if (HttpRequestSender.sslConfigurer!=null && connection instanceof HttpsURLConnection) {
                    HttpRequestSender.sslConfigurer.configure((HttpsURLConnection) connection);
                }
                connection.setRequestMethod(this.method.name());
                // Keys and values are cast to String, so the header map must hold only strings.
                if (!this.options.headers.isEmpty()) {
                    for (Object object : this.options.headers.entrySet()) {
                        Map.Entry entry = (Map.Entry) object;
                        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                if (this.body != null) {
                    // setDoOutput has to be called before the output stream is requested,
                    // otherwise HttpURLConnection refuses to give one.
                    connection.setDoOutput(true);
                    // When compress is on, an extra header is set and the body is gzip-compressed;
                    // an IOException from compression leaves this.body unchanged.
                    if (this.options.compress) {
                        connection.setRequestProperty(NativeReporter.a(3840), NativeReporter.a(3841));
                        try {
                            this.body = GzipCodec.compress(this.body);
                        } catch (IOException e) {
                        }
                    }
                    outStream = new DataOutputStream(Callback.o(connection));
                    outStream.write(this.body);
                    outStream.flush();
                }
                // Headers and body are read only when requested, so a plain POST gets back only a
                // status code.
                if (options.readHeaders) {
                    response.setHeaders(Callback.k(connection));
                }
                if (options.readBody) {
                    response.setBody(readResponseBody(connection));
                }
                // Status is set last, so if reading headers or body throws, the response keeps
                // status 0.
                response.setStatusCode(Callback.q(connection));
            } catch (Exception e) {
                logger.logInstance(NativeReporter.a(3842), new Object[] {e.getMessage()});
            }

            // The callback runs on the same handler thread that ran the task.
            if (this.callback != null) {
                deliver(response);
            }
            Logger2.isInfoEnabled();
        }

        /**
         * Reads the whole stream into memory and decompresses it with GzipCodec when a response
         * header equals a fixed string. A null stream yields an empty array rather than null.
         */
        public final byte[] readResponseBody(HttpURLConnection connection) throws IOException {
            InputStream inputStream = openStream(connection);
            if (inputStream != null) {
                byte[] bytes = readAll(inputStream);
                inputStream.close();
                if (NativeReporter.a(3839).equals(Callback.h(connection, NativeReporter.a(3838))) ) {
                    return GzipCodec.decompress(bytes);
                }
                return bytes;
            }
            return new byte[0];
        }

        /**
         * Copies in 1024-byte chunks until read returns -1; the stream is left open, and
         * readResponseBody closes it.
         */
        public byte[] readAll(InputStream inputStream) throws IOException {
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(bytes);
                if (bytesRead == -1) {
                    return byteOutputStream.toByteArray();
                }
                byteOutputStream.write(bytes, 0, bytesRead);
            }
        }

        public final InputStream openStream(HttpURLConnection urlConnection) throws IOException {
            int responseCode = Callback.q(urlConnection);
            // Codes 200 to 299 inclusive read through Callback.m and all others through
            // Callback.f; for example 204 takes the first path and 404 the second.
            return (200 > responseCode || responseCode > 299) ? Callback.f(urlConnection) : Callback.m(urlConnection);
        }

        /**
         * Any Throwable from the callback, including Errors, is swallowed, so it cannot escape
         * onto the handler thread.
         */
        public final void deliver(HttpResponse response) {
            try {
                this.callback.onResponse(response);
            } catch (Throwable e) {
            }
        }
    }

    public interface SslConfigurer {
        void configure(HttpsURLConnection https);
    }

    public HttpRequestSender(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * Forces readHeaders on and leaves readBody as the caller set it, so default options read
     * headers only.
     */
    public void head(String url, RequestOptions2 options, ResponseCallback callback) {
        if (options == null) {
            options = new RequestOptions2();
        }
        options.readHeaders = true;
        send(url, HttpMethod.HEAD, null, callback, options, this.executor);
    }
}
