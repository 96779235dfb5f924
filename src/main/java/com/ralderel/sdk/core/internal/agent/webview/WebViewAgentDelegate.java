/*
 * Adapts the agent web UI to IWebViewDelegate. It returns the SPA entry path and hands back-button
 * decisions, in the main view and in the modal, to AgentBackButtonHelper. It records in one flag
 * whether the UI has been shown.
 */
package com.ralderel.sdk.core.internal.agent.webview;

import android.net.Uri;

import androidx.core.util.Pair;

import com.ralderel.sdk.core.internal.webview.EBackButtonAction;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;

import strings.NativeReporter;

public class WebViewAgentDelegate implements IWebViewDelegate {

	static {
		// Runs at class load, before any call to getSpaEntryPath can reach decode.
		NativeReporter.register(WebViewAgentDelegate.class, 1008);
	}

	/**
	 * Starts false; setUiWasShown sets it, resetUiWasShown clears it, and wasUiNeverShown returns
	 * its negation.
	 */
	private boolean uiWasShown = false;

	public WebViewAgentDelegate() {
	}

	@Override
	public String getSpaEntryPath() {
		return NativeReporter.decode(54783);
	}

	@Override
	public Pair<EBackButtonAction, Uri> onBackButtonPressed(final Uri currentUrl) {
		return AgentBackButtonHelper.getBackAction(currentUrl);
	}

	@Override
	public Pair<EBackButtonAction, Uri> onBackButtonPressedFromModal(final Uri currentUrl) {
		return AgentBackButtonHelper.getBackActionFromModal(currentUrl);
	}

	@Override
	public void resetUiWasShown() {
		uiWasShown = false;
	}

	@Override
	public void setUiWasShown() {
		uiWasShown = true;
	}

	@Override
	public boolean wasUiNeverShown() {
		return !uiWasShown;
	}
}
