/*
 * Appends on and off state records to one static PayloadBuilder shared by every instance. Each
 * record holds a corrected timestamp sized 8 and a state integer sized 4, 1 for on and 0 for off.
 * contextHash is static and each constructor overwrites it, so records are written only for the
 * context passed to the most recent construction.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;

import com.dortevik.revelocksdklib.models.PayloadBuilder;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class SessionEventRecorder {

    public static int contextHash;
    public static final PayloadBuilder eventBuffer = new PayloadBuilder();

    public PayloadBuilder getEventBuffer() {
        return eventBuffer;
    }

    /**
     * Clears the shared buffer for every instance, resetting both its value list and its running
     * size together.
     */
    public void clearEventBuffer() {
        eventBuffer.values.clear();
        eventBuffer.size = 0;
    }

    public void recordStateOff(Context context) {
        // Calls from any other context are ignored; the comparison uses hashCode, so a different
        // object with an equal hash also passes.
        if (context.hashCode() != contextHash) return;
        PayloadBuilder payloadBuilder = new PayloadBuilder();
        Long correctedTime = NetworkTime.getCorrectedTime();
        payloadBuilder.values.add(correctedTime);
        payloadBuilder.addSize(correctedTime, 8);
        Integer state = 0;
        payloadBuilder.values.add(state);
        payloadBuilder.addSize(state, 4);
        eventBuffer.appendBuilder(payloadBuilder);
    }

    public void recordStateOn(Context context) {
        if (context.hashCode() != contextHash) return;
        PayloadBuilder payloadBuilder = new PayloadBuilder();
        Long correctedTime = NetworkTime.getCorrectedTime();
        payloadBuilder.values.add(correctedTime);
        payloadBuilder.addSize(correctedTime, 8);
        Integer state = 1;
        payloadBuilder.values.add(state);
        payloadBuilder.addSize(state, 4);
        eventBuffer.appendBuilder(payloadBuilder);
    }

    @Inject
    public SessionEventRecorder(Context context) {
        this.contextHash = context.hashCode();
    }
}
