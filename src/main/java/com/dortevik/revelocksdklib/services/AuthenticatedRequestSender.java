/*
 * Serializes a payload to JSON, passes the text through the injected XorCipher's xorEncode, and
 * posts the resulting bytes through HttpRequestSender. Before posting it adds one fixed header
 * and, when both are present, a credential header pair taken from RemoteConfigManager. send is a
 * shorthand that always supplies fresh options, so every request here goes through sendEncrypted.
 */
package com.dortevik.revelocksdklib.services;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.models.JsonSerializable;
import com.dortevik.revelocksdklib.services.HttpRequestSender.RequestOptions2;
import com.dortevik.revelocksdklib.services.HttpRequestSender.ResponseCallback;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class AuthenticatedRequestSender {

    public final HttpRequestSender requestSender;
    public final XorCipher encoder;
    public final RemoteConfigManager keyProvider;

    @Inject
    public AuthenticatedRequestSender(HttpRequestSender requestSender, XorCipher encoder, RemoteConfigManager keyProvider) {
        this.requestSender = requestSender;
        this.encoder = encoder;
        this.keyProvider = keyProvider;
    }

    /**
     * Adds the header only when both key and secret are non-null; if either is missing the request
     * goes out without it, and an existing entry with the same name is overwritten.
     */
    public final void addAuthHeaders(RequestOptions2 options) {
        String key = keyProvider.getCredentialKey();
        String value = keyProvider.getCredentialSecret();

        if (key != null && value != null) {
            options.headers.put(key, value);
        }
    }

    /**
     * Any exception from serialization, encoding or queuing is swallowed, and when it happens
     * before postBytes the callback is not invoked at all. A null options object is replaced by
     * defaults, which keep compression on.
     */
    public void sendEncrypted(String url, JsonSerializable payload, RequestOptions2 options, ResponseCallback callback) {
        try {
            String json = payload.toJson().toString();
            byte[] encrypted = encoder.xorEncode(json);
            if (options == null) {
                options = new RequestOptions2();
            }
            options.headers.put(NativeReporter.a(55895), NativeReporter.a(55896));
            addAuthHeaders(options);
            requestSender.postBytes(url, encrypted, options, callback);
        } catch (Exception ignored) {}
    }

    public void send(String url, JsonSerializable data, ResponseCallback callback) {
        sendEncrypted(url, data, new RequestOptions2(), callback);
    }
}
