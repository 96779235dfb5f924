package com.ralderel.sdk.core.internal;

import android.app.Application;

import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.ICoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;
import com.ralderel.sdk.core.internal.webview.WebViewController;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds and owns the web view API modules of one client type (agent or visitor).
 */
public interface IRalderelCoreApiDelegate {

    enum RalderelApiType {
        AGENT,
        VISITOR
    }

    interface VoidCallback {
        void call();
    }

    interface DeinitErrorCallback {
        void onDeinitError(String message);
    }

    /**
     * Lets each factory create its module, in list order, and adds it to modules (and to
     * configurableModules when it is configurable). Returns the names of the created modules.
     */
    static Set<String> createModules(RalderelCore<? extends IRalderelCoreApiDelegate> core,
                                     List<AbstractBaseModule> modules,
                                     List<IConfigurableModule> configurableModules,
                                     List<IRalderelModuleFactory> moduleFactories,
                                     WebViewController webViewController,
                                     Application application) {
        final Set<String> names = new LinkedHashSet<>();
        for (IRalderelModuleFactory factory : moduleFactories) {
            final AbstractBaseModule module = factory.createModule(core, webViewController, application);
            modules.add(module);
            if (module instanceof IConfigurableModule) {
                configurableModules.add((IConfigurableModule) module);
            }
            names.add(module.getModuleName());
        }
        return names;
    }

    AbstractBaseModule[] getModules();

    IWebViewDelegate getWebViewDelegate();

    WebViewController create(RalderelCore<? extends IRalderelCoreApiDelegate> core,
                             Application application,
                             RalderelClientConfiguration clientConfiguration,
                             RalderelDownloadHandler downloadHandler,
                             boolean withoutUi,
                             BackButtonCallback onBackButtonCallback,
                             List<IRalderelModuleFactory> moduleFactories);

    ICoreApiModule getCoreApiModule();

    IConversationApiModule getConversationApiModule();

    IUiApiModule getUiApiModule();

    void onWebViewDeinit(VoidCallback onDeinitCompleted, DeinitErrorCallback onDeinitError);
}
