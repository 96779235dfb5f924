/*
 * Buffers SDK events in a static map keyed by event type, merging later events of a type into the
 * one already stored, and uploads the buffer as a numbered report. Events enter through addEvent,
 * which can force an immediate send. Sends also come from the scheduler callback registered in the
 * constructor and from the periodic task that start posts on the executor's handler. Each send
 * first lets the scheduler add its own report event, may split one event type off to a separate
 * endpoint, then uploads the rest and clears the buffer. The buffer and counters are static, so
 * all instances share them.
 */
package com.dortevik.revelocksdklib.services;

import static strings.NativeReporter.a;

import com.dortevik.revelocksdklib.SdkDebugValues;
import com.dortevik.revelocksdklib.models.EventReport;
import com.dortevik.revelocksdklib.models.SdkEvent;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@Injectable
public class EventReporter {

    public interface MessageFilter {
        boolean accept(SdkEvent msg);
    }

    /**
     * Next report sequence number; it is static, so it keeps counting across instances until
     * resetStatics.
     */
    public static int sequenceNumber;
    /**
     * Shared buffer mapping each event type to the single merged event of that type; created
     * lazily by the constructor or resetStatics.
     */
    public static Map eventMap;

    static {
        a(EventReporter.class, 1354);
    }

    public final TaskExecutor handlers;
    public final InputStateTracker sessionState;
    public final AuthenticatedRequestSender uploader;
    public final HardwareInfo sdkInfo;
    public final NetworkTime sessionInfo;
    public final SdkDebugValues debugValues;
    public final RemoteConfigManager config;
    public final UploadScheduler lifecycle;
    public final Logger2 logger;
    public final ConnectivityChecker store;
    public final InactivityMonitor identity;

    /**
     * Optional gate checked by addEvent; when it is null, every event is accepted.
     */
    public MessageFilter filter;
    public Runnable periodicTask;
    /**
     * Set by stop; the periodic task reads it after each run to decide whether to post itself
     * again.
     */
    public boolean paused = false;

    public static final int defaultCapacity = 0;
    public static final long defaultDelay = 0L;

    @Inject
    public EventReporter(
            TaskExecutor taskExecutor,
            InputStateTracker inputState,
            AuthenticatedRequestSender requestSender,
            HardwareInfo hardware,
            NetworkTime networkTime,
            SdkDebugValues debugValues,
            RemoteConfigManager config,
            UploadScheduler lifecycle,
            ConnectivityChecker connectivityChecker,
            InactivityMonitor inactivityDetector
            )
    {
        this.sessionState = inputState;
        this.uploader = requestSender;
        this.sdkInfo = hardware;
        this.handlers = taskExecutor;
        this.sessionInfo = networkTime;
        this.debugValues = debugValues;
        this.config = config;

        this.lifecycle = lifecycle;
        // The scheduler gets a callback that forces a full send; it returns null because the
        // callback must yield a value.
        this.lifecycle.start(() -> {
            sendEvents(true);
            return null;
        });

        this.store = connectivityChecker;
        this.identity = inactivityDetector;
        this.logger = new Logger2(this);

        // Only created when absent, so a second instance keeps the events already buffered by the
        // first.
        if (eventMap == null) {
            eventMap = new HashMap();
        }
    }

    // Resets the static counters and the shared event buffer
    public static void resetStatics() {
        sequenceNumber = 0;
        eventCount = 0;
        if (eventMap != null) {
            eventMap.clear();
        } else {
            eventMap = new HashMap();
        }
    }



    /**
     * Returns the number the next built report will take, not the last one used.
     */
    public int getSequence() {
        return sequenceNumber;
    }



    public Map getEvents() {
        return eventMap;
    }

    /**
     * Threshold on the summed getFullSize of all buffered events, not on the number of map
     * entries.
     */
    private static final int maxBeforeSending = 100000;
    /**
     * Running id counter threaded through assignIds for every event put into a report.
     */
    public static int eventCount = 0;
    /**
     * Event types whose value lists get keepLast applied by mergeEvent once they hold more than 40
     * entries.
     */
    public static final Set blockedNames = new HashSet(
            Arrays.asList(
                    a(54958),
                    a(54959),
                    a(54960),
                    a(54961),
                    a(54962),
                    a(54963),
                    a(54964),
                    a(54965)
            ));
    private static final int defaultKeepDuplicates = 40;

