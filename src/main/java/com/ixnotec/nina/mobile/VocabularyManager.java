/*
 * Holds the dynamic vocabulary entries in insertion order and sends the connect, session-end and
 * vocabulary upload commands over the controller's dialog connection. connect opens the
 * connection, builds the cloud configuration once and caches it with its digest, stores the app
 * info and dictation language, and sends the connect command. connectWithSession later reuses
 * those stored values, so it needs connect to have run first. The async variants queue work on one
 * single-thread executor, so queued tasks run one at a time in submission order. Failures before
 * sending reject the given deferred and return false; responses go to the handler objects passed
 * to sendCommand.
 */
package com.ixnotec.nina.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.recognition.NameValueParameter;
import com.ixnotec.dragon.toolkit.recognition.RecognitionParameter;
import com.ixnotec.nina.mobile.listeners.Connect;
import com.ixnotec.nina.mobile.listeners.ConnectError;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularyError;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Keeps the dynamic vocabulary entries and sends the connect and vocabulary upload requests.
 */
final class VocabularyManager {
    private static final String logTag = SystemInfo2.withDebugPrefix(NativeReporter.getString(385));
    private static final String unsetValue = null;

    private boolean sessionActive;
    /**
     * Starts out null through unsetValue and is what getEndpoint returns when no endpoint is
     * stored in preferences.
     */
    private String defaultEndpoint = unsetValue;
    private String overrideName;
    private String fallbackName;
    /**
     * Cleared at the start of each connect and set again only through setSessionToken.
     */
    private String sessionToken = null;
    private boolean retryEnabled;
    private String clientVersion = null;
    /**
     * Null until setClientVersion runs; isVersionSupported dereferences it, so that call must come
     * first.
     */
    private VersionGate versionGate;
    private DynamicVocabulary.ImportFormat defaultImportFormat;
    private RequestFactory requestFactory = new RequestFactory();
    private String dictationLanguage;
    /**
     * A single worker thread, so each task submitted through submitTask runs after the ones queued
     * before it and never in parallel with them.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Assigned by connect and read by connectWithSession, which calls serialize on it.
     */
    private AppInfo2 appInfo = null;
    /**
     * Built by the first connect together with its digest, then reused unchanged by every later
     * connect and connectWithSession.
     */
    private String cloudConfig = null;
    private String cloudConfigDigest = null;

    /**
     * LinkedHashMap keeps entries in the order their concept names were first added. Re-adding a
     * name replaces the entry but keeps its place, and this order decides upload order and which
     * phrases survive truncation in getVocabularyStrings.
     */
    private final Map<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry> vocabularyEntries =
            new LinkedHashMap<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry>();

    /**
     * Decides once, at construction, whether the given client version reaches a configured
     * minimum, and logs the version and the result.
     */
    private static class VersionGate {
        final boolean supported;
        final String version;

        VersionGate(String version) {
            this.version = version;
            supported = isVersionAtLeast(NativeReporter.getString(25841));
            NinaLog.logDebug(getLogTag(), NativeReporter.getString(25842) + version);
            NinaLog.logVerbose(getLogTag(), NativeReporter.getString(25843) + supported);
        }

