/*
 * Provides the base for modules that connect a RalderelWebView page to native code. Each subclass
 * supplies its name, its capability list, its event handling, its cleanup and its handler
 * registration. The constructor registers the module with the WebViewController. Next,
 * registerFunctionHandlers stores the WebView and calls the subclass hook. At the end, destroy
 * runs onDestroy and then posts removal of the JavaScript interface and the module. The protected
 * helpers pass calls, events and responses to the controller's nativeToJsHandler, adding
 * getModuleName where the target is a module.
 */
package com.ralderel.sdk.core.internal.module;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.WebViewController.IDeviceApiErrorCallback;
import com.ralderel.sdk.core.internal.webview.WebViewController.IDeviceApiSuccessCallback;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractBaseModule {

	@NonNull
	private RalderelWebView webView;
	@NonNull
	protected final WebViewController webViewController;

	@NonNull
	protected ICoreProvider coreProvider;

	protected abstract void doRegisterFunctionHandlers(@NonNull RalderelWebView webView);

	public abstract String getModuleName();

	public abstract String[] getCapabilities();

	public abstract <T> void handleEvent(@NonNull String eventName, T eventData) throws WebViewApiInvalidArgumentException, WebViewApiInvalidArgumentsException, WebViewApiUnknownEventException, JSONException;

	protected abstract void onDestroy();

	/**
	 * Registration runs before any subclass constructor body. The controller therefore receives
	 * this module while subclass fields still hold their default values.
	 */
	protected AbstractBaseModule(@NonNull WebViewController webViewController) {
		this.webViewController = webViewController;
		webViewController.registerModule(this);
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	public void onWebViewCreated(@NonNull RalderelWebView webView) {
	}

	/**
	 * Final, so the WebView is always stored before the subclass hook registers its handlers.
	 */
	public final void registerFunctionHandlers(@NonNull RalderelWebView webView) {
		this.webView = webView;
		doRegisterFunctionHandlers(webView);
	}

	/**
	 * onDestroy runs at once on the calling thread. Interface removal and unregistering are queued
	 * through webView.post, so they run after this method returns.
	 */
	public final void destroy() {
		onDestroy();
		webView.post(() -> {
			webView.removeJavascriptInterface(getModuleName());
			webViewController.removeModule(this);
		});
	}

	/**
	 * Call and event helpers prefix the module name, so the page can route them by module.
	 */
	protected void callApiFunctionWithResponse(@NonNull String functionName, @NonNull IDeviceApiSuccessCallback successCallback, @NonNull IDeviceApiErrorCallback errorCallback) {
		webViewController.nativeToJsHandler.callApiFunctionWithResponse(getModuleName(), functionName, successCallback, errorCallback);
	}

	protected void emitApiEvent(@NonNull String eventName) {
		webViewController.nativeToJsHandler.emitApiEvent(getModuleName(), eventName);
	}

	/**
	 * Responses are keyed only by callId, with no module name; the callId alone selects the
	 * pending page-side call.
	 */
	protected void sendResponseToJavascript(@NonNull String callId) {
		webViewController.nativeToJsHandler.sendResponseToJavascript(callId);
	}

	protected void callApiFunctionWithResponse(@NonNull String functionName, @NonNull String[] params, @NonNull IDeviceApiSuccessCallback successCallback, @NonNull IDeviceApiErrorCallback errorCallback) {
		webViewController.nativeToJsHandler.callApiFunctionWithResponse(getModuleName(), functionName, params, successCallback, errorCallback);
	}

	protected void emitApiEvent(@NonNull String eventName, boolean value) {
		webViewController.nativeToJsHandler.emitApiEvent(getModuleName(), eventName, value);
	}

	protected void sendResponseToJavascript(@NonNull String callId, @NonNull String data) {
		webViewController.nativeToJsHandler.sendResponseToJavascript(callId, data);
	}

	/**
	 * Boolean parameters go through a separate handler method, not the String[] overload.
	 */
	protected void callApiFunctionWithResponse(@NonNull String functionName, @NonNull Boolean[] params, @NonNull IDeviceApiSuccessCallback successCallback, @NonNull IDeviceApiErrorCallback errorCallback) {
		webViewController.nativeToJsHandler.callApiFunctionWithBooleanParamsAndResponse(getModuleName(), functionName, params, successCallback, errorCallback);
	}

	protected void emitApiEvent(@NonNull String eventName, int value) {
		webViewController.nativeToJsHandler.emitApiEvent(getModuleName(), eventName, value);
	}

	protected void sendResponseToJavascript(@NonNull String callId, @NonNull JSONArray dataArray) {
		webViewController.nativeToJsHandler.sendResponseToJavascript(callId, dataArray);
	}

	protected void emitApiEvent(@NonNull String eventName, float value) {
		webViewController.nativeToJsHandler.emitApiEvent(getModuleName(), eventName, value);
	}

	protected void sendResponseToJavascript(@NonNull String callId, @NonNull JSONObject dataObject) {
		webViewController.nativeToJsHandler.sendResponseToJavascript(callId, dataObject);
	}

	protected void emitApiEvent(@NonNull String eventName, @NonNull String value) {
		webViewController.nativeToJsHandler.emitApiEvent(getModuleName(), eventName, value);
	}

	protected void emitApiEvent(@NonNull String eventName, @NonNull JSONObject value) {
		webViewController.nativeToJsHandler.emitApiEvent(getModuleName(), eventName, value);
	}

	protected void emitApiEvent(@NonNull String eventName, @NonNull JSONArray value) {
		webViewController.nativeToJsHandler.emitApiEvent(getModuleName(), eventName, value);
	}

	/**
	 * Sends the exception itself, not a data payload, as the answer to callId.
	 */
	protected void sendExceptionAsResponseToJavascript(@NonNull String callId, @NonNull WebViewApiException exception) {
		webViewController.nativeToJsHandler.sendExceptionAsResponseToJavascript(callId, exception);
	}

}
