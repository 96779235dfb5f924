package com.dortevik.revelocksdklib;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dortevik.revelocksdklib.services.AutoLogoutManager;
import com.dortevik.revelocksdklib.services.EventReporter;
import com.dortevik.revelocksdklib.services.GlobalTouchService;
import com.dortevik.revelocksdklib.services.InactivityMonitor;
import com.dortevik.revelocksdklib.services.InputStateTracker;
import com.dortevik.revelocksdklib.services.SdkStatusService;
import com.dortevik.revelocksdklib.services.TextInputMonitor;
import com.dortevik.revelocksdklib.utils.di.DependencyTracker;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * Sets up a session of the SDK: its services come from DependencyTracker's injector, bound to the
 * application's context. The delegate is ready at once; the handle tells DortevikSdk its state.
 */
public class SdkLoader {

    public interface ReadyListener {
        void onReady(SdkDelegate delegate);
    }

    /**
     * One session of the SDK, as DortevikSdk drives it.
     */
    public interface SdkDelegate {
        void setCustomerId(String customerId);

        void setSessionId(String sessionId);

        void setUserId(String userId);

        void setPosition(String position);

        void setAutoLogoutAction(AutoLogoutAction autoLogoutAction);

        void startSession();

        void addTextField(TextView view, String key);

        void addCredentialField(TextView view, String key);

        boolean isActive();

        String getSessionKey();

        void clearSessionData();

        SdkDebugValues getDebugValues();

        SdkStatusService.SdkStatus getSdkStatus();

        void handleCordovaTypingEvent(JSONObject jsonObject);

        void recordTouch(MotionEvent event);
    }

    /**
     * What DortevikSdk holds of a loaded session.
     */
    public static class SdkHandle {
        private final Session session;

        SdkHandle(Session session) {
            this.session = session;
        }

        public SdkDelegate getDelegate() {
            return session.stopped ? null : session;
        }

        public boolean isLoading() {
            return false;
        }

        public boolean isInitialized() {
            return session.started;
        }

        /** A handle is stale once its session was shut down; DortevikSdk then loads a new one. */
        public boolean isStale() {
            return session.stopped;
        }

        public void shutdown() {
            session.shutdown();
        }
    }

    public SdkHandle load(Context context, ReadyListener listener) {
        Session session = new Session(context.getApplicationContext());
        listener.onReady(session);
        return new SdkHandle(session);
    }

    static final class Session implements SdkDelegate {
        private final DependencyTracker.Injector injector = DependencyTracker.createInjector();
        private final String sessionKey = UUID.randomUUID().toString();
        private String customerId;
        private String sessionId;
        private String userId;
        private String position;
        private AutoLogoutAction autoLogoutAction;
        volatile boolean started;
        volatile boolean stopped;

        Session(Context context) {
            injector.putInstance(Context.class, context);
            injector.putInstance(CoroutineContext.class, Dispatchers.getDefault());
        }

        private <T> T get(Class<T> type) {
            return type.cast(injector.getInstance(type));
        }

        @Override
        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        @Override
        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
            if (started) {
                get(InputStateTracker.class).setMiddlePart(sessionId);
            }
        }

        @Override
        public void setUserId(String userId) {
            this.userId = userId;
            if (started) {
                get(InputStateTracker.class).setFirstPart(userId);
            }
        }

        @Override
        public void setPosition(String position) {
            this.position = position;
            if (started) {
                get(InputStateTracker.class).setLastPart(position);
            }
        }

        @Override
        public void setAutoLogoutAction(AutoLogoutAction autoLogoutAction) {
            this.autoLogoutAction = autoLogoutAction;
            if (started) {
                get(AutoLogoutManager.class).setLogoutAction(autoLogoutAction);
            }
        }

        /**
         * The ids and the app's position go to the input state that the reports carry (customer,
         * user, session, position); typing is watched, events are
         * sent on the reporter's schedule, and inactivity ends in the automatic logout.
         */
        @Override
        public void startSession() {
            InputStateTracker state = get(InputStateTracker.class);
            state.setApiKey(customerId);
            state.setFirstPart(userId);
            state.setMiddlePart(sessionId);
            state.setLastPart(position);
            final AutoLogoutManager logout = get(AutoLogoutManager.class);
            logout.setLogoutAction(autoLogoutAction);
            get(TextInputMonitor.class).start();
            get(EventReporter.class).start();
            get(InactivityMonitor.class).start(() -> {
                logout.start();
                return Unit.INSTANCE;
            });
            started = true;
        }

        @Override
        public void addTextField(TextView view, String key) {
            get(TextInputMonitor.class).watchTextView(view, key);
        }

        @Override
        public void addCredentialField(TextView view, String key) {
            get(TextInputMonitor.class).watchTextView(view, key);
        }

        @Override
        public boolean isActive() {
            return started && !stopped;
        }

        @Override
        public String getSessionKey() {
            return sessionKey;
        }

        @Override
        public void clearSessionData() {
            sessionId = null;
            userId = null;
            position = null;
            if (started) {
                get(InputStateTracker.class).reset();
                get(TextInputMonitor.class).reset();
            }
        }

        @Override
        public SdkDebugValues getDebugValues() {
            SdkDebugValues values = get(SdkDebugValues.class);
            values.setCompany(customerId);
            return values;
        }

        @Override
        public SdkStatusService.SdkStatus getSdkStatus() {
            return new SdkStatusService.SdkStatus(sessionId, userId, position, customerId, false, started, stopped);
        }

        @Override
        public void handleCordovaTypingEvent(JSONObject jsonObject) {
            get(TextInputMonitor.class).applyRemoteEdit(jsonObject);
        }

        @Override
        public void recordTouch(MotionEvent event) {
            get(InactivityMonitor.class).resetLastActivity();
            GlobalTouchService.dispatch(event);
        }

        void shutdown() {
            if (started) {
                get(TextInputMonitor.class).stop();
                get(EventReporter.class).stop();
                get(InactivityMonitor.class).stopAndGetStatus();
            }
            stopped = true;
            DependencyTracker.clearInjector(injector);
        }
    }
}