        /**
         * A version that compareVersions cannot parse counts as unsupported rather than failing.
         */
        private boolean isVersionAtLeast(String supportedVersion) {
            try {
                return SystemInfo2.compareVersions(version, supportedVersion) >= 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    void onInit() {
    }

    /**
     * Only the language and entries are reset; session state, app info and the cloud configuration
     * stay, and the next connect reads the language again from settings.
     */
    void clearVocabulary() {
        dictationLanguage = null;
        vocabularyEntries.clear();
    }

    /**
     * Indicates if there are any dynamic vocabulary entries that can be uploaded.
     *
     * @see #getActiveEntries()
     * @return True if there is at least one entry to upload, otherwise false.
     */
    boolean hasActiveEntries() {
        Map<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry> activeEntries = getActiveEntries();
        return activeEntries != null && activeEntries.size() > 0;
    }

    /**
     * Builds a fresh ordered copy on every call, holding only entries whose isActive is true.
     * Callers can change it without touching the stored map; with no active entries it is empty,
     * not null.
     */
    Map<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry> getActiveEntries() {
        Map<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry> activeEntries =
                new LinkedHashMap<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry>();
        for (Map.Entry<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry> entry : vocabularyEntries.entrySet()) {
            DynamicVocabulary.Entry dynamicVocabulary = entry.getValue();
            if (dynamicVocabulary.isActive()) {
                activeEntries.put(entry.getKey(), dynamicVocabulary);
            }
        }
        return activeEntries;
    }

    /**
     * Collects the spoken forms of all active entries, up to the configured maximum.
     */
    JsonValue.JsonArray2 getVocabularyStrings() {
        // Read once before the loop, so a preference change during collection has no effect.
        final int maxEntries = getMaxEntries();
        JsonValue.JsonArray2 strings = new JsonValue.JsonArray2();
        int totalCount = 0;
        Map<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry> activeEntries = getActiveEntries();
        for (DynamicVocabulary.ConceptName conceptName : activeEntries.keySet()) {
            DynamicVocabulary.Entry vocabulary = activeEntries.get(conceptName);
            Map<DynamicVocabulary.Meaning, List<String>> spokenForms = vocabulary.getSpokenForms();
            for (DynamicVocabulary.Meaning meaning : spokenForms.keySet()) {
                List<String> phrases = spokenForms.get(meaning);
                for (String phrase : phrases) {
                    // Every phrase is counted even after the limit is reached, so the warning can
                    // report how many there were. With a limit of 500 and 620 phrases, the first
                    // 500 in entry order are kept and the warning shows 500 and 620.
                    totalCount++;
                    if (strings.size() < maxEntries) {
                        strings.addString(phrase);
                    }
                }
            }
        }
        if (totalCount > maxEntries) {
            NinaLog.logWarning(logTag, NativeReporter.getString(442) + maxEntries + NativeReporter.getString(443) + totalCount + NativeReporter.getString(444));
        }
        return strings;
    }

    void submitTask(final Runnable task) {
        // The returned Future is dropped, so an exception thrown inside the task is not reported
        // to the caller.
        executor.submit(task);
    }

    void setClientVersion(String version) {
        clientVersion = version;
        // Replacing the gate recomputes the supported flag for the new version.
        versionGate = new VersionGate(version);
    }

    void setDefaultImportFormat(DynamicVocabulary.ImportFormat defaultFormat) {
        defaultImportFormat = defaultFormat;
    }

    void setOverrideName(String name) {
        overrideName = name;
    }

    void addEntry(DynamicVocabulary dynamicVocabulary, String id) {
        // The entry copies the active flag and spoken forms as they are now and pairs them with
        // the given id; a concept name already present is overwritten in place.
        DynamicVocabulary.Entry newEntry = new DynamicVocabulary.Entry(id, dynamicVocabulary.getActive(), dynamicVocabulary.getSpokenForms());
        vocabularyEntries.put(dynamicVocabulary.getConceptName(), newEntry);
    }

    DynamicVocabulary.Entry getEntry(DynamicVocabulary.ConceptName conceptName) {
        // An absent name throws IllegalArgumentException instead of returning null. This includes
        // null unless a null key was added; a null name appears in the message as a configured
        // placeholder.
        if (!vocabularyEntries.containsKey(conceptName)) {
            String nameString = conceptName == null ? NativeReporter.getString(392) : conceptName.toString();
            throw new IllegalArgumentException(String.format(NativeReporter.getString(393), nameString));
        }
        return vocabularyEntries.get(conceptName);
    }

    void setFallbackName(String name) {
        fallbackName = name;
    }

    /**
     * Serves as the reachability test: it succeeds only if opening the dialog connection throws
     * nothing, and any exception is logged with its stack trace and turned into false. The
     * connection opened here is the one connect later fetches with getDialogConnection.
     */
    private boolean isNetworkReachable() {
        NinaLog.logDebug(logTag, NativeReporter.getString(390));
        try {
            NinaMobileController mc = NinaMobileController.getInstance();
            mc.openDialogConnection();
            return true;
        } catch (Exception e) {
            NinaLog.logError(logTag, NativeReporter.getString(391) + e);
            NinaLog.logStackTrace(logTag, e.getStackTrace());
            return false;
        }
    }

    void setDefaultEndpoint(String endpoint) {
        defaultEndpoint = endpoint;
    }

    /**
     * Adds the client platform headers to a request.
     */
    void addRequestHeaders(JsonValue.JsonObject2 jsonRequest) {
        // Writes the platform, client name and client version from the controller's device info
        // into the request, plus one fixed name and value pair.
        ClientProfile clientProfile = NinaMobileController.getInstance().getDeviceInfo();
        ClientProfile.Platform platform = clientProfile.getPlatform();
        jsonRequest.putString(NativeReporter.getString(397), platform.toString());
        jsonRequest.putString(NativeReporter.getString(398), clientProfile.getClientName());
        jsonRequest.putString(NativeReporter.getString(399), clientProfile.getClientVersion());
        jsonRequest.putString(NativeReporter.getString(400), NativeReporter.getString(401));
    }

    /**
     * Builds the application info from the server configuration, overridden by any
     * non-null values of the connect response.
     */
    AppInfo2 buildAppInfo(NinaServerConfiguration lcs, DialogEngineClient.ConnectResponse connectResponse) {
        String company = lcs.getCompanyName();
        String app = lcs.getApplicationName();
        String version = lcs.getApplicationVersion();
        // Each non-null response value replaces the server value: the dialog id replaces the
        // company, the user id the application and the timeout the version. A null value keeps the
        // server value and logs a debug message. With no response, the server values are used as
        // they are.
        if (connectResponse != null) {
            String conCompany = connectResponse.getDialogId();
            if (conCompany != null) {
                company = conCompany;
            } else {
                NinaLog.logDebug(logTag, NativeReporter.getString(394));
            }
            String conApp = connectResponse.getUserId();
            if (conApp != null) {
                app = conApp;
            } else {
                NinaLog.logDebug(logTag, NativeReporter.getString(395));
            }
            String conVersion = connectResponse.getTimeout();
            if (conVersion != null) {
                version = conVersion;
            } else {
                NinaLog.logDebug(logTag, NativeReporter.getString(396));
            }
        }
        AppInfo2 info = new AppInfo2(company, app, version);
        return info;
    }

    /**
     * Logs the given JSON object line by line in debug builds.
     */
    private static void logJson(String headerMessage, JSONObject connectCommand) {
        // Checked first so that nothing, not even the header, is formatted or logged outside debug
        // builds.
        if (!SystemInfo2.isDebugEnabled()) {
            return;
        }
        String[] lines;
        NinaLog.logDebug(logTag, headerMessage);
        try {
            // Indented by four spaces and then split so that each line becomes its own debug log
            // entry.
            String formatted = connectCommand.toString(4);
            lines = formatted.split(NativeReporter.getString(386));
            for (String line : lines) {
                NinaLog.logDebug(logTag, line);
            }
        } catch (JSONException e) {
            NinaLog.logDebug(logTag, NativeReporter.getString(387) + e.toString());
        }
    }

    /**
     * @param deferredConnect
     * @param responseHandler
     */
    boolean connectWithSession(final DeferredObject<Connect, ConnectError, Object> deferredConnect, ConnectResponseHandler responseHandler) {
        NinaLog.logInfo(logTag, NativeReporter.getString(405) + deferredConnect.getId() + NativeReporter.getString(406));

        JSONObject connectCommand = new JSONObject();
        try {
            // Needs a prior connect, because appInfo is assigned only there.
            String appInfoJson = appInfo.serialize();
            connectCommand.put(NativeReporter.getString(407), appInfoJson);
            String appInfoMD5 = SystemInfo2.digestHex(appInfoJson.getBytes(Charsets2.charset));
            connectCommand.put(NativeReporter.getString(408), appInfoMD5);
            // org.json's put removes the key when the value is null, so a null language or cloud
            // configuration leaves that key out of the command.
            connectCommand.put(NativeReporter.getString(409), dictationLanguage);
            connectCommand.put(NativeReporter.getString(410), cloudConfig);
            connectCommand.put(NativeReporter.getString(411), cloudConfigDigest);
            logJson(NativeReporter.getString(412), connectCommand);
        } catch (JSONException e) {
            throw new RuntimeException(NativeReporter.getString(417), e);
        }
        JsonValue.JsonObject2 jsonRequest = requestFactory.createBaseParams(deferredConnect.getId());
        addRequestHeaders(jsonRequest);

        NameValueParameter reqCommand = requestFactory.createStringRequest(connectCommand.toString());
        NinaMobileController mobileController = NinaMobileController.getInstance();
        NinaLog.logDebug(logTag, NativeReporter.getString(413));
        NinaMobileConnection connection = mobileController.getDialogConnection();
        // Without a connection, the deferred is rejected with OTHER and nothing is sent, so
        // responseHandler is never used.
        if (connection == null) {
            deferredConnect.reject(new ConnectError(deferredConnect.getId(),
                    ConnectError.Reason.OTHER, null, NativeReporter.getString(414)));
            return false;
        }
        NinaLog.logDebug(logTag, NativeReporter.getString(415) + jsonRequest.toString());

        // Returning true means only that the command was handed to the connection; the outcome
        // arrives through responseHandler.
        connection.sendCommand(NativeReporter.getString(416), jsonRequest, responseHandler, reqCommand);
        return true;
    }

    /**
     * @param deferredConnect
     * @param connectResponse
     */
    void connectAsync(final DeferredObject<Connect, ConnectError, Object> deferredConnect, final DialogEngineClient.ConnectResponse connectResponse) {
        Runnable connectTask = new Runnable() {
            @Override
            public void run() {
                VocabularyManager.this.connect(deferredConnect, connectResponse);
            }
        };
        // connect runs on the worker thread after any task queued before it.
        submitTask(connectTask);
    }

    /**
     * @param deferredConnect
     * @param connectResponse
     */
    boolean connect(final DeferredObject<Connect, ConnectError, Object> deferredConnect, DialogEngineClient.ConnectResponse connectResponse) {
        NinaLog.logInfo(logTag, NativeReporter.getString(426) + deferredConnect.getId() + NativeReporter.getString(427));
        // The check also opens the dialog connection that is fetched further down.
        if (!isNetworkReachable()) {
            deferredConnect.reject(new ConnectError(deferredConnect.getId(),
                    ConnectError.Reason.NETWORK_UNREACHABLE, null, NativeReporter.getString(428)));
            return false;
        }
        NinaMobileController mobileController = NinaMobileController.getInstance();
        // Cleared before the new command is built, so getSessionToken returns null until
        // setSessionToken is called for this connection.
        sessionToken = null;
        JSONObject connectCommand = new JSONObject();
        try {
            NinaServerConfiguration lcs = mobileController.getServerConfiguration();
            // The cloud configuration is built with the server application name and SEVERE log
            // level on the first connect only; later connects send the cached digest.
            if (cloudConfig == null) {
                CloudConfiguration cloudConfiguration = new CloudConfiguration();
                cloudConfiguration.setApplicationName(lcs.getServerApplicationName());
                cloudConfiguration.setLogLevel(LogLevel2.SEVERE);
                cloudConfig = cloudConfiguration.serialize();
                byte[] bytes = cloudConfig.getBytes(Charsets2.charset);
                cloudConfigDigest = SystemInfo2.digestHex(bytes);
            }
            connectCommand.put(NativeReporter.getString(429), cloudConfigDigest);
            // Stored in the field so connectWithSession can resend the same app info. The digest
            // is taken from the serialized form, while the command carries the three fields as a
            // nested object.
            AppInfo2 appInfo = buildAppInfo(lcs, connectResponse);
            this.appInfo = appInfo;
            byte[] bytes = appInfo.serialize().getBytes(Charsets2.charset);
            String appInfoMD5 = SystemInfo2.digestHex(bytes);
            connectCommand.put(NativeReporter.getString(430), appInfoMD5);
            JSONObject appInfoJson = new JSONObject();
            appInfoJson.put(NativeReporter.getString(431), appInfo.companyName);
            appInfoJson.put(NativeReporter.getString(432), appInfo.applicationName);
            appInfoJson.put(NativeReporter.getString(433), appInfo.applicationVersion);
            connectCommand.put(NativeReporter.getString(434), appInfoJson);
            NinaSettings settings = mobileController.getNinaSettings();
            // The language read here is kept for connectWithSession and getDictationLanguage2.
            dictationLanguage = settings.getDictationLanguage();
            connectCommand.put(NativeReporter.getString(435), dictationLanguage);
            logJson(NativeReporter.getString(436), connectCommand);
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so the deferred is not rejected in this case.
            throw new RuntimeException(NativeReporter.getString(441), e);
        }
        JsonValue.JsonObject2 jsonRequest = requestFactory.createBaseParams(deferredConnect.getId());
        addRequestHeaders(jsonRequest);
        ConnectResponseHandler responseHandler = new ConnectResponseHandler(deferredConnect);

        NameValueParameter reqCommand = requestFactory.createStringRequest(connectCommand.toString());
        NinaLog.logDebug(logTag, NativeReporter.getString(437));
        NinaMobileConnection connection = mobileController.getDialogConnection();
        if (connection == null) {
            deferredConnect.reject(new ConnectError(deferredConnect.getId(),
                    ConnectError.Reason.OTHER, null, NativeReporter.getString(438)));
            return false;
        }
        NinaLog.logDebug(logTag, NativeReporter.getString(439) + jsonRequest.toString());
        connection.sendCommand(NativeReporter.getString(440), jsonRequest, responseHandler, reqCommand);
        return true;
    }

    void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;

    }

    /**
     * @param requestId
     * @param connection
     * @param callback
     */
    void sendAsync(final long requestId, final NinaMobileConnection connection, Runnable callback) {
        Runnable sendTask = new Runnable() {
            @Override
            public void run() {
                VocabularyManager.this.sendRequest(requestId, connection);
            }
        };
        submitTask(sendTask);
        // The callback is queued right after the send task, so on the single worker thread it runs
        // once sendRequest has returned. That is after sendCommand is called, not necessarily
        // after the response arrives.
        if (callback != null) {
            submitTask(callback);
        }
    }

    /**
     * @param requestId
     * @param connection
     */
    boolean sendRequest(long requestId, final NinaMobileConnection connection) {
        NinaLog.logInfo(logTag, NativeReporter.getString(402) + requestId + NativeReporter.getString(403));
        JsonValue.JsonObject2 jsonRequest = requestFactory.createBaseParams(requestId);
        SessionEndListener responseHandler = new SessionEndListener(requestId, connection);
        // The command carries no parameters; SessionEndListener receives the response for this
        // request id and connection.
        RecognitionParameter[] reqCommand = {};
        connection.sendCommand(NativeReporter.getString(404), jsonRequest, responseHandler, reqCommand);
        return true;
    }

    /**
     * @param deferred
     * @param vocabularyData
     */
    boolean uploadVocabulary(final DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> deferred, DynamicVocabulary... vocabularyData) {
        NinaLog.logInfo(logTag, NativeReporter.getString(418) + deferred.getId() + NativeReporter.getString(419));

        JsonValue.JsonObject2 jsonRequest = requestFactory.createBaseParams(deferred.getId());
        NinaMobileController mobileController = NinaMobileController.getInstance();
        NinaSettings settings = mobileController.getNinaSettings();
        requestFactory.putStringParam(jsonRequest, settings.getDictationLanguage());
        // getImportFormat can return null when neither the server nor the default format is set;
        // calling equals on the constant keeps that case false.
        if (DynamicVocabulary.ImportFormat.QUICK_NLP_FORMAT.equals(getImportFormat())) {
            jsonRequest.putString(NativeReporter.getString(420), NativeReporter.getString(421));
        }
        // Every given vocabulary is serialized into one string parameter; with none given, the
        // list is empty.
        String vocabulary = DynamicVocabulary.serialize(Arrays.asList(vocabularyData));
        NameValueParameter reqCommand = requestFactory.createStringRequest(vocabulary);
        NinaMobileConnection connection = mobileController.getDialogConnection();
        if (connection == null) {
            deferred.reject(new DynamicVocabularyError(deferred.getId(), DynamicVocabularyError.Reason.OTHER, null, NativeReporter.getString(422)));
            return false;
        }
        NinaLog.logDebug(logTag, NativeReporter.getString(423) + vocabulary);
        NinaLog.logDebug(logTag, NativeReporter.getString(424) + reqCommand.toString());

        // The handler gets the uploaded vocabularies along with the deferred so it can settle the
        // deferred when the response arrives.
        UploadResponseHandler responseHandler = new UploadResponseHandler(deferred, vocabularyData);
        connection.sendCommand(NativeReporter.getString(425), jsonRequest, responseHandler, reqCommand);
        return true;
    }

    void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    /**
     * @return the maximum number of vocabulary strings to upload
     */
    static int getMaxEntries() {
        NinaMobileController mobileController = NinaMobileController.getInstance();
        Context appContext = mobileController.getAppContext();
        SharedPreferences settings =
                appContext.getSharedPreferences(NativeReporter.getString(388), Context.MODE_PRIVATE);
        // Falls back to 500 when the preference has never been written.
        return settings.getInt(NativeReporter.getString(389), 500);
    }

    void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    /**
     * @return Returns the logTag.
     */
    static String getLogTag() {
        return logTag;
    }

    boolean isVersionSupported() {
        return versionGate.supported;
    }

    /**
     * Builds the vocabulary text from the effective name and the active entries.
     *
     * @return the vocabulary text, or null if no name is set
     */
    String buildVocabularyText() {
        StringBuilder vocabulary = new StringBuilder();
        String name = getEffectiveName();
        if (name != null) {
            vocabulary.append(name);
            // The first delimiter switches to an alternative when the name already contains the
            // usual one; from the second entry on, a third configured delimiter is used. With two
            // active entries the text is the name, the first delimiter, the first formatted entry,
            // the third delimiter and the second entry. With no active entries, only the name is
            // returned.
            String itemDelim = name.contains(NativeReporter.getString(445))
                    ? NativeReporter.getString(446) : NativeReporter.getString(445);
            // The pattern is filled with the concept name and then the entry id.
            String concept = getImportFormat().getFormatPattern();
            for (Map.Entry<DynamicVocabulary.ConceptName, DynamicVocabulary.Entry> entry : getActiveEntries().entrySet()) {
                DynamicVocabulary.Entry entryConcept = entry.getValue();
                vocabulary.append(itemDelim);
                vocabulary.append(
                        String.format(
                                concept, entry.getKey().toString(), entryConcept.getId()));
                itemDelim = NativeReporter.getString(447);
            }
        } else {
            NinaLog.logWarning(logTag, NativeReporter.getString(448));
            vocabulary = null;
        }
        return vocabulary != null ? vocabulary.toString() : null;
    }

    /**
     * @return the server's import format, or the default one if the server has none.
     */
    DynamicVocabulary.ImportFormat getImportFormat() {
        NinaMobileController mobileController = NinaMobileController.getInstance();
        NinaServerConfiguration lucyCloudSrvConfig = mobileController.getServerConfiguration();
        DynamicVocabulary.ImportFormat importFormat = lucyCloudSrvConfig.getDynamicVocabularyImportFormat();
        // A DEFAULT_FORMAT from the server is treated like no format, so defaultImportFormat is
        // used instead; that is null if setDefaultImportFormat was never called.
        if (importFormat == null || DynamicVocabulary.ImportFormat.DEFAULT_FORMAT.equals(importFormat)) {
            importFormat = defaultImportFormat;
        }
        return importFormat;
    }

    /**
     * @return the concepts
     */
    Set<DynamicVocabulary.ConceptName> getConceptNames() {
        // The set is a read-only view, so it follows later additions and clears and also includes
        // inactive entries.
        return Collections.unmodifiableSet(vocabularyEntries.keySet());
    }

    /**
     * @return the dictationLanguage
     */
    String getDictationLanguage2() {
        return dictationLanguage;
    }

    /**
     * @return the sessionToken
     */
    String getSessionToken() {
        return sessionToken;
    }

    /**
     * @return the overrideName, or the fallbackName if no override is set
     */
    String getEffectiveName() {
        return overrideName != null ? overrideName : fallbackName;
    }

    /**
     * @return the sessionActive
     */
    boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * @return the retryEnabled
     */
    boolean isRetryEnabled() {
        return retryEnabled;
    }

    /**
     * @return the stored endpoint, or the default endpoint if none is stored
     */
    String getEndpoint() {
        Context appContext = NinaMobileController.getInstance().getAppContext();
        String endpoint = appContext.getSharedPreferences(NativeReporter.getString(449), Context.MODE_PRIVATE).getString(NativeReporter.getString(450), null);
        // A stored value always wins. Otherwise defaultEndpoint is returned, which stays null
        // until setDefaultEndpoint is called.
        return endpoint != null ? endpoint : defaultEndpoint;
    }
}
