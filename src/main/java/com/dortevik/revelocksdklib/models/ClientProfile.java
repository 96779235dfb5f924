/*
 * Builds a ClientProfile event through the static create method rather than through send. create
 * reads fields from an optional main SessionState and an optional backup SessionState and writes
 * them all into one PayloadBuilder. When a session is absent, its fields stay null but are still
 * written, so every value keeps its position in the layout. encodeTouchEvents turns each session's
 * TouchEvent2 entries into one nested builder.
 */
package com.dortevik.revelocksdklib.models;

import androidx.annotation.Nullable;

import java.util.List;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.models.internal.SessionState;
import com.dortevik.revelocksdklib.models.internal.TouchEvent2;
import com.dortevik.revelocksdklib.services.HashUtils;

public class ClientProfile extends SdkEvent {

    public ClientProfile() {
        super(
            NativeReporter.get(53758),
            NativeReporter.get(53742),
            NativeReporter.get(53743),
            NativeReporter.get(53744),
            NativeReporter.get(53745),
            NativeReporter.get(53746),
            NativeReporter.get(53747),
            NativeReporter.get(53748),
            NativeReporter.get(53749),
            NativeReporter.get(53750),
            NativeReporter.get(53751),
            NativeReporter.get(53752),
            NativeReporter.get(53753),
            NativeReporter.get(53754),
            NativeReporter.get(53755),
            NativeReporter.get(53756),
            NativeReporter.get(53757),
            NativeReporter.get(53740),
            NativeReporter.get(53741)
        );
    }

    /**
     * Either session may be null. For example, with session null and backupSession present,
     * requestCount, sessionId, sessionTimestamp, userId, isSessionRunning and sessionEntries are
     * written as null, and the backup values follow after them.
     */
    public static ClientProfile create(Long time, String label, String detail, @Nullable SessionState session,
                                       @Nullable SessionState backupSession) {
        Integer requestCount = null;
        String sessionId = null;
        Long sessionTimestamp = null;
        String userId = null;
        Boolean isSessionRunning = null;
        Boolean isSessionFinished = null;

        // This stays null when there is no main session, and that null is passed to appendBuilder
        // as it is.
        PayloadBuilder sessionEntries = null;

        Integer backupRequestCount = null;
        String backupSessionId = null;
        Long backupSessionTimestamp = null;
        String backupUserId = null;

        Boolean isBackupSessionRunning = null;
        Boolean isBackupSessionFinished = null;

        PayloadBuilder backupSessionEntries = null;

        if (session != null) {
            requestCount = session.getProcessedRequests();
            sessionId = session.getSessionId();
            sessionTimestamp = session.getTimestamp();
            userId = session.getUserId();
            isSessionRunning = session.isRunning();
            isSessionFinished = session.isStopped();

            // The entries are encoded only inside this branch, so a missing session never reaches
            // encodeTouchEvents.
            sessionEntries = encodeTouchEvents(session.getEntries());
        }

        if (backupSession != null) {
            backupRequestCount = backupSession.getProcessedRequests();
            // the backup session id is only sent hashed
            backupSessionId = HashUtils.hash(backupSession.getSessionId() != null
                    ? backupSession.getSessionId() : NativeReporter.get(53759));

            backupSessionTimestamp = backupSession.getTimestamp();
            backupUserId = backupSession.getUserId();

            isBackupSessionRunning = backupSession.isRunning();
            isBackupSessionFinished = backupSession.isStopped();

            backupSessionEntries = encodeTouchEvents(backupSession.getEntries());
        }

        // The event is created before the payload is built, and the payload is attached with
        // addValues at the end.
        ClientProfile event = new ClientProfile();

        PayloadBuilder builder = new PayloadBuilder();
        Integer marker = -1;
        builder.values.add(marker);
        builder.addSize(marker, 4);
        builder.values.add(time);
        builder.addSize(time, 8);
        // The label and detail follow the time, ahead of all session values.
        builder = builder.appendString(label).appendString(detail);
        builder.values.add(requestCount);
        builder.addSize(requestCount, 4);
        builder = builder.appendString(sessionId);
        builder.values.add(sessionTimestamp);
        builder.addSize(sessionTimestamp, 8);
        builder = builder.appendString(userId);
        builder.values.add(isSessionRunning);
        builder.addSize(isSessionRunning, 1);

        // The main session's touch entries sit between its running flag and the backup block.
        builder = builder.appendBuilder(sessionEntries);

        builder.values.add(backupRequestCount);
        builder.addSize(backupRequestCount, 4);
        builder = builder.appendString(backupSessionId);
        builder.values.add(backupSessionTimestamp);
        builder.addSize(backupSessionTimestamp, 8);
        builder = builder.appendString(backupUserId);
        builder.values.add(isBackupSessionRunning);
        builder.addSize(isBackupSessionRunning, 1);

        builder = builder.appendBuilder(backupSessionEntries);
        // The two finished flags come last, after the backup entries, and not next to their
        // running flags; readers of the layout depend on this order.
        builder.values.add(isSessionFinished);
        builder.addSize(isSessionFinished, 1);
        builder.values.add(isBackupSessionFinished);
        builder.addSize(isBackupSessionFinished, 1);

        event.addValues(builder);

        return event;
    }

    /**
     * For each event, in list order, it writes the session's toString(), then downTime and upTime
     * at width 8, pressure at width 4, and the start and end session ids, and appends the result
     * to the buffer. A null list throws NullPointerException.
     */
    private static PayloadBuilder encodeTouchEvents(List<TouchEvent2> entries) {
        PayloadBuilder buffer = new PayloadBuilder();

        for (TouchEvent2 event : entries) {
            PayloadBuilder builder = new PayloadBuilder().appendString(event.session.toString());
            Long downTime = event.downTime;
            builder.values.add(downTime);
            builder.addSize(downTime, 8);
            Long upTime = event.upTime;
            builder.values.add(upTime);
            builder.addSize(upTime, 8);
            Float pressure = event.pressure;
            builder.values.add(pressure);
            builder.addSize(pressure, 4);
            buffer.appendBuilder(builder.appendString(event.start.getSessionId()).appendString(event.end.getSessionId()));
        }
        return buffer;
    }
}
