/*
 * Adapts the Transport calls of the recognition states to a SessionManager and an open transaction
 * from the network session library. sendCommandWithTimeout must run first. It creates the manager,
 * fills in any missing request parameters with defaults and opens the transaction. Every send,
 * finish and audio call is then a no-op until that transaction handle exists, and cancel clears it
 * again. Each event name gets one stream, opened by sendText and reused by sendAudio. Callbacks
 * from the library are forwarded to whichever TaskState the host holds. Some reach it through the
 * Handler's thread and others arrive directly on the library's calling thread.
 */
package com.ixnotec.dragon.toolkit.recognition;

import android.os.Handler;

import com.ixnotec.sdk.client.core.api.network.session.PartialText;
import com.ixnotec.a.a.a.b.c.c.SessionEvents;
import com.ixnotec.a.a.a.b.c.c.SessionFactory;
import com.ixnotec.a.a.a.b.c.c.SessionManager;
import com.ixnotec.sdk.client.core.net.session.api.Element;
import com.ixnotec.sdk.client.core.net.session.api.ExtendedCommand;
import com.ixnotec.sdk.client.core.net.session.api.InfoValue;
import com.ixnotec.sdk.client.core.net.session.api.ResultInfo;
import com.ixnotec.sdk.client.core.net.session.api.SessionListener;
import com.ixnotec.sdk.client.core.net.session.base.CallbackException;
import com.ixnotec.a.a.a.b.c.callback.ResponseHandler;
import com.ixnotec.a.a.a.b.data.AppInfo2;
import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.sdk.core.common.transport.data.AudioException;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.dragon.toolkit.c.values.ValueConverter;
import com.ixnotec.dragon.toolkit.language.LanguageInfo;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.ByteConverter;

import strings.NativeReporter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

class RecognizerSession implements Transport {
    /**
     * Because this is always false, the null-payload check in sendAudio is always enforced.
     */
    private static final boolean assertionsOff;
    private SessionManager recognizer;
    private SessionEvents recognition;
    private final ResponseHandler context;
    private final SessionConfig settings;
    private final NetworkSession host;
    private String sessionId;
    private final Handler handler;
    private final SessionListener textCallback;
    private final ExtendedCommand eventCallback;
    /**
     * Maps each tag or event name to its stream. sendText creates each entry. The map is cleared
     * when a new transaction opens but not on cancel.
     */
    private final Map<String, ResponseCallback> streams;

    static {
        assertionsOff = false;
        NativeReporter.register(RecognizerSession.class, 1067);
    }

    @Override
    public final void sendCommandWithTimeout(String endpoint, JsonObject2 payload,
                                             int timeoutSeconds) {
        Vector vector;
        SessionManager recognizerManager;
        AsnDictionary params;
        String currentSessionId;
        String appKey;
        String product;
        String productInfo;
        Locale locale;
        String fallback;
        String country;
        String networkType;
        String appName;
        String applicationId;
        String languageCode;
        String lang;
        String langKey;
        String langShortKey;
        String productKey;
        String productInfoKey;
        String countryKey;
        String idKey;
        String netKey;
        String nameKey;
        // The endpoint becomes the session id that is passed to openTransaction and printed by
        // error callbacks. Streams left from an earlier transaction are dropped here.
        this.sessionId = endpoint;
        this.streams.clear();
        vector = new Vector();
        vector.add(new Parameter2(NativeReporter.get(43144), ByteConverter.toBytes(NativeReporter.get(43143)), Parameter2.ParameterType.UNKNOWN));
        this.settings.getApplicationId();
        recognizerManager = SessionFactory.createSession(this.context, this.textCallback, vector);
        this.recognizer = recognizerManager;
        currentSessionId = this.sessionId;
        // If the factory returns null, no transaction is opened by this call.
        if (recognizerManager != null) {
            recognizerManager = this.recognizer;
            if (payload != null) {
                // A caller payload is converted into the manager's native dictionary. Without a
                // payload, the manager's own codec dictionary is filled instead.
                params = ValueConverter.toNativeMap(payload, recognizerManager);
            } else {
                params = recognizerManager.getCodec();
            }
            appKey = this.settings.getAppKey();
            product = AppInfo2.getProductName();
            productInfo = AppInfo2.getProductVersion() + NativeReporter.get(43145) + AppInfo2.getProductId();
            locale = Locale.getDefault();
            fallback = NativeReporter.get(43146);
            // The country falls back when the default locale is absent or its country code is
            // empty.
            if (locale == null || (country = locale.getCountry()) == null || country.length() <= 0) {
                country = fallback;
            }
            networkType = this.settings.getNetworkType();
            appName = this.settings.getAppName();
            applicationId = this.settings.getApplicationId();
            languageCode = LanguageInfo.toCode(Locale.getDefault());
            lang = languageCode != null ? languageCode : fallback;
            langKey = NativeReporter.get(43147);
            // A language already present in params overrides the locale-derived one. That value is
            // used both for the short key and for openTransaction.
            if (params.containsKey(langKey)) {
                lang = params.getString(langKey);
            }
            langShortKey = NativeReporter.get(43148);
            if (!params.containsKey(langShortKey)) {
                // Only the first two characters are kept, lowercased, so "EN_us" becomes "en".
                // lang must therefore have at least two characters, or substring throws.
                params.putText(langShortKey, lang.substring(0, 2).toLowerCase(Locale.getDefault()));
            }
            // Each default below is written only when its key is missing, so any value supplied in
            // the payload wins.
            productKey = NativeReporter.get(43149);
            if (!params.containsKey(productKey)) {
                params.putText(productKey, product);
            }
            productInfoKey = NativeReporter.get(43150);
            if (!params.containsKey(productInfoKey)) {
                params.putText(productInfoKey, productInfo);
            }
            countryKey = NativeReporter.get(43151);
            if (!params.containsKey(countryKey)) {
                params.putText(countryKey, country);
            }
            idKey = NativeReporter.get(43152);
            if (!params.containsKey(idKey)) {
                params.putText(idKey, applicationId);
            }
            netKey = NativeReporter.get(43153);
            if (!params.containsKey(netKey)) {
                params.putText(netKey, networkType);
            }
            nameKey = NativeReporter.get(43154);
            if (!params.containsKey(nameKey)) {
                params.putText(nameKey, appName);
            }
            // The handle returned here gates every later send, finish and audio call on this
            // object.
            this.recognition = recognizerManager.openTransaction(this.eventCallback,
                    currentSessionId, NativeReporter.get(43155), lang, appKey, product, params, timeoutSeconds);
        }
    }

