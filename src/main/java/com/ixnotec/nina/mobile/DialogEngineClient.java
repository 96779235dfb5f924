/*
 * Sends dialog requests and connect requests over HTTP to a dialog engine, parses the JSON replies
 * and settles deferred results with them. The two pipe overloads choose the path. In direct mode
 * they make one attempt, and every failure rejects the result. In other modes they reload the host
 * list and retry up to the configured attempt count, and each failed attempt leaves the result
 * pending so the loop moves on. The hosts list and currentHost are state shared by pipe,
 * advanceHost and selectHost, while clientId and sessionId are taken from each successful dialog
 * response and sent in the headers of the next request.
 */
package com.ixnotec.nina.mobile;

import com.dynatrace.android.callback.Callback;
import com.ixnotec.nina.mobile.listeners.ConnectError;
import com.ixnotec.nina.mobile.listeners.DialogEngineTimeout;
import com.ixnotec.nina.mobile.listeners.InterpretationError;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static strings.NativeReporter.decode;

/**
 * Internal implementation of Dialog Engine communication.
 */
class DialogEngineClient {
    private static final String logTag = SystemInfo2
            .withDebugPrefix(decode(768));
    private DialogEngineConfiguration configuration;
    private String clientId = decode(769);
    /**
     * Starts equal to the initial clientId; interpretOnce overwrites both after every successful
     * dialog response.
     */
    private String sessionId = clientId;
    private Random random = new Random();
    /**
     * Locale.US keeps the formatted part of getId from varying with the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            decode(770), Locale.US);
    /**
     * Package-visible and not final; every HTTP connection opened in this class goes through it.
     */
    ConnectionFactory connectionFactory = new ConnectionFactory();
    /**
     * Reference to the current timeout. Used to notify only the latest timeout i.e. when the Dialog Send and
     * Interpret methods are called, and a previous timeout exists, that that timeout becomes invalid.
     */
    DialogEngineTimeout timeout;
    /**
     * List of Dialog Engine hosts to possibly try.
     */
    final ArrayList<String> hosts = new ArrayList<String>();
    /**
     * Host currently selected.
     */
    String currentHost = null;
    /**
     * Delay after successful Send and Interpret early Timeout invocation, if recommended timeout interval exceeds
     * default timeout.
     */
    static int defaultTimeout = 60;

    /**
     * Both parts are formatted from the same Date object, so they describe one instant; addHeaders
     * sends a fresh value with every request.
     */
    String getId() {
        Date date = new Date();
        return dateFormat.format(date) + SystemInfo2.formatDate(date);
    }

