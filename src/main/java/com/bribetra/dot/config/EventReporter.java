/*
 * Turns a RequestSender request into a CountlyService.Event and uploads it asynchronously. send
 * copies the event name, fixes the count at 1 and uses the parameters as segmentation only when
 * the map is non-empty. It then launches a coroutine in the injected scope that runs
 * SendEventLambda with this reporter and the event. send returns before the upload runs, and the
 * scope's lifetime decides whether pending uploads complete.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.telemetry.CountlyService;

import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import strings.NativeReporter;

public final class EventReporter implements RequestSender {
    /**
     * Resolved once when the class loads, from the Kotlin class's simple name.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(EventReporter.class).getSimpleName();
    public final EventUploader store;
    public final CoroutineScope scope;

    @Override
    public final void send(RequestSender.Request2 request) {
        int b = Integer.parseInt(NativeReporter.a(1166));
        StringsKt.decodeToString(new byte[]{(byte) (b + 97), (byte) (b + 114), (byte) (b + 97), (byte) (b + 106),
                (byte) (b + 112)});
        String eventName = request.getEventName();
        Map<String, String> parameters = request.getParameters();
        // An empty map becomes null, so the event carries no segmentation rather than an empty
        // one; {} gives null, while {"k":"v"} is passed unchanged.
        Map segmentation = parameters.isEmpty() ? null : parameters;
        CountlyService.Event event = new CountlyService.Event(eventName, 1, segmentation);
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's own dispatcher,
        // and CoroutineStart.DEFAULT schedules it right away. A failure inside is handled by the
        // scope and is never thrown from send.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SendEventLambda(this, event).send(continuation));
    }

    public EventReporter(EventUploader store, CoroutineScope scope) {
        int b = Integer.parseInt(NativeReporter.a(1164));
        StringsKt.decodeToString(new byte[]{(byte) (b + 180), (byte) (b + 192), (byte) (b + 198), (byte) (b + 191),
                (byte) (b + 197), (byte) (b + 189), (byte) (b + 202), (byte) (b + 164), (byte) (b + 182),
                (byte) (b + 195), (byte) (b + 199), (byte) (b + 186), (byte) (b + 180), (byte) (b + 182)});
        b = Integer.parseInt(NativeReporter.a(1165));
        StringsKt.decodeToString(new byte[]{(byte) (b + 146), (byte) (b + 158), (byte) (b + 161), (byte) (b + 158),
                (byte) (b + 164), (byte) (b + 163), (byte) (b + 152), (byte) (b + 157), (byte) (b + 148),
                (byte) (b + 130), (byte) (b + 146), (byte) (b + 158), (byte) (b + 159), (byte) (b + 148)});
        this.store = store;
        this.scope = scope;
    }
}
