package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.AgentStatusResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Asks whether agents of a group are available before an engagement starts, built with
 * {@link #builder()} and sent by {@link #getAgentAvailabilityStatus()}.
 */
public final class AgentStatusAPI {

    private final JSONObject query;
    private final OnSuccessListener<AgentStatusResponse> successListener;
    private final OnErrorListener errorListener;

    private AgentStatusAPI(AgentAvailabilityBuilder builder) {
        query = builder.query;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    public static AgentAvailabilityBuilder builder() {
        return new AgentAvailabilityBuilder();
    }

    public void getAgentAvailabilityStatus() {
        NuanMessaging.getInstance().checkAgentAvailability(query, successListener, errorListener);
    }

    public static final class AgentAvailabilityBuilder {
        private final JSONObject query = new JSONObject();
        private OnSuccessListener<AgentStatusResponse> successListener;
        private OnErrorListener errorListener;

        private AgentAvailabilityBuilder() {
        }

        public AgentAvailabilityBuilder siteID(String siteID) {
            return put("siteID", siteID);
        }

        public AgentAvailabilityBuilder businessUnitID(String businessUnitID) {
            return put("businessUnitID", businessUnitID);
        }

        public AgentAvailabilityBuilder agentGroupID(String agentGroupID) {
            return put("agentGroupID", agentGroupID);
        }

        public AgentAvailabilityBuilder queueThreshold(Double queueThreshold) {
            return put("queueThreshold", queueThreshold);
        }

        public AgentAvailabilityBuilder agentAttributes(Map<String, String> agentAttributes) {
            return put("agentAttributes", new JSONObject(agentAttributes));
        }

        public AgentAvailabilityBuilder setSuccessListener(OnSuccessListener<AgentStatusResponse> successListener) {
            this.successListener = successListener;
            return this;
        }

        public AgentAvailabilityBuilder setErrorListener(OnErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public AgentStatusAPI build() {
            return new AgentStatusAPI(this);
        }

        private AgentAvailabilityBuilder put(String name, Object value) {
            try {
                query.put(name, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