    // Adds event to in-memory buffer. May trigger flush/send
    synchronized public void addEvent(SdkEvent event) {
        // Synchronized with flush and sendPending, so buffering cannot interleave with a send. A
        // filter rejection drops the event silently, and any exception, from the filter, the
        // buffer or a send, is swallowed.
        try {
            boolean allowed = (filter != null) ? filter.accept(event) : true;
            if (allowed) {
                storeEvent(event);
                int count = countEvents();

                String eventType = event.getType();
                // Sends once the buffer passes the threshold, for example at 100001 size units, or
                // at once for one fixed event type whatever the size.
                if (count > maxBeforeSending || Objects.equals(eventType, a(54970))) {
                    sendEvents(true);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps at most one event per type: the first is stored as it is, and later ones are folded
     * into it.
     */
    public final void storeEvent(SdkEvent event) {
        SdkEvent existing = (SdkEvent) eventMap.get(event.getType());
        if (existing == null) {
            eventMap.put(event.getType(), event);
        } else {
            mergeEvent(event);
        }
    }

    /**
     * Merges into the stored instance in place; if no event of that type is stored, nothing
     * happens.
     */
    public final void mergeEvent(SdkEvent event) {
        SdkEvent existing = (SdkEvent) eventMap.get(event.getType());
        if (existing != null) {
            existing.mergeFrom(event);
            // Example: a blocked-name type holding 41 values after the merge gets keepLast(40),
            // while one holding 40 is left alone.
            if (isRepeatingLarge(existing)) {
                existing.keepLast(defaultKeepDuplicates);
            }
        }
    }

    //Total event counter
    public int getCountSent() {
        return eventCount;
    }
    /**
     * Does nothing unless the session is ready and the scheduler agrees to trigger, given whether
     * the inactivity monitor is watching and the force flag.
     */
    public final synchronized void flush(Boolean force) {
        if (!sessionState.isReady() || !lifecycle.tryTrigger(identity.isWatching(), force)) {
            return;
        }
        // The scheduler's report event goes through storeEvent, so it merges with an earlier event
        // of the same type still in the buffer.
        SdkEvent svc = lifecycle.buildReport();
        storeEvent(svc);
    }

    // Clears the buffered events
    public void clearEvents() {
        eventMap.clear();
    }

    /**
     * Sums getFullSize over all buffered events; an empty buffer gives 0.
     */
    public int countEvents() {
        int total = 0;
        Collection items = eventMap.values();
        Iterator counter = items.iterator();

        while (counter.hasNext()) {
            SdkEvent next = (SdkEvent) counter.next();
            total += next.getFullSize();
        }
        return total;
    }

    /**
     * The literal 40 here matches defaultKeepDuplicates; change both together.
     */
    public final boolean isRepeatingLarge(SdkEvent multiDimension) {
        String firstKey = multiDimension.getType();
        List processedGroups = multiDimension.getValues();
        return processedGroups.size() > 40 && blockedNames.contains(firstKey);
    }

    /**
     * Without a ready session nothing is sent and the buffer is kept; only the session identifiers
     * are logged. With a ready session, flush adds the scheduler's report before sendPending
     * uploads.
     */
    public final void sendEvents(Boolean force) {
        boolean ready = sessionState.isReady();
        String status = ready ? a(54972) : a(54973);
        logger.logInstance(a(54974), status);
        if (!ready) {
            logger.logInstance(a(54975), sessionState.getApiKey(), sessionState.getFirstPart(),
                    sessionState.getMiddlePart(), sessionState.getLastPart());
        } else {
            flush(force);
            sendPending();
        }
    }

    public final boolean isLoggedIn() {
        return sessionState.isReady();
    }

    /**
     * Numbers each event by chaining eventCount through assignIds, so the value returned for the
     * first event is the start for the second. The report takes the current sequence and then
     * increments it, so the first report after a reset gets 0.
     */
    public final EventReport buildReport(List batch) {
        for (Object item : batch) {
            SdkEvent metric = (SdkEvent)item;
            eventCount = metric.assignIds(eventCount);
            if (Logger2.isVerboseEnabled()) {
                String loggableKey = metric.getType();
                String loggable = metric.toString();

                // For this one type in verbose mode, the first value is read as a list whose
                // second element is a millisecond timestamp.
                if (metric.getType().equals(a(54966))) {
                    List entries = metric.getValues();
                    List metricWithTimestamp = (List)entries.get(0);
                    Long timestamp = (Long)metricWithTimestamp.get(1);
                    Date eventDate = new Date(timestamp);
                    logger.logInstance(a(54967), eventDate);
                }
            }
        }
        EventReport report = new EventReport();
        report.sequence = sequenceNumber++;
        report.middlePart = sessionState.getMiddlePart();
        report.firstPart = sessionState.getFirstPart();
        report.apiKey = sessionState.getApiKey();
        report.deviceId = sdkInfo.getDeviceId();
        report.currentTime = sessionInfo.getCurrentTime();
        report.kind = 1;
        report.origin = a(54968);
        JSONObject finalPayload = new JSONObject();

        // A JSONException stops adding further events, but the report is still returned with what
        // was put so far.
        try {
            for (Object item : batch) {
                SdkEvent event = (SdkEvent)item;
                finalPayload.put(event.getType(), event.toJson());
            }
        } catch (JSONException ignored) {}

        report.payload = finalPayload;
        return report;
    }

    /**
     * Records every event type present in an accepted report's payload with the debug values.
     */
    public final void markSent(EventReport report) {
        JSONObject pls = report.payload;
        Iterator<String> keys = pls.keys();

        while(keys.hasNext()) {
            String metricName = keys.next();
            debugValues.updateEventSent(metricName);
        }
    }

    // Attach custom filter for messages
    public void setFilter(MessageFilter func) {
        filter = func;
    }

    /**
     * Runs only with a ready session and a non-empty buffer. The buffer is cleared right after the
     * upload is handed to the sender, before any response, and also when anything throws. The
     * response callback records success for 2xx, failure for status 0, and nothing for other
     * codes.
     */
    public final synchronized void sendPending() {
        try {
            if (isLoggedIn() && !eventMap.isEmpty()) {
                // Must run before the main report is built, since it can remove one event from the
                // buffer to send it on its own. If that removal empties the buffer, a report with
                // an empty payload is still sent.
                boolean wasSent = sendPendingOnce();
                EventReport eventReport = buildReport(new ArrayList(eventMap.values()));
                uploader.send(config.getEndpoint(), eventReport, (response) -> {
                    int codeStatus = response.getStatusCode();
                    logger.logInstance(a(54971), codeStatus);
                    if (codeStatus >= 200 && codeStatus <= 299) {
                        store.recordSessionData(config.getEndpoint(), true);
                        // wasSent is true only when the split-off event stayed in this batch, so
                        // its outcome is also recorded against the main endpoint.
                        if (wasSent) {
                            store.recordSessionControlFlow(config.getEndpoint(), true);
                        }
                        markSent(eventReport);
                    } else if (codeStatus == 0) {
                        if (wasSent) {
                            store.recordSessionControlFlow(config.getEndpoint(), false);
                        }
                        store.recordSessionData(config.getEndpoint(), false);
                    }

                });
                eventMap.clear();
            }
        } catch (Exception ignored) {
            eventMap.clear();
        }

    }

    /**
     * When the session tag is set and differs from a fixed value, removes one event type from the
     * buffer and uploads it, with a companion type if one is buffered, using the session tag as
     * the endpoint. The companion is not removed, so it also goes into the main report.
     */
    public final boolean sendPendingOnce() {
        String tag = RemoteConfigManager.sessionTag;
        String specialTag = a(54976);
        String metricsName = a(54977);
        if (tag != null && !tag.equals(specialTag) && eventMap.containsKey(metricsName)) {
            SdkEvent initSvc = (SdkEvent)eventMap.remove(metricsName);
            SdkEvent irptSvc = (SdkEvent)eventMap.get(a(54978));
            ArrayList batch = new ArrayList();
            batch.add(initSvc);
            if (irptSvc != null) {
                batch.add(irptSvc);
            }
            EventReport initReport = buildReport(batch);
            uploader.send(RemoteConfigManager.sessionTag, initReport, (response) -> {
                int codeStatus = response.getStatusCode();
                logger.logInstance(a(54969), codeStatus);
                if (codeStatus >= 200 && codeStatus <= 299) {
                    store.recordSessionControlFlow(RemoteConfigManager.sessionTag, true);
                    markSent(initReport);
                } else if (codeStatus == 0) {
                    store.recordSessionControlFlow(RemoteConfigManager.sessionTag, false);
                }

            });
        }

        // True only when that event was kept in the buffer because the session tag equals the
        // fixed value.
        return eventMap.containsKey(metricsName) && RemoteConfigManager.sessionTag != null && RemoteConfigManager.sessionTag.equals(specialTag);
    }

    /**
     * Posts a self-rescheduling task with the configured timeout as its delay; each run forces the
     * send only when the buffer is non-empty.
     */
    public void start() {
        logger.logInstance(a(54979));
        paused = false;
        periodicTask = new Runnable() {
            public void run() {
                logger.logInstance(a(38272));
                EventReporter.this.sendEvents(!EventReporter.eventMap.isEmpty());
                if (!paused) {
                    handlers.getHandler().postDelayed(periodicTask, config.getTimeout());
                }
            }
        };

        handlers.getHandler().postDelayed(periodicTask, config.getTimeout());

    }

    /**
     * Does not remove the posted task: it runs once more, sends, and then stops rescheduling.
     */
    public void stop() {
        paused = true;
        logger.logInstance(a(54980));
    }
}
