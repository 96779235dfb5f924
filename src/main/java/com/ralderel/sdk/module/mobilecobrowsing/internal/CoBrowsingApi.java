/*
 * Connects the web layer to a screen capturer for mobile cobrowsing. The constructor builds a
 * ScreenCapturer seeded with the given private view ids and areas, and a touch capturer over its
 * overlay container. It also subscribes to three streams: one stops capturing on an ERROR client
 * state, one mirrors whether this client's own cobrowsing layer is active into coBrowsingActive$,
 * and one serves tile requests on an io thread. Web calls arrive through the inner
 * JsToNativeFunctionCoBrowsingApiModule, registered as a JavaScript interface.
 * onConfigurationChange sets the permissions and indicator configuration that the indicator and
 * text handling later dereference, so it has to run before those are used.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.Ralderel;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.model.DeviceColorStub;
import com.ralderel.sdk.core.internal.model.DeviceConfigurationStub;
import com.ralderel.sdk.core.internal.model.DeviceTileStub;
import com.ralderel.sdk.core.internal.model.DeviceTouchEventStub;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.model.MobileCoBrowsingIndicatorConfiguration;
import com.ralderel.sdk.core.internal.model.MobileCoBrowsingPermissions;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerState;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerType;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.Size;
import com.ralderel.sdk.core.internal.utils.RalderelWakeLockHelper;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper;
import com.ralderel.sdk.module.mobilecobrowsing.PrivateArea;
import com.ralderel.sdk.module.mobilecobrowsing.internal.model.CobrowsingAction;
import com.ralderel.sdk.module.mobilecobrowsing.internal.model.MarkerEventStub;
import com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer.Capturer;
import com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer.ERunState;
import com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer.ScreenCapturer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.E;

@SuppressWarnings("Convert2Lambda")
public class CoBrowsingApi extends AbstractBaseModule implements CoBrowsingApiModule, CoBrowsingApiModule.JsToNativeEventCoBrowsingApiModule, IConfigurableModule {

    private static final String MODULE_NAME = null;
    private static final String TAG = null;
    private static final String TAG_PERFORMANCE;

    static {
        E.a(CoBrowsingApi.class, 1100);
        TAG_PERFORMANCE = CoBrowsingApi.class.getSimpleName() + E.a(56333);
    }

    /**
     * Built with this module and the capturer's overlay container; its listener is registered in
     * the constructor and unregistered in onDestroy.
     */
    private final TouchEventCapturer touchEventCapturer;
    /**
     * Time of the last tile answer, used as the start point for the elapsed-time figure of the
     * next request; it is only written while capturing performance logging is enabled.
     */
    private long lastRequestTime;
    /**
     * Null until doRegisterFunctionHandlers runs, and provideTiles reads the pending callId
     * through it.
     */
    private JsToNativeFunctionCoBrowsingApiModule jsToNativeFunctionCoBrowsingApiModule;
    private final Capturer screenCapturer;
    private final MarkerEventViewGenerator markerEventViewGenerator;

    /**
     * Subscription created in showIndicator; disposing it removes the indicator through its
     * doOnDispose hook.
     */
    private Disposable indicatorDisposable;
    private IndicatorUI indicatorUI;
    private MobileCoBrowsingIndicatorConfiguration coBrowsingIndicatorConfig;
    private MobileCoBrowsingPermissions mobileCoBrowsingConfig;
    private IndicatorButtonClickInterceptor cobrowsingIndicatorButtonClickInterceptor;

    /**
     * Guards startActivityTracking, so the repeated captureScreen calls of one session create only
     * one indicator and take only one wake lock; it is cleared again by stopActivityTracking and
     * onDestroy.
     */
    private boolean capturingStarted = false;
    /**
     * Starts false and only changes through the layer subscription, which filters out repeated
     * values.
     */
    private final BehaviorSubject<Boolean> coBrowsingActive$ = BehaviorSubject.createDefault(false);

    private final CompositeDisposable cobrowsingCompositeDisposable = new CompositeDisposable();
    /**
     * Carries each callId from captureScreen to createAndSendTiles.
     */
    private final PublishSubject<String> onTilesRequests$ = PublishSubject.create();
    private Observable<RalderelImageResourceWrapper> cobrowsingIndicatorResource;

    public CoBrowsingApi(
        ICoreProvider coreProvider,
        WebViewController webViewController,
        Context context,
        Set<Integer> privateViewsIds,
        Set<PrivateArea> privateAreas,
        @NonNull Observable<RalderelImageResourceWrapper> cobrowsingIndicatorResource
    ) {
        super(webViewController);

        this.cobrowsingIndicatorResource = cobrowsingIndicatorResource;
        this.coreProvider = coreProvider;
        this.screenCapturer = new ScreenCapturer(context);
        // Seed the capturer with the private views and areas known at construction; later changes
        // go through the add/remove methods below.
        for (int privateViewId : privateViewsIds) {
            screenCapturer.addPrivateViewId(privateViewId);
        }
        for (PrivateArea privateArea : privateAreas) {
            screenCapturer.addPrivateArea(privateArea);
        }
        markerEventViewGenerator = new MarkerEventViewGenerator();
        touchEventCapturer = new TouchEventCapturer(this, screenCapturer.getOverlayContainer());
        // Touches are listened to from construction on, but emitTouchEvent forwards them only
        // while the capturer is running.
        touchEventCapturer.registerTouchListener();

        // Sets the baseline time used by the first request's performance log.
        resetNextCapturingRequest();

        this.cobrowsingCompositeDisposable.add(
            this.coreProvider.onApiStateChanged()
                .doOnError(throwable -> Logger.e(TAG, E.a(56335) + throwable.getMessage()))
                .subscribe(apiStateEvent -> {
                    // An ERROR state only stops the capturer; capturingStarted, the wake lock and
                    // the indicator are left as they are until stopCapturing or onDestroy.
                    if (apiStateEvent.getNewState() == ERalderelClientState.ERROR) {
                        screenCapturer.stopCapturing();
                    }
                })
        );

        // Maps each layer list to true if any layer is a MOBILE_COBROWSING layer that is this
        // client's own and ACTIVE. The filter drops values equal to the current one, so two list
        // updates that both contain such a layer emit true once, and subscribers only ever see
        // changes.
        cobrowsingCompositeDisposable.add(
            coreProvider.onLayersChanged()
                .doOnError(throwable -> Logger.e(TAG, E.a(56336) + throwable.getMessage()))
                .map(openLayers -> openLayers.stream()
                    .anyMatch(layerInfo -> layerInfo.type == ELayerType.MOBILE_COBROWSING && layerInfo.myLayer && layerInfo.state == ELayerState.ACTIVE))
                .filter(activeValue -> !Objects.equals(coBrowsingActive$.getValue(), activeValue))
                .subscribe(coBrowsingActive$::onNext)
        );

        // Tile requests are moved onto Schedulers.io(), so captureScreen returns to the web layer
        // without waiting for the tiles. Each callId pushed here gets exactly one answer, from
        // createAndSendTiles.
        cobrowsingCompositeDisposable.add(
            onTilesRequests$
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(callId -> createAndSendTiles(callId))
        );

    }

    /**
     * Runs on the main thread from the indicator subscription, once for each activity that becomes
     * active; if the permissions allow no visuals, no indicator UI is attached at all.
     */
    private void configureIndicator(Activity activity) {
        if (mobileCoBrowsingConfig.noVisualsAllowed()) {
            return;
        }
        indicatorUI.configureIndicator(activity);
    }

    @Override
    public void onTextPropertyChange(JSONObject text) {
        // The overlay text is passed on even when its key is missing. Each of the five dialog
        // texts falls back to a built-in default when its key is absent, so a JSON object carrying
        // only the stop text still leaves the other four set.
        String tileOverlayText = JsonUtils.optString(text, E.a(56344));
        screenCapturer.setCobrowsingOverlayText(tileOverlayText);

        String stop = JsonUtils.optString(text, E.a(56345));
        String confirm = JsonUtils.optString(text, E.a(56346));
        String cancel = JsonUtils.optString(text, E.a(56347));
        String returnText = JsonUtils.optString(text, E.a(56348));
        String dialogTitle = JsonUtils.optString(text, E.a(56349));
        coBrowsingIndicatorConfig.actionStop = stop != null ? stop : E.a(56350);
        coBrowsingIndicatorConfig.actionConfirm = confirm != null ? confirm : E.a(56351);
        coBrowsingIndicatorConfig.actionCancel = cancel != null ? cancel : E.a(56352);
        coBrowsingIndicatorConfig.actionReturn = returnText != null ? returnText : E.a(56353);
        coBrowsingIndicatorConfig.dialogTitle = dialogTitle != null ? dialogTitle : E.a(56354);
    }

    /**
     * Runs on an io thread for one queued callId: it takes the capturer's current tiles and
     * serialises each one into a JSON array. It then resets the timer and answers that callId; no
     * tiles gives an empty array as the answer.
     */
    private void createAndSendTiles(String callId) {
        DeviceTileStub[] tiles = screenCapturer.getTiles();

        JSONArray tilesJSON = new JSONArray();
        for (DeviceTileStub tileStub : tiles) {
            tilesJSON.put(tileStub.toJson());
        }

        long timeSpend = System.currentTimeMillis() - lastRequestTime;
        new StringBuilder().append(E.a(56334)).append(timeSpend);

        // The timer is reset before the answer is sent, so the next request's elapsed time is
        // measured from this point.
        logTilesSize(tilesJSON);
        resetNextCapturingRequest();
        sendResponseToJavascript(callId, tilesJSON);
    }

    private void logTilesSize(JSONArray tilesJSON) {
        if (Ralderel.enableCapturingPerformanceLogging) {
            String.format(E.a(56337), tilesJSON.toString().length());
        }
    }

    /**
     * Outside performance logging this leaves lastRequestTime unchanged, so the timing values are
     * only meaningful while logging is on.
     */
    private void resetNextCapturingRequest() {
        if (Ralderel.enableCapturingPerformanceLogging) {
            lastRequestTime = new Date().getTime();
        }
    }

    /**
     * The object exposed to the WebView as a JavaScript interface; its annotated methods are
     * invoked by the WebView rather than on the main thread. Each one answers the callId it is
     * given, except captureScreen, whose answer comes later from the io subscription.
     */
    private class JsToNativeFunctionCoBrowsingApiModule implements IJsToNativeFunctionCoBrowsingApiModule {
        /**
         * The callId of the latest captureScreen call, read by provideTiles to answer it.
         */
        private String callId;

        /**
         * This function is called by the web layer to start activity tracking.
         * The data is captured by the {@link ScreenCapturer} and is available on request
         * through the provideTiles function.
         */
        @JavascriptInterface
        @SuppressLint("StaticFieldLeak")
        @Override
        public void captureScreen(String callId) {
            // Tracking and the indicator are set up before the capturer starts, and the callId is
            // queued last, so the tile answer follows a started capture.
            this.callId = callId;
            startActivityTracking();
            logNextCapturingRequest();
            screenCapturer.startCapturing();

            onTilesRequests$.onNext(callId);
        }

        /**
         * This function is called by the web layer to continue the data capturing.
         * For any other cases use {@link #stopCapturing(String)} or {@link #pauseCapturing(String)} instead
         */
        @JavascriptInterface
        @Override
        public void continueCapturing(String callId) {
            // Resumes the capturer and answers at once, with no tile data.
            screenCapturer.continueCapturing();
            sendResponseToJavascript(callId);
        }

        /**
         * This function is called by the web layer to stop capturing of the View data.
         */
        @JavascriptInterface
        @Override
        public void stopCapturing(String callId) {
            // Stops the capturer first, then drops the indicator and releases the wake lock taken
            // by startActivityTracking.
            screenCapturer.stopCapturing();
            stopActivityTracking();
            sendResponseToJavascript(callId);
        }

        /**
         * This function is called by the web layer to pause the data capturing.
         */
        @JavascriptInterface
        @Override
        public void pauseCapturing(String callId) {
            screenCapturer.pauseCapturing();
            // Pausing keeps capturingStarted set, so a later captureScreen does not create a
            // second indicator or wake lock.
            sendResponseToJavascript(callId);
        }

        private void startActivityTracking() {
            // Already tracking: repeated captureScreen calls of the same session do nothing here.
            if (capturingStarted) {
                return;
            }
            showIndicator();
            capturingStarted = true;
            // Paired with removeWakeLock in stopActivityTracking and onDestroy; capturingStarted
            // keeps the add and the remove balanced.
            RalderelWakeLockHelper.getInstance().addWakeLock(ApplicationProviderUtil.getApplicationStateProvider());
        }

        private void stopActivityTracking() {
            // Clearing the flag lets the next captureScreen create a fresh indicator and take the
            // wake lock again.
            capturingStarted = false;
            indicatorDisposable.dispose();
            RalderelWakeLockHelper.getInstance().removeWakeLock(ApplicationProviderUtil.getApplicationStateProvider());
        }

        private void logNextCapturingRequest() {
            if (Ralderel.enableCapturingPerformanceLogging) {
                String.format(E.a(69623), new Date().getTime() - lastRequestTime);
            }
        }

        public String getCallId() {
            return callId;
        }

        /**
         * Stop ends cobrowsing on the open conversation, if there is one, and drops the indicator
         * on both success and error. Any other action brings the Ralderel UI forward instead.
         */
        private final Function1<CobrowsingAction, Unit> cobrowsingActionUnitFunction1 = action -> {
            if (action instanceof CobrowsingAction.Stop) {
                // With no open conversation nothing is called, and the indicator stays on screen.
                Optional.ofNullable(coreProvider.getConversationController().getOpenConversationValue())
                    .ifPresent(ralderelConversation -> ralderelConversation.stopMobileCoBrowsing(
                        r -> indicatorDisposable.dispose(), (ralderelErrorType, s) -> {
                            indicatorDisposable.dispose();
                            Logger.e(TAG, ralderelErrorType.name(), E.a(69621), s);
                        }));
            } else {
                coreProvider.requestDisplayRalderel();
            }
            return null;
        };


        /**
         * Each call builds a new OverlayIndicatorUI with the current permissions, texts, icon
         * stream and click interceptor, and replaces the previous reference. The indicator then
         * follows the active activity on the main thread. It is reattached to each activity that
         * becomes active and removed when none is active, or when the subscription is disposed.
         */
        private void showIndicator() {
            indicatorUI = new OverlayIndicatorUI(mobileCoBrowsingConfig, coBrowsingIndicatorConfig, cobrowsingActionUnitFunction1, cobrowsingIndicatorResource, cobrowsingIndicatorButtonClickInterceptor);
            indicatorDisposable = ApplicationProviderUtil.getApplicationStateProvider()
                .getActiveActivity()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(CoBrowsingApi.this::doRemoveIndicator)
                .subscribe(activityOptional -> {
                    if (activityOptional.isPresent()) {
                        configureIndicator(activityOptional.get());
                    } else {
                        doRemoveIndicator();
                    }
                }, error -> Logger.e(TAG, E.a(69622) + error.getMessage()));
        }
    }

    @Override
    protected void doRegisterFunctionHandlers(RalderelWebView webView) {
        // The interface object is kept in a field so that provideTiles can reach the pending
        // callId; the JavaScript name is the module name.
        this.jsToNativeFunctionCoBrowsingApiModule = new JsToNativeFunctionCoBrowsingApiModule();
        webView.addJavascriptInterface(this.jsToNativeFunctionCoBrowsingApiModule, getModuleName());
    }

    /**
     * Accepts exactly one event name, and only with a JSONObject payload; any other name or
     * payload type raises the matching WebView API exception instead of being ignored.
     */
    @Override
    public <T> void handleEvent(String eventName, T payload) throws WebViewApiInvalidArgumentsException, WebViewApiUnknownEventException {
        String moduleName = E.a(56341);
        if (!eventName.equals(E.a(56342))) {
            throw new WebViewApiUnknownEventException(moduleName, eventName);
        }
        if (!(payload instanceof JSONObject)) {
            throw new WebViewApiInvalidArgumentsException(moduleName, eventName, payload);
        }
        onMarkerEvent((JSONObject) payload);
    }

    @Override
    public String getModuleName() {
        return E.a(56340);
    }

    @Override
    public String[] getCapabilities() {
        return new String[] {E.a(56339)};
    }

    /**
     * Answers the pending captureScreen callId with tiles supplied by the caller. Unlike
     * createAndSendTiles, it does not reset the timer, and it needs doRegisterFunctionHandlers to
     * have run.
     */
    public void provideTiles(DeviceTileStub[] tiles) {
        JSONArray tilesJSON = new JSONArray();
        for (DeviceTileStub tileStub : tiles) {
            tilesJSON.put(tileStub.toJson());
        }
        sendResponseToJavascript(jsToNativeFunctionCoBrowsingApiModule.getCallId(), tilesJSON);
    }

    @Override
    public void emitTouchEvent(DeviceTouchEventStub touchEventStub) {
        // Touch events go to the web layer only while the capturer is RUNNING, so a paused or
        // stopped session sends none.
        if (screenCapturer.getRunState() == ERunState.RUNNING) {
            emitApiEvent(E.a(56338), touchEventStub.toJson());
        }
    }

    @Override
    public void onMarkerEvent(JSONObject markerEventJson) {
        try {
            // The marker is parsed with the capturer's current scale factor; JSON that cannot be
            // parsed is logged and dropped without reaching the view generator.
            MarkerEventStub markerEventStub = MarkerEventStub.parseJson(markerEventJson, screenCapturer.getScaleFactor());
            markerEventViewGenerator.onMarkerEvent(markerEventStub);
        } catch (JSONException e) {
            Logger.e(TAG, E.a(56343), e);
        }
    }

    @Override
    public float getScaleFactor() {
        return screenCapturer.getScaleFactor();
    }

    @Override
    public void onConfigurationChange(DeviceConfigurationStub deviceConfigurationStub) {
        // Each value is applied only when valid or positive, so a configuration missing a field
        // keeps the capturer's previous setting. A maxFpsRate of 0, for example, leaves the frame
        // rate unchanged.
        if (deviceConfigurationStub.maxResolution.isValid()) {
            screenCapturer.setMaxCapturingResolution(new Size(deviceConfigurationStub.maxResolution.x, deviceConfigurationStub.maxResolution.y));
        }
        if (deviceConfigurationStub.compressionQuality.isValid()) {
            screenCapturer.setQualityRates(deviceConfigurationStub.compressionQuality.minRate, deviceConfigurationStub.compressionQuality.maxRate);
        }
        if (deviceConfigurationStub.maxFpsRate > 0) {
            screenCapturer.setMaxFpsRate(deviceConfigurationStub.maxFpsRate);
        }
        // Unlike the other values, the tile flag is applied unconditionally on every
        // configuration.
        screenCapturer.setDoCreateTiles(deviceConfigurationStub.isDoCreateTiles);
        if (deviceConfigurationStub.maxPixelPerTileSide > 0) {
            screenCapturer.setMaxPixelPerTileSide(deviceConfigurationStub.maxPixelPerTileSide);
        }
        // Both secure-field colours must be valid; if only one is, neither is changed.
        if (deviceConfigurationStub.getColor(DeviceConfigurationStub.ColorProperty.SecureFieldBackground).isValid()
            && deviceConfigurationStub.getColor(DeviceConfigurationStub.ColorProperty.SecureFieldBorderColor).isValid()) {
            screenCapturer.setSecureFieldColors(
                deviceConfigurationStub.getColor(DeviceConfigurationStub.ColorProperty.SecureFieldBackground).toInt(),
                deviceConfigurationStub.getColor(DeviceConfigurationStub.ColorProperty.SecureFieldBorderColor).toInt()
            );
        }
        // Only the first indicator configuration is kept; a later configuration carrying a
        // different one leaves the stored one unchanged.
        if (deviceConfigurationStub.mobileCoBrowsingIndicatorConfiguration != null && coBrowsingIndicatorConfig == null) {
            coBrowsingIndicatorConfig = deviceConfigurationStub.mobileCoBrowsingIndicatorConfiguration;
        }
        // Permissions are rebuilt on every call; when the configuration carries none, both the
        // indicator button and the frame are disabled.
        mobileCoBrowsingConfig = new MobileCoBrowsingPermissions(
            deviceConfigurationStub.mobileCoBrowsingPermissions != null && deviceConfigurationStub.mobileCoBrowsingPermissions.getEnableMobileCoBrowsingIndicatorButton(),
            deviceConfigurationStub.mobileCoBrowsingPermissions != null && deviceConfigurationStub.mobileCoBrowsingPermissions.getEnableMobileCoBrowsingFrame());
    }

    @Override
    public void addPrivateViewId(final int viewId) {
        screenCapturer.addPrivateViewId(viewId);
    }

    @Override
    public void removePrivateViewId(final int viewId) {
        screenCapturer.removePrivateViewId(viewId);
    }

    @Override
    public void addPrivateArea(final PrivateArea privateArea) {
        screenCapturer.addPrivateArea(privateArea);
    }

    @Override
    public void removePrivateArea(final PrivateArea privateArea) {
        screenCapturer.removePrivateArea(privateArea);

    }

    @Override
    public void addRalderelUiToHide(View view) {
        screenCapturer.addRalderelUiToHide(view);
    }

    /**
     * Fills the given builder with the capturing values the SDK currently uses,
     * so the web layer knows them.
     */
    @Override
    public DeviceConfigurationStub.Builder buildConfiguration(DeviceConfigurationStub.Builder builder) {
        // Reports the same capturer values that onConfigurationChange can set; the indicator
        // configuration and permissions are not written back.
        Size resolution = screenCapturer.getMaxCapturingResolution();
        float minQuality = screenCapturer.getLowestQualityRate();
        float maxQuality = screenCapturer.getHighestQualityRate();
        DeviceColorStub secureFieldBackground = DeviceColorStub.fromInt(screenCapturer.getSecureFieldBackgroundColor());
        DeviceColorStub secureFieldBorderColor = DeviceColorStub.fromInt(screenCapturer.getSecureFieldBorderColor());
        return builder
            .setMaxResolution(new DeviceConfigurationStub.DeviceResolutionApi(resolution.getWidth(), resolution.getHeight()))
            .setCompressionQuality(new DeviceConfigurationStub.DeviceCompressionQualityApi(minQuality, maxQuality))
            .setMaxFpsRate(screenCapturer.getMaxFpsRate())
            .setDoCreateTiles(screenCapturer.isDoCreateTiles())
            .setMaxPixelPerTileSide(screenCapturer.getMaxPixelPerTileSide())
            .setColor(DeviceConfigurationStub.ColorProperty.SecureFieldBackground, secureFieldBackground)
            .setColor(DeviceConfigurationStub.ColorProperty.SecureFieldBorderColor, secureFieldBorderColor);
    }

    @Override
    public void onWebViewCreated(RalderelWebView webView) {
        // the Ralderel web view itself is hidden from the captured screen
        screenCapturer.addRalderelUiToHide(webView);
    }

    /**
     * Subscribers get the current value immediately, then each change.
     */
    public Observable<Boolean> isMobileCoBrowsingActive() {
        return coBrowsingActive$;
    }

    @Override
    public boolean isMobileCoBrowsingActiveValue() {
        // Never null, since the subject is created with a default of false.
        return coBrowsingActive$.getValue();
    }

    /**
     * Read only when showIndicator builds an indicator, so a new interceptor takes effect from the
     * next indicator on.
     */
    public void setCobrowsingInterceptor(IndicatorButtonClickInterceptor cobrowsingIndicatorButtonClickInterceptor) {
        this.cobrowsingIndicatorButtonClickInterceptor = cobrowsingIndicatorButtonClickInterceptor;
    }

    @Override
    protected void onDestroy() {
        // Null if no indicator was ever shown; disposing also removes the indicator through
        // doOnDispose.
        if (indicatorDisposable != null) {
            indicatorDisposable.dispose();
        }
        // Releases the wake lock only if startActivityTracking took it and stopActivityTracking
        // has not already released it.
        if (capturingStarted) {
            capturingStarted = false;
            RalderelWakeLockHelper.getInstance().removeWakeLock(ApplicationProviderUtil.getApplicationStateProvider());
        }
        // Ends the state, layer and tile-request subscriptions, so no queued callId is answered
        // after the capturer is cleaned up.
        cobrowsingCompositeDisposable.dispose();
        screenCapturer.stopCapturing();
        screenCapturer.cleanup();
        markerEventViewGenerator.destroy();
        touchEventCapturer.unregisterTouchListener();
    }

    /**
     * Called on disposal of the indicator subscription and when no activity is active; does
     * nothing if no indicator has been created.
     */
    private void doRemoveIndicator() {
        if (indicatorUI != null) {
            indicatorUI.disposeIndicator();
        }
    }

    private static class JsonConstants {
        private static final String MOBILE_CO_BROWSING_BUTTON_DIALOG_ACTION_CANCEL = null;
        private static final String MOBILE_CO_BROWSING_BUTTON_DIALOG_ACTION_CONFIRM = null;
        private static final String MOBILE_CO_BROWSING_BUTTON_DIALOG_ACTION_RETURN_TO_CONVERSATION = null;
        private static final String MOBILE_CO_BROWSING_BUTTON_DIALOG_ACTION_STOP = null;
        private static final String MOBILE_CO_BROWSING_BUTTON_DIALOG_TITLE = null;
        private static final String TEXT_DEVICE_COBROWSING_OVERLAY = null;

        static {
            E.a(JsonConstants.class, 435);
        }
    }

    private static class CapabilityConstants {
        private static final String CAPTURING = null;

        static {
            E.a(CapabilityConstants.class, 1190);
        }
    }
}