    /**
     * The checked encoding failure is rethrown unchecked, so callers such as createRequestId and
     * interpretOnce need not declare it.
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, decode(771));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(decode(772), e);
        }
    }

    /**
     * Sets the configuration for communicating with a Dialog Engine instance.
     * 
     * @param configuration
     */
    public void setConfiguration(DialogEngineConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean hasConfiguration() {
        return configuration != null;
    }
 
    /**
     * Assign an id for this dialog instance.
     * 
     * @param clientId
     * @exception NullPointerException
     *                if clientId is null
     */
    public void setClientId(String clientId) {
        // interpretOnce passes the dialog id of each response here, so a null id throws before the
        // result is resolved and is handled by that method's general catch.
        if (null == clientId)
            throw new NullPointerException(decode(795));
        this.clientId = clientId;
    }

    /**
     * Specify the user associated with each request to the Dialog Engine.
     * 
     * @param sessionId
     * @exception NullPointerException
     *                if sessionId is null
     */
    public void setSessionId(String sessionId) {
        if (null == sessionId)
            throw new NullPointerException(decode(826));
        this.sessionId = sessionId;
    }

    /**
     * @return URL-encoded random request id parameter
     */
    String createRequestId() {
        // nextDouble is in [0,1), so the product stays below Integer.MAX_VALUE and the cast gives
        // 0 to 2147483646; for example 0.5 yields 1073741823.
        int randomId = (int) ( random.nextDouble() * Integer.MAX_VALUE );
        return decode(830) + urlEncode(Integer.toString(randomId));
    }

    /**
     * Returns the same object it was given, with clientId, sessionId and a fresh getId value
     * written in; keys of the same names already present are replaced.
     */
    JSONObject addHeaders(JSONObject requestObject) {
        try {
            requestObject.put(decode(784), clientId);
            requestObject.put(decode(785), sessionId);
            requestObject.put(decode(786), getId());
        } catch (JSONException e) {
            throw new RuntimeException(decode(787), e);
        }
        return requestObject;
    }
 
    /**
     * All dialog fields go into one inner object, which is stored under a single key of the
     * returned root. Conversation state and the user block are added only when non-null, while the
     * text and a true flag are always written.
     */
    JSONObject buildRequest(String textspeech, String conversationState, String user) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject dialogRequestObject = new JSONObject();

            // Headers are placed in the inner object, not in the root.
            addHeaders(dialogRequestObject);

            dialogRequestObject.put(decode(775), textspeech);
            if (conversationState != null) {
                dialogRequestObject.put(decode(776), conversationState);
            }
            if ( user != null ) {
                JSONObject userInfo = new JSONObject();
                userInfo.put(decode(777), user);
                dialogRequestObject.put(decode(778), userInfo);
            }
            dialogRequestObject.put(decode(779), true);
            requestObject.put(decode(780), dialogRequestObject);
        } catch (JSONException e) {
            // this really shouldn't happen.
            throw new RuntimeException(decode(781), e);
        }
        return requestObject;
    }

    /**
     * Embed optional object in request prior to sending.
     * @param rq outbound root request object
     * @param opt optional object, or null if none
     */
    void putOptionalObject(JSONObject rq, JSONObject opt) {
        // A null opt leaves rq unchanged; otherwise rq must already contain the nested object
        // looked up here, or the JSONException is rethrown unchecked.
        if ( opt==null ) return;
        try {
            rq.getJSONObject(decode(827))
                .put(decode(828), opt);
        } catch (JSONException e) {
            throw new RuntimeException(decode(829),e);
        }
    }

    /**
     * Build the vocabulary JSON object.
     * @return vocabulary object or null if vocabulary map is empty
     * @throws JSONException
     */
    JSONObject buildVocabularyJson(Map<DynamicVocabulary.ConceptName,DynamicVocabulary.Entry> m) throws JSONException
    {
        // Returning null for an empty map makes putOptionalObject skip the vocabulary; m itself
        // must not be null. One concept with one meaning and two phrases gives one key whose array
        // holds a single object with the meaning string and a two-element phrase array.
        if ( m.isEmpty() ) {
            return null;
        }
        JSONObject vnode = new JSONObject(); // vocabulary node
        for ( Map.Entry<DynamicVocabulary.ConceptName,DynamicVocabulary.Entry> p : m.entrySet() ) {
            DynamicVocabulary.ConceptName concept = p.getKey();
            JSONArray concepts = new JSONArray();
            // The array is stored before it is filled; the object keeps the reference, so entries
            // added below still appear in the result.
            vnode.put(concept.toString(),concepts);
            for ( Map.Entry<DynamicVocabulary.Meaning,List<String>> e : p.getValue().getSpokenForms().entrySet() ) {
                JSONObject mnode = new JSONObject();
                concepts.put(mnode);
                DynamicVocabulary.Meaning meaning = e.getKey();
                mnode.put(decode(782),meaning.toString());
                JSONArray phrases = new JSONArray();
                mnode.put(decode(783),phrases);
                for ( String phrase : e.getValue() ) {
                    phrases.put(phrase);
                }
            }
        }
        return vnode;
    }

    /**
     * Sends the utterance to the Dialog Engine, trying the configured hosts in turn unless in direct mode.
     */
    void pipe(DeferredObject<DialogEngineResponse, InterpretationError, Object> result,
            String utterance, String state, InputSource source, JSONObject metadata,
            Map<DynamicVocabulary.ConceptName,DynamicVocabulary.Entry> m) {

        // A null utterance is rejected in every mode before any host or network work.
        if (null == utterance) {
            result.reject(new InterpretationError(result.getId(),
                    InterpretationError.Reason.OTHER,
                    null,
                    decode(791)));
            return;
        }

        // Direct mode makes a single attempt with no host selection, and interpretOnce itself
        // rejects on any failure.
        if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
            interpretOnce(result, utterance, state, source, metadata, m);
            return;
        }

        // The list is refilled on every call, so hosts used up by an earlier call can be chosen
        // again.
        loadHosts();

        int attempts = configuration.getMaxAttempts();
        int i;
        // On the first pass, a currentHost kept from an earlier success is reused; after a failure
        // it is cleared, so each later pass selects a fresh host. With maxAttempts 3 and every
        // host failing, three hosts are tried before the final rejection.
        for (i = 0; i < attempts; ++i) {
            // advanceHost returns false only when no hosts are left to select.
            if (!advanceHost()) {
                result.reject(new InterpretationError(result.getId(),
                        InterpretationError.Reason.DIALOG_ENGINE_URL_NOT_SET,
                        null,
                        decode(792)));
                return;
            }
            interpretOnce(result, utterance, state, source, metadata, m);
            
            // Outside direct mode, interpretOnce settles the result only on success or a missing
            // URL; any other failure returns with it still pending, which sends the loop to
            // another host.
            if (Promise.State.PENDING != result.getState()) {
                return;
            }
            // Clearing currentHost forces the next advanceHost to fetch the host list and select
            // again; the failed host was already removed from hosts when it was selected.
            currentHost = null;
        }

        // Reached only when every attempt left the result pending; i then equals the attempt
        // count, and a count of zero or less skips the loop and rejects here at once.
        result.reject(new InterpretationError(result.getId(),
                InterpretationError.Reason.NETWORK_SEND,
                null,
                decode(793) + i + decode(794)));
    }

    void interpretOnce(DeferredObject<DialogEngineResponse, InterpretationError, Object> result,
            String utterance, String state, InputSource source, JSONObject metadata,
            Map<DynamicVocabulary.ConceptName,DynamicVocabulary.Entry> m) {
        HttpURLConnection conn = null;
        // A missing URL rejects in every mode, which also ends pipe's retry loop.
        URL url = configuration.getInterpretUrl();
        if (null == url) {
            result.reject(new InterpretationError(result.getId(),
                    InterpretationError.Reason.DIALOG_ENGINE_URL_NOT_SET,
                    null,
                    decode(814)));
            return;
        }
        NinaLog.logLeveled(NinaLogLevel.VERBOSE, logTag, decode(815) + url.toString());

        try {

            // source must not be null, since its string form is sent as the user value. Metadata
            // keys are merged after buildRequest, so they replace dialog fields of the same name;
            // the vocabulary is added only for a non-empty map.
            JSONObject requestObject = buildRequest(utterance, state, source.toString());
            mergeObject(requestObject, metadata);
            putOptionalObject(requestObject, buildVocabularyJson(m));

            NinaLog.logLeveled(NinaLogLevel.VERBOSE, logTag, requestObject.toString());

            // The body is the URL-encoded JSON text between two fixed pieces, followed by the
            // request id parameter, and it is converted to bytes with Charsets2.charset.
            String uploadData = decode(816)
                    + urlEncode(requestObject.toString()) +
                     decode(817)
                    + createRequestId();
            
            byte[] bytes = uploadData.getBytes(Charsets2.charset);

            conn = connectionFactory.openConnection(url, getProxy());
            conn.setRequestProperty(decode(818), decode(819));
            conn.setDoOutput(true);
            conn.setDoInput(true);

            conn.setRequestProperty(decode(820), decode(821));

            Callback.a(conn);
            OutputStream outputStream = Callback.n(conn);

            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(bytes);
            // Closing the buffered stream flushes the written bytes and closes the underlying
            // output stream before the response is read.
            bufferedOutputStream.close();

            // In HOUSTON mode, a 4xx or 5xx status ends the attempt without settling the result,
            // so pipe moves to another host; for example, 503 / 100 gives category 5. Other modes
            // go straight on to read the response.
            if (DialogEngineConfiguration.Mode.HOUSTON == configuration.getMode()) {
                int responseCode = Callback.q(conn);
                int category = responseCode / 100;

                if (4 == category || 5 == category) {
                    NinaLog.logWarning(logTag, decode(822) + responseCode);
                    return;
                }
            }

            String response;

            BufferedInputStream bufferedInputStream;
            // When the response stream cannot be opened, the status and error body from
            // readErrorBody become the rejection message in direct mode and are only logged
            // otherwise.
            try {
                bufferedInputStream = new BufferedInputStream(Callback.l(conn));
            } catch (IOException e) {
                response = readErrorBody(conn);

                if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                    result.reject(new InterpretationError(result.getId(),
                            InterpretationError.Reason.EXCEPTION,
                            e,
                            response));
                }

                NinaLog.logInfoDebug(logTag, decode(812) + response);
                return;
            }

            response = readStream(bufferedInputStream);

            JSONObject serverResponse;
            try {
                // A body that is not a JSON object rejects with NETWORK_SEND in direct mode and is
                // only logged in other modes.
                serverResponse = new JSONObject(response);
                NinaLog.logLeveled(NinaLogLevel.VERBOSE, logTag, serverResponse.toString());
            } catch (JSONException e) {
                String errorMessage = decode(824)
                        + response + decode(811) + e.getMessage();

                if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                    result.reject(new InterpretationError(result.getId(),
                            InterpretationError.Reason.NETWORK_SEND,
                            null,
                            errorMessage));
                }

                NinaLog.logInfoDebug(logTag, decode(812) + errorMessage);
                return;
            }

            DialogEngineResponse dialogEngineResponse;
            try {
                // DialogEngineResponse reports an unusable reply with IllegalArgumentException; on
                // success, the input source of the request is copied onto the parsed response.
                dialogEngineResponse = new DialogEngineResponse(serverResponse);
                dialogEngineResponse.inputSource = source;
            } catch (IllegalArgumentException e) {
                String errorMessage = decode(823)
                        + response + decode(811) + e.getMessage();

                if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                    result.reject(new InterpretationError(result.getId(),
                            InterpretationError.Reason.NETWORK_SEND,
                            null,
                            errorMessage));
                }

                NinaLog.logInfoDebug(logTag,  decode(812) + errorMessage);
                return;
            }

            // The server's dialog and user ids are adopted before resolving, so the next request's
            // headers carry them. A null id throws here and falls to the outer catch, which leaves
            // the result unresolved outside direct mode.
            setClientId( dialogEngineResponse.getDialogId() );
            setSessionId( dialogEngineResponse.getUserId() );

            result.resolve(dialogEngineResponse);
            // The timeout starts only after the result is resolved and carries that result's id;
            // startTimeout ignores non-positive values.
            startTimeout(result.getId(), dialogEngineResponse.getTimeout());
        } catch (Exception e) {
            // Any other exception, including failures while building the request or opening the
            // connection, rejects in direct mode and is only logged otherwise.
            if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                result.reject(new InterpretationError(result.getId(),
                        InterpretationError.Reason.EXCEPTION,
                        e,
                        e.getMessage()));
            }

            NinaLog.logInfoDebug(logTag, decode(825) + e.getMessage());
        } finally {
            // Runs on every path, including the early returns above, so each attempt releases its
            // connection.
            if (null != conn) {
                NinaLog.logVerbose(logTag, decode(813));
                conn.disconnect();
            }
        }
    }

    void connectOnce(DeferredObject<ConnectResponse, ConnectError, Object> result) {
        HttpURLConnection conn = null;
        // Unlike interpretOnce, a missing connect URL rejects with reason OTHER.
        URL url = configuration.getConnectUrl();

        if (null == url) {
            result.reject(new ConnectError(result.getId(),
                    ConnectError.Reason.OTHER,
                    null,
                    decode(802)));
            return;
        }

        try {
            Proxy proxy = getProxy();

            // The request id is appended to the connect URL text, so this request writes no body,
            // which matches setDoOutput(false).
            URL connectUrl = new URL(url.toString() + decode(803)
                            + createRequestId());
            NinaLog.logLeveled(NinaLogLevel.VERBOSE, logTag, decode(804) + connectUrl.toString());
            
            conn = connectionFactory.openConnection(connectUrl, proxy);
            conn.setRequestProperty(decode(805), decode(806));
            conn.setDoInput(true);
            conn.setDoOutput(false);

            Callback.a(conn);

            // Same HOUSTON status check as in interpretOnce: a 4xx or 5xx status returns with the
            // result pending so pipe can try another host.
            if (DialogEngineConfiguration.Mode.HOUSTON == configuration.getMode()) {
                int responseCode = Callback.q(conn);
                int category = responseCode / 100;

                if (4 == category || 5 == category) {
                    NinaLog.logWarning(logTag, decode(807) + responseCode);
                    return;
                }
            }

            String response;

            BufferedInputStream bufferedInputStream;
            try {
                // An unreadable response stream rejects with EXCEPTION in direct mode, with the
                // status and error body as the message.
                bufferedInputStream = new BufferedInputStream(Callback.l(conn));
            } catch ( IOException e ) {
                response = readErrorBody(conn);

                if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                    result.reject(new ConnectError(result.getId(),
                            ConnectError.Reason.EXCEPTION,
                            e,
                            response));
                }
                NinaLog.logInfoDebug(logTag, decode(800) + response);
                return;
            }

            response = readStream(bufferedInputStream);

            JSONObject serverResponse;
            try {
                serverResponse = new JSONObject(response);
            } catch (JSONException e) {
                String errorMessage = decode(809) + response
                        + decode(799) + decode(798) + e.getMessage();

                if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                    result.reject(new ConnectError(result.getId(),
                            ConnectError.Reason.OTHER,
                            null,
                            errorMessage));
                }

                NinaLog.logInfoDebug(logTag, decode(800) + errorMessage);
                return;
            }

            ConnectResponse connectResponse;
            try {
                // ConnectResponse does not throw for a bad status or a missing event list; it logs
                // and leaves its fields null, so such replies still resolve the result.
                connectResponse = new ConnectResponse(serverResponse);
            } catch (IllegalArgumentException e) {
                String errorMessage = decode(808) + response
                        + decode(799) + decode(798) + e.getMessage();

                if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                    result.reject(new ConnectError(result.getId(),
                            ConnectError.Reason.OTHER,
                            null,
                            errorMessage));
                }

                NinaLog.logInfoDebug(logTag, decode(800) + errorMessage);
                return;
            }

            // A successful connect changes neither clientId nor sessionId and starts no timeout.
            result.resolve(connectResponse);
        } catch (Exception e) {
            if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
                result.reject(new ConnectError(result.getId(),
                        ConnectError.Reason.EXCEPTION,
                        e,
                        e.getMessage()));
            }
            NinaLog.logInfoDebug(logTag, decode(810) + e.getMessage());
        } finally {
            if (null != conn) {
                NinaLog.logVerbose(logTag, decode(801));
                conn.disconnect();
            }
        }
    }

    /**
     * Connects to the Dialog Engine, trying the configured hosts in turn unless in direct mode.
     */
    void pipe(DeferredObject<ConnectResponse, ConnectError, Object> result) {
        // Direct mode makes one attempt, and connectOnce rejects on any failure.
        if (DialogEngineConfiguration.Mode.DIRECT == configuration.getMode()) {
            connectOnce(result);
            return;
        }

        // The loop below mirrors the dialog pipe: reuse or select a host, make one attempt, and
        // stop once the result is no longer pending.
        loadHosts();

        int attempts = configuration.getMaxAttempts();
        int i;
        for (i = 0; i < attempts; ++i) {
            if (!advanceHost()) {
                // Running out of hosts rejects with OTHER here, whereas the dialog pipe uses
                // DIALOG_ENGINE_URL_NOT_SET.
                result.reject(new ConnectError(result.getId(),
                        ConnectError.Reason.OTHER,
                        null,
                        decode(788)));
                return;
            }
            connectOnce(result);

            if (Promise.State.PENDING != result.getState()) {
                return;
            }
            currentHost = null;
        }

        // Reached after every attempt left the result pending; i equals the attempt count, or 0
        // when the configured count is zero or less.
        result.reject(new ConnectError(result.getId(),
                ConnectError.Reason.OTHER,
                null,
                decode(789) + i + decode(790)));
    }

    /**
     * Never throws. If the error stream cannot be read, the exception's simple class name and
     * message replace the body, and the status code is prefixed only when it can be read; for
     * example, a 500 gives the code, a fixed separator and the body.
     */
    String readErrorBody(HttpURLConnection conn) {
        String errorBody;

        try {
            BufferedInputStream errorStream = new BufferedInputStream(Callback.f(conn));
            try {
                errorBody = readStream(errorStream);
            } finally {
                errorStream.close();
            }
        } catch (Exception e) {
            errorBody = e.getClass().getSimpleName() + decode(773) + e.getMessage();
        }

        int responseCode = -1;
        try {
            responseCode = Callback.q(conn);
        } catch (Exception e) {
            // response code unavailable
        }

        if (responseCode >= 0) {
            return responseCode + decode(774) + errorBody;
        } else {
            return errorBody;
        }
    }

    /**
     * Reads one byte at a time until read returns -1, then decodes the whole buffer at once with
     * Charsets2.charset so multi-byte characters are not split. The stream is not closed here.
     */
    private String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int next = inputStream.read();
        while (next >= 0) {
            baos.write(next);
            next = inputStream.read();
        }
        return new String(baos.toByteArray(), Charsets2.charset);
    }

    /**
     * Delivers the dialog engine timeout, delayed on a background thread when the server timeout exceeds the
     * default timeout. A newer timeout supersedes a pending one.
     *
     * @param requestId
     * @param serverTimeout
     */
    void startTimeout(long requestId, int serverTimeout) {
        // A zero or negative server timeout schedules nothing and leaves any earlier pending
        // timeout in place.
        if (serverTimeout <= 0) return; // no timeout delivered
        // For example, a server timeout of 90 with the default of 60 gives a 30-second delay,
        // while 45 gives -15 and is delivered at once carrying 45.
        final int delay = serverTimeout - defaultTimeout;
        if (delay <= 0) {
            timeout = new DialogEngineTimeout( requestId, serverTimeout );
            // no need for start in a new thread, delivering immediately
            NinaMobileController.getInstance().getObserver().notifyDialogEngineTimeout(timeout);
        } else {
            // The delayed notification carries defaultTimeout, not serverTimeout: after sleeping
            // the delay, that many seconds of the server's interval remain, e.g. 30 s of sleep
            // plus 60 equals 90.
            final DialogEngineTimeout current = new DialogEngineTimeout( requestId, defaultTimeout );
            timeout = current;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delay * 1000L);
                        // Reference comparison: any startTimeout call that creates a timeout in
                        // the meantime replaces the field, so this older notification is dropped.
                        if ( current != timeout ) return; // superceded
                        NinaMobileController.getInstance().getObserver().notifyDialogEngineTimeout(timeout);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is logged, and no notification is sent.
                        NinaLog.logWarning(logTag, decode(2134));
                    }
                }
            };
            new Thread(runnable).start();
        }
    }

    /**
     * Loads the list of hosts to try from the configuration.
     */
    void loadHosts() {
        // Only the keys of the configured host map are used, so the initial order follows that
        // map's iteration order.
        final Set<String> fh = configuration.getHosts().keySet();
        hosts.clear();
        hosts.addAll(fh);
    }

    /**
     * Select a host to be tried out next. New Dialog Engine connections will use the active host. Dialog Engine hosts not tried will
     * be tried. The order of hosts over subsequent connection attempts is not guaranteed.
     * <p>
     * If the active host fails to handle a request, connections will cycle through the hosts until the request has
     * succeeded or no hosts remain.
     * 
     * @param id The Dialog Engine host to try next.
     * @return true if a host was selected, false if no hosts remain.
     */
    boolean selectHost(String id) {
        // A requested id still in the list is used as given. Any other id, including the null from
        // a failed fetchHostList, falls back to a random remaining host. In both cases the chosen
        // host is removed from hosts, stored in the configuration and recorded as currentHost.
        if (hosts.contains(id)) {
            configuration.setHost(id);
            hosts.remove(id);
            currentHost = id;
            return true;
        } else {
            int count = hosts.size();
            if (count > 0) {
                // Math.random is below 1, so the index stays in range; with 3 hosts and 0.7 the
                // product is 2.1, which gives index 2.
                int addrIndex = (int) (hosts.size() * Math.random());
                String nextAddress = hosts.get(addrIndex);
                configuration.setHost(nextAddress);
                // Removes by index, so the entry just read is the one dropped.
                hosts.remove(addrIndex);
                currentHost = nextAddress;
                return true;
            }
        }

        return false;
    }

    boolean advanceHost() {
        // A host kept from an earlier success is reused without fetching the list; it is removed
        // from the freshly loaded list so a later selection cannot pick it again.
        if (null != currentHost) {
            hosts.remove(currentHost);
            return true;
        }

        // Otherwise the body of the host list response is used as the preferred host id for
        // selectHost.
        return selectHost(fetchHostList());
    }

    /**
     * Requests the host list URL.
     *
     * @return the response body, or null on failure
     */
    String fetchHostList() {
        String response = decode(832);

        URL hostListUrl = configuration.getHostListUrl();
        HttpURLConnection connection = null;

        try {
            Proxy proxy = getProxy();

            NinaLog.logDebug(logTag, decode(833) + hostListUrl);
            connection = connectionFactory.openConnection(hostListUrl, proxy);
            // This connect timeout applies only to the host list request; interpretOnce and
            // connectOnce set none in the code shown here.
            int timeout = configuration.getConnectTimeout();
            NinaLog.logVerbose(logTag, decode(834) + timeout);
            connection.setConnectTimeout(timeout);
            connection.setRequestProperty(decode(835), decode(836));
            connection.setDoInput(true);
            connection.setDoOutput(false);
            NinaLog.logVerbose(logTag, decode(837));

            Callback.a(connection);

            BufferedInputStream bufferedInputStream;
            try {
                // Every failure returns null, which makes selectHost pick a random remaining host.
                bufferedInputStream = new BufferedInputStream(Callback.l(connection));
            } catch ( IOException e ) {
                String errorBody = readErrorBody(connection);
                NinaLog.logWarning(logTag, decode(839)
                        + errorBody
                        + decode(840)
                        + e.toString());
                return null;
            }

            response = readStream(bufferedInputStream);

            NinaLog.logVerbose(logTag, decode(838) + response);
        } catch (Exception e) {
            NinaLog.logWarning(logTag, decode(841) + e.toString());
            return null;
        } finally {
            if (null != connection) {
                NinaLog.logVerbose(logTag, decode(832));
                connection.disconnect();
            }
        }

        return response;
    }

 
    /**
     * Merges the parameters of the passed in JSONObject into the request object nested in root.
     * This is simplistic, and will NOT handle nested objects.
     *
     * @param root the root JSONObject to append to.
     * @param child the child JSONObject to merge; its keys are copied into the request object in {@code root}
     * */
    void mergeObject(JSONObject root, JSONObject child) {
        if ( child==null ) return;
        try {
            // root must already hold the nested request object that buildRequest creates. Only the
            // top-level keys of child are copied, and a key already present is replaced by child's
            // value.
            JSONObject dialogRequest = root.getJSONObject( decode(796) );
            for ( @SuppressWarnings("unchecked")
                  Iterator<String> keys = child.keys();
                  keys.hasNext(); ) {
                String key = keys.next();
                dialogRequest.put(key,child.get(key));
            }
        } catch (JSONException e) {
            throw new RuntimeException(decode(797), e);
        }
    }

    /**
     * Fetched from the controller's device info on every call rather than cached, and logged
     * verbosely.
     */
    Proxy getProxy() {
        Proxy p = NinaMobileController.getInstance().getDeviceInfo().getProxy();
        NinaLog.logVerbose(logTag, decode(831)+p);
        return p;
    }

    /**
     * Opens the connection through the given proxy and narrows it to HttpURLConnection. A URL that
     * yields another connection type is reported as an IOException, which the callers' general
     * catch blocks handle.
     */
    static class ConnectionFactory {
        public HttpURLConnection openConnection(URL url, Proxy proxy) throws IOException {
            try {
                URLConnection connection = url.openConnection(proxy);
                Callback.H(connection);
                return (HttpURLConnection) HttpURLConnection.class.cast(connection);
            } catch (ClassCastException e) {
                throw new IOException(decode(1333));
            }
        }
    }

    /**
     * Parses a connect reply. The status must match one expected value, and the reply must carry
     * an event array of objects, each with a name field and a value field. Four known names fill
     * dialogId, userId, timeout and extraValue, and other names are only logged. If the status
     * check fails or the event array is missing, the constructor logs and returns with all fields
     * null.
     */
    static class ConnectResponse {
        private String dialogId;
        private String userId;
        private String timeout;
        private String extraValue;

        ConnectResponse(JSONObject serverResponse) {
            final String host = decode(1281);
            String eacute = decode(1282);

            final String status = serverResponse.optString(eacute);

            if (!decode(1283).equals(status)) {
                NinaLog.logWarning(logTag,  decode(1284)
                        + status + decode(1285));
                return;
            }

            final JSONArray event = serverResponse.optJSONArray(decode(1286));

            if (null == event) {
                NinaLog.logWarning(logTag, decode(1287));
                return;
            }
            
            // m tracks the current step, so the warning logged on a JSONException names the entry
            // index that failed; fields filled from earlier entries keep their values.
            String m = decode(1288);
            
            try {
                int j = event.length();

                for (int i = 0; i < j; i++) {
                    m = decode(1289) + i + decode(1290);
                    JSONObject eventEntry = event.getJSONObject(i);

                    m = host + i;
                    String var = eventEntry.getString(decode(1291));

                    m = host + i;
                    String val = eventEntry.getString(decode(1292));

                    // If the same name appears in several entries, the later entry's value
                    // overwrites the earlier one.
                    if (decode(1293).equals(var)) {
                        dialogId = val;
                    } else if (decode(1294).equals(var)) {
                        userId = val;
                    } else if (decode(1295).equals(var)) {
                        timeout = val;
                    } else if (decode(1296).equals(var)) {
                        extraValue = val;
                    } else {
                        NinaLog.logDebug(logTag, decode(1297) + var);
                        NinaLog.logVerbose(logTag, decode(1298)
                                + var + decode(1299) + val);
                    }
                }
            } catch (JSONException e) {
                NinaLog.logWarning(logTag, decode(1300) + m);
            }
        }
        String getDialogId() {
            return dialogId;
        }
        String getUserId() {
            return userId;
        }
        String getTimeout() {
            return timeout;
        }
        @Override
        public String toString() {
            // The only place extraValue is read, since it has no getter.
            return decode(1301)
                    + decode(1302) + dialogId
                    + decode(1303) + decode(1304) + userId
                    + decode(1303) + decode(1305) + timeout
                    + decode(1303) + decode(1306) + extraValue
                    + decode(1307);
        }
    }
}
