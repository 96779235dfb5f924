package com.dortevik.revelocksdklib;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.HashMap;
import java.util.Map;

/**
 * What support sees of the SDK: the customer and, for each metric, when it was last sent.
 */
@Injectable
public class SdkDebugValues {

    private String company;
    private final Map<String, Long> eventsSent = new HashMap<>();

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public synchronized void updateEventSent(String metricName) {
        eventsSent.put(metricName, System.currentTimeMillis());
    }

    public synchronized Map<String, Long> getEventsSent() {
        return new HashMap<>(eventsSent);
    }
}
