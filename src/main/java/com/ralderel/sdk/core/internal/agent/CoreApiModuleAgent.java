package com.ralderel.sdk.core.internal.agent;

import android.app.Application;

import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.webview.WebViewController;

/**
 * The core API module on the agent side: the core module's functions and events, nothing more.
 */
public class CoreApiModuleAgent extends CoreApiModule implements ICoreApiModuleAgent {

    public CoreApiModuleAgent(
            ICoreProvider coreProvider,
            WebViewController webViewController,
            Application application,
            RalderelPreferencesStorage ralderelPreferencesStorage,
            IConfigurableModule[] configurableModules,
            String[] requiredApiModules) {
        super(coreProvider, webViewController, application, ralderelPreferencesStorage, configurableModules, requiredApiModules);
    }
}
