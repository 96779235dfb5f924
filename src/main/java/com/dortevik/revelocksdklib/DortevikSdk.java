/*
 * Serves as the public entry point that keeps configuration in its own fields until a delegate
 * loaded through SdkLoader becomes active, then forwards calls to that delegate. Setters and field
 * registrations store their values locally, and forward them straight away only when
 * isDelegateActive is true. start creates the delegate once a customer id exists, and the loader's
 * ready callback runs applyConfiguration to replay the stored session values and registered
 * fields. setCustomerId resumes a start that was deferred for lack of a customer id. Most public
 * methods route failures through handleError, which lets only DortevikSdkException reach the
 * caller.
 */
package com.dortevik.revelocksdklib;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dortevik.revelocksdklib.services.ClientUtilsService;
import com.dortevik.revelocksdklib.services.ConnectivityChecker;
import com.dortevik.revelocksdklib.services.Logger2;
import com.dortevik.revelocksdklib.services.RemoteConfigManager;
import com.dortevik.revelocksdklib.services.SdkStatusService;
import com.dortevik.revelocksdklib.utils.di.DependencyTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

import strings.E;

public final class DortevikSdk implements DortevikApi {
    private boolean initialized;
    /**
     * Static, so a value set through any instance is seen by every instance; clearSessionData does
     * not reset it.
     */
    private static String customerId;
    private String userId;
    private String sessionId;
    private String position;
    private Context context;
    /**
     * Outer handle returned by SdkLoader.load; its inner delegate can still be null while loading,
     * and isStale on this handle makes start build a new one.
     */
    private SdkLoader.SdkHandle delegate;
    private AutoLogoutAction autoLogoutAction;
    // Set when start() was called before a customer id was available
    private boolean startPending;
    /**
     * Both maps are keyed by view, so registering the same view twice keeps only the latest key;
     * they are written only while no delegate is active and are read back in applyConfiguration.
     */
    private final Map<TextView, String> credentialFields;
    private final Map<TextView, String> textFields;
    private Logger2 logger;
    private SdkLoader sdkLoader;

    public DortevikSdk() {
        this.startPending = false;
        this.credentialFields = new HashMap<>();
        this.textFields = new HashMap<>();
        this.logger = new Logger2(this);
        this.sdkLoader = new SdkLoader();
        this.logger.logInstance(E.a(11099), new Object[0]);
    }

    /**
     * this() runs first so the logger and maps exist before setCustomerId logs through them.
     */
    public DortevikSdk(String customerId) {
        this();
        this.setCustomerId(customerId);
    }

    /**
     * Falls back to a fixed string when start has not stored a context yet.
     */
    private String getContextName() {
        return this.context != null ? this.context.getClass().getName() : E.a(11100);
    }

    /**
     * Returns null both when no handle exists and when the handle has no inner delegate yet, so
     * callers need a single null check.
     */
    private SdkLoader.SdkDelegate getDelegate() {
        return this.delegate != null && this.delegate.getDelegate() != null ? this.delegate.getDelegate() : null;
    }

    /**
     * Once the delegate is active, the field goes only to the delegate and is not added to the
     * local map.
     */
    private void addTextField(TextView view, String key) {
        if (!this.isDelegateActive()) {
            this.textFields.put(view, key);
        } else {
            this.getDelegate().addTextField(view, key);
        }

    }

    private void addCredentialField(TextView view, String key) {
        if (!this.isDelegateActive()) {
            this.credentialFields.put(view, key);
        } else {
            this.getDelegate().addCredentialField(view, key);
        }

    }

    /**
     * Only DortevikSdkException reaches the caller. Any other failure is logged as a warning, with
     * a stack trace only when LOG_LEVEL is 4 or more, so public methods do not throw it.
     */
    private void handleError(Throwable e) {
        if (e instanceof DortevikSdkException) {
            throw (DortevikSdkException)e;
        } else {
            if (DortevikConstants.LOG_LEVEL >= 4) {
                e.printStackTrace();
            }

            StringBuilder stringBuilder = new StringBuilder(E.a(11101));
            stringBuilder.append(e.getMessage());
            stringBuilder.append(E.a(11102));
            Log.w(E.a(11103), stringBuilder.toString());
        }
    }

