package com.dortevik.revelocksdklib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.dortevik.revelocksdklib.models.EventLogEvent;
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
}
