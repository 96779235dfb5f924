/*
 * A call module that stays mostly inert until createModule runs. That call stores the core
 * provider and builds the CallApi, after which call state and interceptor changes go through it.
 * Before then, the stream queries return an empty Observable, the value queries return false, and
 * the callback query reports not-initialized. An interceptor set early is kept in a field and
 * applied when the CallApi is created, so setting it before or after creation both take effect.
 * The UI-open state is read from the core provider's UI module, not from the CallApi.
 */
package com.ralderel.sdk.core.internal.call

import android.app.Application
import com.ralderel.sdk.core.RalderelModule
import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback
import com.ralderel.sdk.core.callback.SuccessCallback
import com.ralderel.sdk.core.internal.ICoreProvider
import com.ralderel.sdk.core.internal.bridge.CallModuleBridge
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.module.AbstractBaseModule
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.WebViewController
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor
import com.ralderel.sdk.module.call.CallModule
import io.reactivex.rxjava3.core.Observable
import java.util.Objects
import strings.E

internal class InternalCallModule(
    var callProviders: List<CallProvider>
) : RalderelModule, IRalderelModuleFactory, CallModule, CallModuleBridge {
    private var coreProvider: ICoreProvider? = null
    private var api: CallApi? = null
    private var interceptor: IndicatorButtonClickInterceptor? = null

    override val providers: List<CallProvider>
        get() = callProviders

    override fun isCallActive(): Observable<Boolean> = api?.isCallActive ?: Observable.empty()

    /**
     * onError fires when createModule has not run yet or no api exists; otherwise onSuccess is
     * invoked with null as its value.
     */
    override fun isCallActive(onSuccess: SuccessCallback<Boolean>, onError: NotInitializedExceptionCallback?) {
        if (coreProvider == null) {
            Logger.e(TAG, E.a(25963))
            onError?.onNotInitialized()
            return
        }

        if (api != null) onSuccess.onSuccess(null)
        else onError?.onNotInitialized()
    }

    override fun createModule(provider: ICoreProvider, webViewController: WebViewController, application: Application): AbstractBaseModule {
        coreProvider = provider
        api = CallApi(provider, webViewController, callProviders, application.applicationContext)
        // Applies an interceptor that was set before creation, so it is not lost.
        api?.setCallIndicatorButtonClickInterceptor(interceptor)
        return api ?: IllegalStateException(E.a(25959)).let { e ->
            Logger.e(E.a(25960), e.message)
            throw e
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality depends only on the provider and api set by createModule, so two modules that
        // were never created compare equal whatever their call providers.
        if (other == null || InternalCallModule::class.java != other.javaClass) return false
        val that: InternalCallModule = other as InternalCallModule
        return coreProvider == that.coreProvider && api == that.api
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = Objects.hash(coreProvider, api)

    override fun isCallActiveValue(): Boolean = api?.isCallActiveValue ?: false

    override fun isCallUiOpen() = coreProvider?.getUiApiModule()?.isCallUiOpen() ?: Observable.empty()

    override fun isCallUiOpenValue(): Boolean = coreProvider?.getUiApiModule()?.isCallUiOpenValue() ?: false

    override fun setCallIndicatorButtonClickInterceptor(interceptor: IndicatorButtonClickInterceptor?) {
        this.interceptor = interceptor
        api?.setCallIndicatorButtonClickInterceptor(interceptor)
    }

    companion object {
        private val TAG: String = InternalCallModule::class.java.simpleName
    }
}
