/*
 * Selects the visitor variant of the core API. The constructor registers the VISITOR API type with
 * a visitor web-view delegate. The createCoreApiModule override builds a CoreApiModuleVisitor and
 * keeps it, so getCoreApiModule can return it under its visitor interface type.
 */
package com.ralderel.sdk.core.internal.visitor;

import android.app.Application;

import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.delegate.CoreApiDelegate;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.visitor.webview.WebViewVisitorDelegate;
import com.ralderel.sdk.core.internal.webview.WebViewController;

public class VisitorApiDelegate extends CoreApiDelegate {

    /**
     * Null until createCoreApiModule runs, so getCoreApiModule returns null before that point.
     */
    private CoreApiModuleVisitor coreApiModuleVisitor;

    @Override
    public ICoreApiModuleVisitor getCoreApiModule() {
        return coreApiModuleVisitor;
    }

    public VisitorApiDelegate() {
        super(IRalderelCoreApiDelegate.RalderelApiType.VISITOR, new WebViewVisitorDelegate());
    }

    @Override
    protected CoreApiModule createCoreApiModule(RalderelClientConfiguration configuration, RalderelCore<? extends IRalderelCoreApiDelegate> coreProvider, WebViewController webViewController, Application context, IConfigurableModule[] configurableModules, String[] requiredApiModules) {
        // Preferences storage comes from the configuration; every other argument passes straight
        // through.
        coreApiModuleVisitor = new CoreApiModuleVisitor(coreProvider, webViewController, context, configuration.getPreferencesStorage(), configurableModules, requiredApiModules);
        return coreApiModuleVisitor;
    }
}
