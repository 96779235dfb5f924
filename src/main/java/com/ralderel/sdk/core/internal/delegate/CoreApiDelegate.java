/*
 * Base for API delegates that build a WebViewController with its modules and tear them down again.
 * create builds the controller, the conversation and UI modules, the factory-made modules, and
 * finally the core module through a subclass hook, then sets up the WebView. When the WebView
 * exists, onWebViewCreated passes it to every module in the list; onWebViewDeinit destroys the
 * core, conversation and UI modules and then each listed module before reporting completion. The
 * module list is shared with getModules and guarded by synchronizing on the list itself.
 */
package com.ralderel.sdk.core.internal.delegate;

import android.app.Application;

import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory;
import com.ralderel.sdk.core.internal.module.conversation.ConversationApiModule;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.module.ui.UiApiModule;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CoreApiDelegate implements IRalderelCoreApiDelegate {

    /**
     * Passed on to the WebViewController and readable by subclasses.
     */
    protected final RalderelApiType ralderelApiType;
    /**
     * Each access in this class holds the list's own lock; filled by createModules and emptied on
     * deinit.
     */
    private final List<AbstractBaseModule> modules = new ArrayList<>();
    private final IWebViewDelegate webViewDelegate;
    /**
     * Set by create and set back to null by onWebViewDeinit, so a second deinit skips these three.
     */
    private CoreApiModule coreApiModule;
    private ConversationApiModule conversationApiModule;
    private UiApiModule uiApiModule;

    protected CoreApiDelegate(RalderelApiType ralderelApiType, IWebViewDelegate webViewDelegate) {
        this.ralderelApiType = ralderelApiType;
        this.webViewDelegate = webViewDelegate;
    }

    @Override
    public AbstractBaseModule[] getModules() {
        // Copies under the lock, letting the caller iterate the array without holding it while the
        // list may change.
        synchronized (this.modules) {
            return this.modules.toArray(new AbstractBaseModule[0]);
        }
    }

    @Override
    public IWebViewDelegate getWebViewDelegate() {
        return this.webViewDelegate;
    }

    @Override
    public WebViewController create(final RalderelCore<? extends IRalderelCoreApiDelegate> core,
                                    final Application application,
                                    final RalderelClientConfiguration clientConfiguration,
                                    final RalderelDownloadHandler downloadHandler,
                                    final boolean withoutUi,
                                    final BackButtonCallback onBackButtonCallback,
                                    final List<IRalderelModuleFactory> moduleFactories) {
        // Save the client certificate to the shared preference asynchronously
        new Thread(() -> {
            // Runs on a separate thread, so the preference write may finish after create has
            // returned; with no cert request data nothing is stored.
            if (clientConfiguration.getRalderelClientCertRequestData() != null) {
                final RalderelPreferencesStorage sharedPref = core.getInternalPreferenceStorage();
                sharedPref.put(strings.E.a(13133),
                        JsonUtils.toJson(clientConfiguration.getRalderelClientCertRequestData()));
            }
        }).start();

        // Create the WebView controller
        final WebViewController webViewController = new WebViewController(this.ralderelApiType,
                core, application, this.webViewDelegate, clientConfiguration, downloadHandler, onBackButtonCallback);

        // Create every module of the Core API
        this.conversationApiModule = new ConversationApiModule(core, webViewController);
        // These two are kept in their own fields rather than in modules, so onWebViewDeinit
        // destroys them one by one.
        this.uiApiModule = new UiApiModule(core, webViewController);
        final List<IConfigurableModule> configurableModules = new ArrayList<>();
        final Set<String> configuredModuleNames;
        synchronized (modules) {
            // Fills modules and configurableModules and returns the configured names; the lock
            // keeps getModules from seeing a half-built list.
            configuredModuleNames = IRalderelCoreApiDelegate.createModules(core, modules, configurableModules, moduleFactories, webViewController, application);
        }
        // Built last so the subclass receives the configurable modules and names created just
        // above.
        this.coreApiModule = this.createCoreApiModule(clientConfiguration, core, webViewController,
                application, configurableModules.toArray(new IConfigurableModule[0]),
                configuredModuleNames.toArray(new String[0]));

        // Set up the WebView
        webViewController.setUp(this::onWebViewCreated, withoutUi);

        // Because setUp received onWebViewCreated only after every module exists, each module in
        // the list can be told about the WebView.
        return webViewController;
    }

    /**
     * Subclass hook, called once per create after the other modules are built.
     */
    protected abstract CoreApiModule createCoreApiModule(RalderelClientConfiguration clientConfiguration,
                                                         RalderelCore<? extends IRalderelCoreApiDelegate> core,
                                                         WebViewController webViewController,
                                                         Application application,
                                                         IConfigurableModule[] configurableModules,
                                                         String[] configuredModuleNames);

    @Override
    public IConversationApiModule getConversationApiModule() {
        return this.conversationApiModule;
    }

    @Override
    public IUiApiModule getUiApiModule() {
        return this.uiApiModule;
    }

    /**
     * The lock is held for the whole loop, so the list cannot change while each module is
     * notified.
     */
    protected void onWebViewCreated(final RalderelWebView webView) {
        // Notify all modules
        synchronized (this.modules) {
            for (final AbstractBaseModule module : this.modules) {
                module.onWebViewCreated(webView);
            }
        }
    }

    @Override
    public void onWebViewDeinit(final VoidCallback onDeinitCompleted, final DeinitErrorCallback onDeinitError) {
        // Order is core, conversation, UI, then the listed modules; fields are nulled so the
        // getters return null afterward.
        if (this.coreApiModule != null) {
            this.coreApiModule.destroy();
            this.coreApiModule = null;
        }

        if (this.conversationApiModule != null) {
            this.conversationApiModule.destroy();
            this.conversationApiModule = null;
        }

        if (this.uiApiModule != null) {
            this.uiApiModule.destroy();
            this.uiApiModule = null;
        }

        synchronized (this.modules) {
            for (final AbstractBaseModule module : this.modules) {
                module.destroy();
            }
            // Clearing after destroy lets a later create start with an empty list.
            this.modules.clear();
        }

        // Reported on the calling thread after every destroy call has returned.
        onDeinitCompleted.call();
    }
}
