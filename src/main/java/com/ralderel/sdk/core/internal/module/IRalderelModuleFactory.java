package com.ralderel.sdk.core.internal.module;

import android.app.Application;

import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.webview.WebViewController;

/**
 * A registered module creates its web view API module for each new web view controller.
 */
public interface IRalderelModuleFactory {

    AbstractBaseModule createModule(ICoreProvider provider, WebViewController webViewController, Application application);
}