    /**
     * Delegates to the transaction's open call. It does nothing when no transaction is open,
     * including after cancel.
     */
    @Override
    public final void finish() throws SpeechException, ConnectionException {
        if (this.recognition != null) {
            this.recognition.open();
        }
    }

    protected final SessionConfig getSettings() {
        return this.settings;
    }

    /**
     * Writes audio to the tag's stream, creating the stream through sendText on first use. Raw
     * data takes precedence over samples, and if both are null nothing is written. A null payload
     * acts as a flush marker and must come with flush true, otherwise an AssertionError is thrown.
     */
    @Override
    public final void sendAudio(String tag, AudioChunk payload, boolean flush)
            throws SpeechException, ConnectionException, AudioException {
        int j;
        byte[] bytes;
        ResponseCallback stream;
        int length;
        if (this.recognition != null) {
            if (!streams.containsKey(tag)) {
                sendText(tag);
            }
            stream = this.streams.get(tag);
            if (payload != null) {
                if (payload.data != null) {
                    payload.toString();
                    bytes = payload.data;
                    stream.write(bytes, 0, bytes.length, flush);
                } else {
                    if (payload.samples != null) {
                        // 16-bit samples packed little-endian
                        j = 0;
                        // Each sample takes two bytes, so 160 samples give 320 bytes. A sample of
                        // 0x1234 is written as 0x34 followed by 0x12.
                        length = payload.samples.length * 2;
                        bytes = new byte[length];
                        while (j < payload.samples.length) {
                            bytes[j * 2] = (byte) payload.samples[j];
                            bytes[(j * 2) + 1] = (byte) (payload.samples[j] >> 8);
                            j += 1;
                        }
                        payload.toString();
                        stream.write(bytes, 0, length, flush);
                    }
                }
            } else {
                if (!assertionsOff && !flush) {
                    throw new AssertionError();
                }
                // This empty write carries only the flush flag.
                stream.write(null, 0, 0, flush);
            }
        }
    }

    /**
     * Opens a stream for the event name and dispatches it to the transaction. A second call with
     * the same name only logs a warning and keeps the first stream. The stream returned by
     * lookupEvent must also be an Element, or the cast throws ClassCastException.
     */
    @Override
    public final void sendText(String eventName) throws SpeechException, ConnectionException {
        ResponseCallback stream;
        if (this.recognition != null) {
            if (!streams.containsKey(eventName)) {
                stream = this.recognizer.lookupEvent(eventName);
                this.streams.put(eventName, stream);
                handleResult((Element) stream, eventName);
            } else {
                Logger2.logWarning(this,
                        new StringBuilder(NativeReporter.get(43141)).append(eventName).append(NativeReporter.get(43142)).toString());
            }
        }
    }

