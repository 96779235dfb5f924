package com.ixnotec.chat;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ixnotec.Listener.NinaTransitionListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.Listener.WindowStateListener;
import com.ixnotec.chat.Responses.AgentStatusResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.components.NuanceMessagingFragment;
import com.ixnotec.chat.constants.MessagingErrorState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import strings.E;

/**
 * The chat client: one engagement with the messaging server at a time. The engagement starts when
 * its fragment is shown; customer and info texts, data passes and the close are posted to the
 * server (JSON over HTTP, at the API domain), and the agent's answers that come back are added to
 * the transcript, which the fragment renders.
 */
public class NuanMessaging {

    private static NuanMessaging instance;
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor();

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private Context context;
    private RequestQueue requestQueue;
    private String token;
    private String clientId;
    private String clientSecret;
    private String tagServerName;
    private String authDomain;
    private String apiDomain;

    private HashMap<String, String> engagementConfig = new HashMap<>();
    private HashMap<String, String> dataPassParameters = new HashMap<>();
    private HashMap<String, Object> resources;
    private HashMap<String, String> ninaVars;
    private List<String> whiteListDomains;
    private WebView clientWebView;
    private String engagementID;
    private boolean chatInProgress;
    private boolean engagementRequested;

    private final HiddenMessageHandler agentHiddenMessageHandler = new HiddenMessageHandler();
    private final HiddenMessageHandler customerHiddenMessageHandler = new HiddenMessageHandler();
    private final ProfileManager profileManager = new ProfileManager();
    private final List<NinaTransitionListener> transitionListeners = new ArrayList<>();
    private final List<TranscriptEntry> transcript = new ArrayList<>();
    private WindowStateListener windowStateListener;
    private NuanceMessagingFragment fragment;

    /** One shown message: whether the customer wrote it, and its text (HTML for the agent's). */
    public static final class TranscriptEntry {
        public final boolean fromCustomer;
        public final String text;

        TranscriptEntry(boolean fromCustomer, String text) {
            this.fromCustomer = fromCustomer;
            this.text = text;
        }
    }

    public static synchronized NuanMessaging getInstance() {
        if (instance == null) {
            instance = new NuanMessaging();
        }
        return instance;
    }

    public void initialize(Activity activity, String token, String clientId, String clientSecret, String tagServerName) {
        this.context = activity.getApplicationContext();
        this.token = token;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.tagServerName = tagServerName;
    }

    public void overrideAuthDomain(String authDomain) {
        this.authDomain = authDomain;
    }

    public void overrideAPIDomain(String apiDomain) {
        this.apiDomain = apiDomain;
    }

    public HiddenMessageHandler getAgentHiddenMessageHandler() {
        return agentHiddenMessageHandler;
    }

