/*
 * Supplies the agent version of the core API delegate. It passes the AGENT API type and a fresh
 * WebViewAgentDelegate to CoreApiDelegate. When asked to create the core module, it builds a
 * CoreApiModuleAgent, keeps it in a field and returns it.
 */
package com.ralderel.sdk.core.internal.agent.webview;

import android.app.Application;

import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.agent.CoreApiModuleAgent;
import com.ralderel.sdk.core.internal.agent.ICoreApiModuleAgent;
import com.ralderel.sdk.core.internal.delegate.CoreApiDelegate;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.webview.WebViewController;

public class AgentApiDelegate extends CoreApiDelegate {

	/**
	 * Null until createCoreApiModule runs, so getCoreApiModule returns null before that.
	 */
	private CoreApiModuleAgent coreApiModuleAgent;

	/**
	 * Narrows the return type to ICoreApiModuleAgent, so agent code gets the agent module without
	 * a cast.
	 */
	@Override
	public ICoreApiModuleAgent getCoreApiModule() {
		return coreApiModuleAgent;
	}

	public AgentApiDelegate() {
		super(IRalderelCoreApiDelegate.RalderelApiType.AGENT, new WebViewAgentDelegate());
	}

	@Override
	protected CoreApiModule createCoreApiModule(
			final RalderelClientConfiguration config,
			final RalderelCore<? extends IRalderelCoreApiDelegate> ralderelCore,
			final WebViewController webViewController,
			final Application applicationContext,
			final IConfigurableModule[] modules,
			final String[] features) {
		// Of the configuration, only its preferences storage is passed to the module; the other
		// arguments are forwarded unchanged.
		coreApiModuleAgent = new CoreApiModuleAgent(
				ralderelCore,
				webViewController,
				applicationContext,
				config.getPreferencesStorage(),
				modules,
				features);
		return coreApiModuleAgent;
	}
}
