package com.dortevik.revelocksdklib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.dortevik.revelocksdklib.models.EventLogEvent;
import com.dortevik.revelocksdklib.models.SdkEvent;
import com.dortevik.revelocksdklib.utils.di.DependencyTracker;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.E;
import strings.NativeReporter;
import stubs.dortevik.EventCollector;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @After
    public void resetEndpoint() {
        RemoteConfigManager.setEndpointOverride(null);
    }

    /** An event recorded in a ready session is sent to the collection endpoint with the session's ids. */
    @Test
    public void sendsARecordedEventToTheEndpoint() throws Exception {
        try (EventCollector collector = new EventCollector()) {
            RemoteConfigManager.setEndpointOverride(collector.url());
            DependencyTracker.Injector injector = DependencyTracker.createInjector();
            injector.putInstance(Context.class, RuntimeEnvironment.getApplication());
            injector.putInstance(CoroutineContext.class, Dispatchers.getDefault());
            InputStateTracker state = (InputStateTracker) injector.getInstance(InputStateTracker.class);
            state.setApiKey("customer");
            state.setFirstPart("user");
            state.setMiddlePart("session");
            state.setLastPart("position");
            // The device's id, under the setting name that HardwareInfo reads
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), E.a(54948), "device");
            EventReporter reporter = (EventReporter) injector.getInstance(EventReporter.class);

            EventLogEvent event = new EventLogEvent();
            event.addEvent(1000L, "login");
            reporter.storeEvent(event);
            reporter.sendPending();

            JSONObject report = collector.nextReport(10_000);
            assertNotNull(report);
            assertEquals("customer", report.getString("apiKey"));
            assertEquals("user", report.getString("firstPart"));
            assertEquals("session", report.getString("middlePart"));
            assertEquals("device", report.getString("deviceId"));
            assertTrue(report.getJSONObject("payload").has(event.getType()));
        }
    }

    /** An init event buffered without its companion goes to the session's endpoint, and the rest of the buffer is still sent. */
    @Test
    public void sendsAnInitEventThatHasNoCompanion() throws Exception {
        String sessionTag = RemoteConfigManager.sessionTag;
        try (EventCollector collector = new EventCollector()) {
            RemoteConfigManager.setEndpointOverride(collector.url());
            RemoteConfigManager.sessionTag = collector.url();
            DependencyTracker.Injector injector = DependencyTracker.createInjector();
            injector.putInstance(Context.class, RuntimeEnvironment.getApplication());
            injector.putInstance(CoroutineContext.class, Dispatchers.getDefault());
            InputStateTracker state = (InputStateTracker) injector.getInstance(InputStateTracker.class);
            state.setApiKey("customer");
            state.setFirstPart("user");
            state.setMiddlePart("session");
            state.setLastPart("position");
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), E.a(54948), "device");
            EventReporter reporter = (EventReporter) injector.getInstance(EventReporter.class);

            // The init event's type, as EventReporter names it
            SdkEvent init = new SdkEvent(NativeReporter.a(54977));
            EventLogEvent event = new EventLogEvent();
            event.addEvent(1000L, "login");
            reporter.storeEvent(init);
            reporter.storeEvent(event);
            reporter.sendPending();

            JSONObject first = collector.nextReport(10_000);
            JSONObject second = collector.nextReport(10_000);
            assertNotNull(first);
            assertNotNull(second);
            boolean initFirst = first.getJSONObject("payload").has(init.getType());
            assertTrue((initFirst ? first : second).getJSONObject("payload").has(init.getType()));
            assertTrue((initFirst ? second : first).getJSONObject("payload").has(event.getType()));
        } finally {
            RemoteConfigManager.sessionTag = sessionTag;
        }
    }
}