    public HiddenMessageHandler getCustomerHiddenMessageHandler() {
        return customerHiddenMessageHandler;
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    /** A new engagement with this configuration and data pass, started when the fragment is shown. */
    public NuanceMessagingFragment getBrandedMessagingFragment(Context context, HashMap<String, String> engagementConfig,
                                                               JSONObject ninaVars, HashMap<String, String> dataPassParameters) {
        if (chatInProgress) {
            closeEngagement();
        }
        this.engagementConfig = new HashMap<>(engagementConfig);
        this.dataPassParameters = new HashMap<>(dataPassParameters);
        engagementRequested = false;
        engagementID = null;
        transcript.clear();
        fragment = new NuanceMessagingFragment();
        return fragment;
    }

    /** A fragment for the engagement in progress; it shows the transcript so far. */
    public NuanceMessagingFragment restoreBrandedMessagingFragment(Context context, HashMap<String, String> engagementConfig) {
        this.engagementConfig = new HashMap<>(engagementConfig);
        fragment = new NuanceMessagingFragment();
        return fragment;
    }

    public boolean isChatInProgress() {
        return chatInProgress;
    }

    public void setOnWindowStateListener(WindowStateListener windowStateListener) {
        this.windowStateListener = windowStateListener;
    }

    public void registerNinaTransitionListener(NinaTransitionListener listener) {
        transitionListeners.add(listener);
    }

    public void unregisterNinaTransitionListener(NinaTransitionListener listener) {
        transitionListeners.remove(listener);
    }

    public List<TranscriptEntry> getTranscript() {
        return Collections.unmodifiableList(transcript);
    }

    /** Called by the fragment once it is shown: starts its engagement, once. */
    public void startEngagement() {
        if (chatInProgress || engagementRequested) {
            return;
        }
        engagementRequested = true;
        JSONObject body = new JSONObject();
        try {
            body.put("config", new JSONObject(engagementConfig));
            body.put("dataPass", new JSONObject(dataPassParameters));
            body.put("customerId", getCustomerID());
            body.put("clientId", clientId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post("/engagements", body, answer -> {
            engagementID = answer.optString("engagementId", null);
            chatInProgress = engagementID != null;
            if (!chatInProgress) {
                reportError(MessagingErrorState.ENGAGEMENT_FAILED);
                return;
            }
            if (windowStateListener != null) {
                windowStateListener.onEngagementCreated();
                // An agent is named only once one takes the chat; until then the assistant answers.
                if (answer.has("agentName")) {
                    windowStateListener.onAssigned(answer.optString("agentName"));
                }
            }
            addAgentMessages(answer);
        }, error -> reportError(MessagingErrorState.ENGAGEMENT_FAILED));
    }

    public void sendCustomerText(String text) {
        sendCustomerText(text, null, null, null);
    }

    public void sendCustomerText(String text, String data) {
        sendCustomerText(text, data, null, null);
    }

    public void sendCustomerText(String text, OnSuccessListener<Response> success, OnErrorListener error) {
        sendCustomerText(text, null, success, error);
    }

    /** Shows the text (unless it is hidden) and posts it; the agent's answer is shown when it comes. */
    private void sendCustomerText(String text, String data, OnSuccessListener<Response> success, OnErrorListener error) {
        if (!customerHiddenMessageHandler.isHidden(text)) {
            addToTranscript(true, text);
        }
        sendMessage("customer", text, data, success, error);
    }

    /** An info text goes to the agent and is never shown. */
    public void sendInfoText(String text, OnSuccessListener<Response> success, OnErrorListener error) {
        sendMessage("info", text, null, success, error);
    }

    /** The assistant's own message for a link element: its text, with the element's attributes as data. */
    public void sendNinaMessage(com.ixnotec.chat.span.Element element, OnSuccessListener<Response> success, OnErrorListener error) {
        sendMessage("nina", element.getData(), new JSONObject(element.getAttributes()).toString(), success, error);
    }

    void sendDataPass(Map<String, String> data, OnSuccessListener<Response> success, OnErrorListener error) {
        JSONObject body = new JSONObject();
        try {
            body.put("dataPass", new JSONObject(data));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        postToEngagement("/datapass", body, success, error);
    }

    /** Asks the server whether agents are available; the answer's status and hours of operation go to the listener. */
    void checkAgentAvailability(JSONObject query, OnSuccessListener<AgentStatusResponse> success, OnErrorListener error) {
        post("/availability", query, answer -> {
            if (success != null) {
                AgentStatusResponse response = new AgentStatusResponse();
                response.setStatusCode(200);
                response.setRawData(answer.toString());
                response.setStatus(answer.optString("status", null));
                response.setInHOP(answer.optBoolean("inHOP"));
                success.onResponse(response);
            }
        }, response -> {
            if (error != null) {
                error.onErrorResponse(response);
            }
        });
    }

    /** Ends the engagement on the server and here; the listener hears that it ended. */
    public void closeEngagement() {
        if (engagementID != null) {
            postToEngagement("/close", new JSONObject(), null, null);
        }
        chatInProgress = false;
        engagementRequested = false;
        engagementID = null;
        if (windowStateListener != null) {
            windowStateListener.onEngagementEnded();
        }
    }

    private void sendMessage(String type, String text, String data, OnSuccessListener<Response> success, OnErrorListener error) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("text", text);
            body.put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        postToEngagement("/messages", body, success, error);
    }

    private void postToEngagement(String path, JSONObject body, OnSuccessListener<Response> success, OnErrorListener error) {
        if (engagementID == null) {
            Response response = new Response();
            response.setStatusCode(409);
            reportError(MessagingErrorState.SEND_FAILED);
            if (error != null) {
                error.onErrorResponse(response);
            }
            return;
        }
        post("/engagements/" + engagementID + path, body, answer -> {
            addAgentMessages(answer);
            if (success != null) {
                Response response = new Response();
                response.setStatusCode(200);
                response.setRawData(answer.toString());
                success.onResponse(response);
            }
        }, response -> {
            reportError(MessagingErrorState.SEND_FAILED);
            if (error != null) {
                error.onErrorResponse(response);
            }
        });
    }

    /** Posts on the network thread; the answer (or the failure) is handled on the main thread. */
    private void post(String path, JSONObject body, AnswerListener onAnswer, OnErrorListener onError) {
        NETWORK.execute(() -> {
            Response response = new Response();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apiDomain + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Authorization", "Bearer " + token);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                response.setStatusCode(connection.getResponseCode());
                InputStream in = response.getStatusCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                response.setRawData(in == null ? null : read(in));
                connection.disconnect();
            } catch (IOException e) {
                response.setStatusCode(0);
            }
            mainThread.post(() -> {
                JSONObject answer = null;
                try {
                    answer = response.getStatusCode() / 100 == 2 ? new JSONObject(response.getRawData()) : null;
                } catch (JSONException | NullPointerException e) {
                    answer = null;
                }
                if (answer != null) {
                    onAnswer.onAnswer(answer);
                } else {
                    onError.onErrorResponse(response);
                }
            });
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private interface AnswerListener {
        void onAnswer(JSONObject answer);
    }

    /** The answer's "messages" array: each agent text that is not hidden joins the transcript. */
    private void addAgentMessages(JSONObject answer) {
        JSONArray messages = answer.optJSONArray("messages");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            String text = messages.optJSONObject(i) == null ? null : messages.optJSONObject(i).optString("text", null);
            if (text != null && !agentHiddenMessageHandler.isHidden(text)) {
                addToTranscript(false, text);
            }
        }
    }

    private void addToTranscript(boolean fromCustomer, String text) {
        TranscriptEntry entry = new TranscriptEntry(fromCustomer, text);
        transcript.add(entry);
        if (fragment != null) {
            fragment.showMessage(entry);
        }
    }

    private void reportError(MessagingErrorState state) {
        if (windowStateListener != null) {
            windowStateListener.onError(state);
        }
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public Context getContext() {
        return context;
    }

    /** Mix mode: the engagement runs with Mix client credentials. */
    public boolean isMix() {
        return clientId != null && clientSecret != null;
    }

    public String getTagServerURL() {
        return tagServerName;
    }

    public String getSiteID() {
        return engagementConfig.get(E.a(62007));
    }

    public String getBusinessUnitID() {
        return engagementConfig.get(E.a(62009));
    }

    public String getGroupID() {
        return engagementConfig.get(E.a(62011));
    }

    public String getEngagementID() {
        return engagementID;
    }

    public String getCustomerID() {
        return profileManager.getUniqueCustomerId();
    }

    /** The assistant variables: the JSON object that the engagement configuration carries. */
    public JSONObject getNinaVarsObject() {
        String json = engagementConfig.get(E.a(62015));
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public HashMap<String, String> getNinaVars() {
        return ninaVars;
    }

    public HashMap<String, Object> getResources() {
        return resources;
    }

    public List<String> getWhiteListDomains() {
        return whiteListDomains;
    }

    public WebView getClientWebView() {
        return clientWebView;
    }

    /** A link in a message was followed; the chat window keeps its transcript. */
    public void broadcastNinaClickListener(String url) {
        if (fragment != null) {
            fragment.onLinkClicked(url);
        }
    }
}
