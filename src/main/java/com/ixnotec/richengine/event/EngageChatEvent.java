package com.ixnotec.richengine.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a chat with an agent. The data pass values are resolved before the event is posted;
 * when the agent is to be checked first, busy, offline and not-in-hours name the nodes to show.
 */
public class EngageChatEvent extends EngageEvent {
    private HashMap<String, String> datapass;
    private HashMap<String, String> eventData;
    private Map<String, String> agentAttributes;
    private boolean checkAgent;
    private String buzy;
    private String offline;
    private String isNotHop;

    public HashMap<String, String> getDatapass() {
        return datapass;
    }

    public HashMap<String, String> getEventData() {
        return eventData;
    }

    public Map<String, String> getAgentAttributes() {
        return agentAttributes;
    }

    public void setAgentAttributes(Map<String, String> agentAttributes) {
        this.agentAttributes = agentAttributes;
    }

    public boolean getCheckAgent() {
        return checkAgent;
    }

    public String getBuzy() {
        return buzy;
    }

    public String getOffline() {
        return offline;
    }

    public String getIsNotHop() {
        return isNotHop;
    }
}
