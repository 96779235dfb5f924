package com.ixnotec.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixnotec.Listener.WindowStateListener;
import com.ixnotec.chat.Responses.AgentStatusResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.components.NuanceMessagingFragment;
import com.ixnotec.chat.constants.MessagingErrorState;
import com.ixnotec.stub.MessagingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NuanMessagingTest {

    private MessagingServer server;
    private FragmentActivity activity;
    private NuanceMessagingFragment fragment;
    private final List<String> windowEvents = new ArrayList<>();

    @Before
    public void startChat() throws Exception {
        server = new MessagingServer();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NuanMessaging messaging = NuanMessaging.getInstance();
        messaging.initialize(activity, "token", "client", "secret", "tags.local");
        messaging.overrideAPIDomain(server.url());
        messaging.setOnWindowStateListener(new RecordingWindowListener());
        fragment = messaging.getBrandedMessagingFragment(activity, new HashMap<>(), null, new HashMap<>());
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, NuanceMessagingFragment.TAG).commitNow();
        await(messaging::isChatInProgress);
    }

    @After
    public void stopServer() {
        NuanMessaging.getInstance().closeEngagement();
        server.stop();
    }

    @Test
    public void customerTextIsSentAndTheAgentsAnswerIsRendered() {
        AtomicReference<Response> answer = new AtomicReference<>();
        NuanMessaging.getInstance().getAgentHiddenMessageHandler().setHiddenMessages(java.util.Collections.singleton("hidden"));

        NuanMessaging.getInstance().sendCustomerText("Hello <b>there</b>", answer::set, r -> { });
        await(() -> answer.get() != null);
        NuanMessaging.getInstance().sendInfoText("hidden", r -> { }, r -> { });

        assertEquals(200, answer.get().getStatusCode());
        assertEquals("Hello <b>there</b>", server.received(NuanMessaging.getInstance().getEngagementID())
                .optJSONObject(0).optString("text"));
        List<String> shown = shownTexts();
        assertEquals("Hello <b>there</b>", shown.get(0));
        assertEquals("Hello there", shown.get(1));
        assertEquals(2, shown.size());
        assertEquals("created", windowEvents.get(0));
    }

    @Test
    public void textAfterTheEngagementEndedFailsAndIsReported() {
        NuanMessaging.getInstance().closeEngagement();
        AtomicReference<Response> error = new AtomicReference<>();

        NuanMessaging.getInstance().sendCustomerText("late", r -> { }, error::set);

        assertFalse(NuanMessaging.getInstance().isChatInProgress());
        assertEquals(409, error.get().getStatusCode());
        assertTrue(windowEvents.contains("ended"));
        assertTrue(windowEvents.contains(MessagingErrorState.SEND_FAILED.name()));
    }

    /** A chat opened again while one is in progress gets an engagement of its own that takes texts. */
    @Test
    public void chatOpenedAgainStartsANewEngagement() {
        NuanMessaging messaging = NuanMessaging.getInstance();
        String first = messaging.getEngagementID();
        fragment = messaging.getBrandedMessagingFragment(activity, new HashMap<>(), null, new HashMap<>());
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, NuanceMessagingFragment.TAG).commitNow();
        await(() -> messaging.getEngagementID() != null);
        AtomicReference<Response> answer = new AtomicReference<>();

        messaging.sendCustomerText("again", answer::set, answer::set);
        await(() -> answer.get() != null);

        assertEquals(200, answer.get().getStatusCode());
        assertNotEquals(first, messaging.getEngagementID());
    }

    /** The agent check asks for the group and hands on the agents' state; with none known it fails. */
    @Test
    public void agentAvailabilityIsAskedForTheGroup() throws Exception {
        AtomicReference<Response> error = new AtomicReference<>();
        AgentStatusAPI.AgentAvailabilityBuilder builder = AgentStatusAPI.builder()
                .siteID("site").businessUnitID("unit").agentGroupID("group");
        builder.setErrorListener(error::set).build().getAgentAvailabilityStatus();
        await(() -> error.get() != null);
        assertEquals(503, error.get().getStatusCode());

        server.setAgents("busy", true);
        AtomicReference<AgentStatusResponse> status = new AtomicReference<>();
        builder.setSuccessListener(status::set).build().getAgentAvailabilityStatus();
        await(() -> status.get() != null);

        assertEquals("busy", status.get().getStatus());
        assertTrue(status.get().isInHOP());
        assertEquals("group", server.availabilityQueries().optJSONObject(1).optString("agentGroupID"));
    }

    private List<String> shownTexts() {
        ViewGroup messages = (ViewGroup) ((ScrollView) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < messages.getChildCount(); i++) {
            View child = messages.getChildAt(i);
            texts.add(((TextView) child).getText().toString());
        }
        return texts;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private class RecordingWindowListener implements WindowStateListener {
        @Override public void onAssigned(String agentName) { windowEvents.add("assigned"); }
        @Override public void onClosed() { windowEvents.add("closed"); }
        @Override public void onConversationResolved() { windowEvents.add("resolved"); }
        @Override public void onEngagementCreated() { windowEvents.add("created"); }
        @Override public void onEngagementEnded() { windowEvents.add("ended"); }
        @Override public void onError(MessagingErrorState state) { windowEvents.add(state.name()); }
        @Override public void onMinimized() { windowEvents.add("minimized"); }
    }
}