    /**
     * Session values are pushed before startSession, and fields are replayed after it. The replay
     * goes through addCredentialField and addTextField, which forward to the delegate when it is
     * active. Otherwise they write the same key back into the map being iterated, which adds no
     * entry. For example, a password field registered before start is handed over here with its
     * stored key.
     */
    private void applyConfiguration(SdkLoader.SdkDelegate sdkDelegate) {
        try {
            sdkDelegate.setCustomerId(customerId);
            sdkDelegate.setSessionId(this.sessionId);
            sdkDelegate.setUserId(this.userId);
            sdkDelegate.setPosition(this.position);
            sdkDelegate.setAutoLogoutAction(this.autoLogoutAction);
            sdkDelegate.startSession();
            Iterator<Map.Entry<TextView, String>> iterator = this.credentialFields.entrySet().iterator();

            Map.Entry<TextView, String> entry;
            while(iterator.hasNext()) {
                entry = iterator.next();
                this.addCredentialField(entry.getKey(), entry.getValue());
            }

            iterator = this.textFields.entrySet().iterator();

            while(iterator.hasNext()) {
                entry = iterator.next();
                this.addTextField(entry.getKey(), entry.getValue());
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

        // This is reached after a logged failure too. A DortevikSdkException leaves initialized
        // false because it escapes first.
        this.initialized = true;
    }

    /**
     * Trims surrounding spaces and lets null pass through; "  " becomes "", which setCustomerId
     * then rejects as empty.
     */
    private String normalize(String customerId) {
        return customerId != null ? customerId.trim() : customerId;
    }

    /**
     * The replacement handle overwrites any stale one in this.delegate; configuration is applied
     * only when the listener fires, not when load returns.
     */
    private void createDelegate() {
        this.logger.logInstance(E.a(11104), new Object[0]);
        this.delegate = this.sdkLoader.load(this.context, new SdkLoader.ReadyListener() {
            @Override
            public void onReady(SdkLoader.SdkDelegate delegate) {
                DortevikSdk.this.logger.logInstance(E.a(47020), new Object[]{delegate.getSessionKey()});
                DortevikSdk.this.applyConfiguration(delegate);
            }
        });
    }

    /**
     * Active means the inner delegate exists and reports active, whereas loading is read from the
     * outer handle.
     */
    private boolean isDelegateActive() {
        return this.getDelegate() != null && this.getDelegate().isActive();
    }

    private boolean isDelegateLoading() {
        return this.delegate != null && this.delegate.isLoading();
    }

    /**
     * Only position, session id and user id are cleared, both here and in the delegate; the
     * customer id, auto-logout action and registered fields are kept.
     */
    @Override
    public void clearSessionData() {
        this.logger.logInstance(E.a(11105));

        try {
            this.position = null;
            this.sessionId = null;
            this.userId = null;
            if (this.getDelegate() != null) {
                this.getDelegate().clearSessionData();
            }
        } catch (Exception e) {
            this.handleError(e);
        }

    }

    /**
     * Sets a static flag on Logger2, so the choice is not tied to this instance.
     */
    @Override
    public void enableSupportLogs(boolean enable) {
        Logger2.instanceLogging = enable;
    }

    /**
     * Builds a new injector on every call, binding the given Context and the default coroutine
     * dispatcher before resolving ClientUtilsService.
     */
    @Override
    public ClientUtilsService getClientUtilsService(Context context) {
        DependencyTracker.Injector injector = DependencyTracker.createInjector();
        injector.putInstance(Context.class, context);
        injector.putInstance(CoroutineContext.class, Dispatchers.getDefault());
        return (ClientUtilsService)injector.getInstance(ClientUtilsService.class);
    }

    /**
     * Any failure yields a default-constructed status instead of going through handleError, so
     * even DortevikSdkException does not escape here.
     */
    @Override
    public ConnectivityStatus getConnectivityStatus() {
        try {
            return ConnectivityChecker.getConnectivityStatus();
        } catch (Throwable e) {
            return new ConnectivityStatus();
        }
    }

    /**
     * When there is no delegate, or it returns null, a fresh SdkDebugValues carrying only the
     * customer id is returned.
     */
    @Override
    public SdkDebugValues getDebugValues() {
        SdkDebugValues debugValues = null;
        if (this.getDelegate() != null) {
            debugValues = this.getDelegate().getDebugValues();
        }

        if (debugValues == null) {
            debugValues = new SdkDebugValues();
            debugValues.setCompany(customerId);
        }

        return debugValues;
    }

    /**
     * Returns null when the customer id or session id is missing, or when encoding fails.
     */
    @Override
    public String getExternalIdentifier() {
        String delimiter = E.a(11106);

        String result;
        try {
            if (customerId == null || this.sessionId == null) {
                // A plain Throwable is not a DortevikSdkException, so it is only logged and the
                // method returns null.
                Throwable type = new Throwable(E.a(11108));
                throw type;
            }

            // userId may be null and is then concatenated as the text "null": with customer "c",
            // session "s" and no user, the source is c, delimiter, s, delimiter, null.
            String source = customerId + delimiter + this.sessionId + delimiter + this.userId;
            // Flag 0 is Base64.DEFAULT.
            result = new String(Base64.encode(source.getBytes(), 0), E.a(11107));
        } catch (Throwable e) {
            this.handleError(e);
            result = null;
        }

        return result;
    }

    @Override
    public SdkStatusService.SdkStatus getSdkStatus() {
        try {
            // The delegate's status is used only after applyConfiguration has set initialized.
            // Before that, a pre-init status is built from the local fields, with loading and
            // initialized reported false and stale reported true when no handle exists.
            return this.getDelegate() != null && this.initialized ? this.getDelegate().getSdkStatus() : SdkStatusService.SdkStatus.fromPreInit(this.sessionId, this.userId, this.position, customerId, this.delegate != null ? this.delegate.isLoading() : false, this.delegate != null ? this.delegate.isInitialized() : false, this.delegate != null ? this.delegate.isStale() : true);
        } catch (Exception e) {
            this.handleError(e);
            return null;
        }
    }

    @Override
    public void handleCordovaTypingEvent(JSONObject jsonObject) {
        // Forwards whenever an inner delegate exists, even if it is not active, and has no try
        // block, so exceptions from the delegate propagate.
        if (this.getDelegate() != null) {
            this.getDelegate().handleCordovaTypingEvent(jsonObject);
        }

    }

    /**
     * Touches arriving while no delegate is active are dropped, not buffered for replay.
     */
    @Override
    public void recordTouchEvent(MotionEvent event) {
        this.logger.logInstance(E.a(11109));

        try {
            if (this.isDelegateActive()) {
                this.getDelegate().recordTouch(event);
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void registerPasswordField(TextView view) {
        // Only the view's hash code is logged; a null view throws here, before the try block.
        this.logger.logInstance(E.a(11110), view.hashCode());

        try {
            // Password and username fields share the credential map and are told apart only by the
            // fixed key passed here.
            this.addCredentialField(view, E.a(11111));
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void registerTextField(TextView view, String field) {
        this.logger.logInstance(E.a(11112), view.hashCode(), field);

        try {
            this.addTextField(view, field);
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void registerUsernameField(TextView view) {
        this.logger.logInstance(E.a(11113), view.hashCode());

        try {
            this.addCredentialField(view, E.a(11114));
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    /**
     * The action is stored first so applyConfiguration can hand it to a delegate that becomes
     * active later.
     */
    @Override
    public void setAutoLogoutAction(AutoLogoutAction autoLogoutAction) {
        this.logger.logInstance(E.a(11117), autoLogoutAction != null ? E.a(11115) : E.a(11116));

        try {
            this.autoLogoutAction = autoLogoutAction;
            if (this.isDelegateActive()) {
                this.getDelegate().setAutoLogoutAction(autoLogoutAction);
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void setCustomerId(String customerId) {
        this.logger.logInstance(E.a(11118), customerId);

        try {
            // Once a delegate is loading or active, the customer id can no longer change, and the
            // call only logs a warning.
            if (this.isDelegateActive() || this.isDelegateLoading()) {
                Log.w(E.a(11119), E.a(11121));
            } else {
                customerId = this.normalize(customerId);
                if (customerId != null && !customerId.isEmpty()) {
                    DortevikSdk.customerId = customerId;
                    RemoteConfigManager.setAppVersion(customerId);
                    // A start deferred for lack of an id runs now with the context saved at that
                    // time.
                    if (this.startPending) {
                        this.start(this.context);
                    }
                } else {
                    Log.w(E.a(11119), E.a(11120));
                }
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    /**
     * This and the proxy setters below write static RemoteConfigManager state directly,
     * independent of whether a delegate exists.
     */
    @Override
    public void setHttpHeader(String name, String value) {
        this.logger.logInstance(E.a(11122), name, value);

        try {
            RemoteConfigManager.setCredentials(name, value);
        } catch (Exception e) {
            this.handleError(e);
        }

    }

    @Override
    public void setHttpProxy(String proxy) {
        this.logger.logInstance(E.a(11123), proxy);

        try {
            RemoteConfigManager.setEndpointOverride(proxy);
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void setHttpProxyForActiveDefense(String proxy) {
        this.logger.logInstance(E.a(11124), proxy);

        try {
            RemoteConfigManager.setBaseUrlOverride(proxy);
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void setHttpProxyForConfigurationService(String proxy) {
        this.logger.logInstance(E.a(11125), proxy);

        try {
            RemoteConfigManager.setPrefixOverride(proxy);
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void setHttpProxyForControlFlow(@Nullable String proxy) {
        this.logger.logInstance(E.a(11126), proxy);

        try {
            // Null is accepted and simply stored.
            RemoteConfigManager.sessionTag = proxy;
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    /**
     * This and the two setters below follow one pattern: keep the value for a later replay, and
     * forward it immediately only when the delegate is active.
     */
    @Override
    public void setPosition(String position) {
        this.logger.logInstance(E.a(11127), position);

        try {
            this.position = position;
            if (this.isDelegateActive()) {
                this.getDelegate().setPosition(position);
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void setSessionId(String sessionId) {
        this.logger.logInstance(E.a(11128), sessionId);

        try {
            this.sessionId = sessionId;
            if (this.isDelegateActive()) {
                this.getDelegate().setSessionId(sessionId);
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    @Override
    public void setUserId(String userId) {
        this.logger.logInstance(E.a(11129), userId);

        try {
            this.userId = userId;
            if (this.isDelegateActive()) {
                this.getDelegate().setUserId(userId);
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    /**
     * Synchronized so concurrent starts cannot both see an absent or stale handle and create two
     * delegates. While loading or active, repeated calls only log. Without a customer id the
     * context is kept and the start is marked pending for setCustomerId.
     */
    @Override
    public synchronized void start(Context context) {
        try {
            if (customerId == null) {
                this.startPending = true;
                this.context = context;
                Logger2.warnRaw(E.a(11130));
                return;
            }

            this.logger.logInstance(E.a(11131), context.getClass().getName());
            if (this.delegate == null || this.delegate.isStale()) {
                this.context = context;
                this.createDelegate();
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }

    /**
     * The handle is shut down but the reference is kept, so a later start builds a new delegate
     * only if the handle then reports stale.
     */
    @Override
    public void stop() {
        this.logger.logInstance(E.a(11132));

        try {
            if (this.delegate != null) {
                this.delegate.shutdown();
            } else {
                this.logger.logInstance(E.a(11133));
            }
        } catch (Throwable e) {
            this.handleError(e);
        }

    }
}