    /**
     * Converts the JSON params into the manager's dictionary and dispatches the resulting request.
     * It is a no-op when no transaction is open.
     */
    @Override
    public final void sendCommand(String eventName, JsonObject2 params)
            throws SpeechException, ConnectionException {
        AsnDictionary dictionary;
        if (this.recognition != null) {
            dictionary = ValueConverter.toNativeMap(params, this.recognizer);
            handleResult(this.recognizer.createRequest(eventName, dictionary), eventName);
        }
    }

    /**
     * Dispatches the request that createUrlRequest builds from the param and value pair.
     */
    @Override
    public final void sendParameter(String param, String value)
            throws SpeechException, ConnectionException {
        if (this.recognition != null) {
            handleResult(this.recognizer.createUrlRequest(param, value), param);
        }
    }

    /**
     * Works like sendCommand, except that the caller's stream is passed into the request as well.
     */
    @Override
    public final void sendCommandWithListener(String eventName, JsonObject2 params,
                                              ResponseCallback stream) throws SpeechException, ConnectionException {
        AsnDictionary dictionary;
        if (this.recognition != null) {
            dictionary = ValueConverter.toNativeMap(params, this.recognizer);
            handleResult(this.recognizer.createRequestWithOptions(eventName, dictionary, stream),
                    eventName);
        }
    }

    /**
     * All request-building methods funnel through here. Each caller checks first that recognition
     * is non-null.
     */
    private void handleResult(Element request, String eventName)
            throws SpeechException, ConnectionException {
        this.recognition.dispatch(request);
    }

    @Override
    public final void cancel() {
        SessionManager mgr;
        mgr = this.recognizer;
        // Errors from close are swallowed, so cancel never throws. After this, later sends do
        // nothing until a new transaction is open.
        if (mgr != null) {
            try {
                mgr.stop();
            } catch (CallbackException ex) {
            }
            this.recognizer = null;
            this.recognition = null;
        }
    }

    /**
     * The Handler binds to the constructing thread's Looper, so that thread must have one, and
     * every callback posted through it runs there.
     */
    public RecognizerSession(ResponseHandler responseHandler, SessionConfig settings,
                             NetworkSession sessionCallback) {
        this.context = responseHandler;
        this.settings = settings;
        this.host = sessionCallback;
        this.sessionId = NativeReporter.get(43140);
        this.handler = new Handler();
        // The string event is posted to the handler thread, while the short error code is
        // forwarded directly on the calling thread.
        this.textCallback = new SessionListener() {
            @Override
            public final void dispatchEvent(String eventName) {
                RecognizerSession.this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // getState is read only when the runnable runs, so the event reaches
                        // whichever state is current at that moment rather than when it was
                        // posted.
                        RecognizerSession.this.host.setSessionId(eventName);
                        RecognizerSession.this.host.getState().logMessage(eventName);
                    }
                });
            }

            @Override
            public final void dispatchEvent(short code) {
                Logger2.logErrorMessage(RecognizerSession.this,
                        new StringBuilder(NativeReporter.get(28057)).append(RecognizerSession.this.sessionId).append(NativeReporter.get(28058)).toString());
                // sendCode maps code 10 to error type 5 and any other code to type 1.
                RecognizerSession.this.host.getState().sendCode(code);
            }
        };
        // Only onStatus is posted to the handler. State, result and info events reach the current
        // state directly on the library's thread.
        this.eventCallback = new ExtendedCommand() {
            @Override
            public final void onState(short code) {
                RecognizerSession.this.host.getState().sendEvent(code);
            }

            @Override
            public final void onResult(ResultInfo result) {
                result.getCount();
                result.getText();
                // The count becomes the error type and the text becomes the error code of a type-3
                // report.
                RecognizerSession.this.host.getState().sendError(result.getCount(), result.getText());
            }

            @Override
            public final void onStatus(PartialText result) {
                RecognizerSession.this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        RecognizerSession.this.host.getState().handleEvent(result);
                    }
                });
            }

            @Override
            public final void onInfo(InfoValue parameterEvent) {
                parameterEvent.getIntValue();
                parameterEvent.getStringValue();
                String name = parameterEvent.getName();
                String content = parameterEvent.getStringValue();
                // The info name is passed as sendResult's first argument and the string value as
                // its second.
                RecognizerSession.this.host.getState().sendResult(name, content);
            }
        };
        this.streams = new HashMap<>();
    }

}
