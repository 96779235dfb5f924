package com.dortevik.revelocksdklib.models.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A session as the client profile reports it: its ids, its state and the touches recorded in it.
 */
public class SessionState {

    private final String sessionId;
    private final String userId;
    private final Long timestamp;
    private final Integer processedRequests;
    private final Boolean running;
    private final Boolean stopped;
    private final List<TouchEvent2> entries = new ArrayList<>();

    public SessionState(String sessionId, String userId, Long timestamp, Integer processedRequests, Boolean running,
                        Boolean stopped) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.timestamp = timestamp;
        this.processedRequests = processedRequests;
        this.running = running;
        this.stopped = stopped;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Integer getProcessedRequests() {
        return processedRequests;
    }

    public Boolean isRunning() {
        return running;
    }

    public Boolean isStopped() {
        return stopped;
    }

    public List<TouchEvent2> getEntries() {
        return entries;
    }
}
