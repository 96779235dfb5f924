/*
 * Declares the visitor module's contract on top of the core module: agent availability as a
 * stream, the interceptor setter, an asynchronous person lookup, and the JavaScript-bound calls
 * inherited from INativeToJsFunctionCoreApiModuleVisitor. Nested holders carry the event and
 * function names as package-private constants. IJsToNativeEventApiModule names the two handlers
 * that CoreApiModuleVisitor.handleEvent dispatches the availability and native UI events to.
 */
package com.ralderel.sdk.core.internal.visitor;

import com.ralderel.sdk.core.internal.module.ICoreApiModule;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.visitor.ConversationInterceptorWithRecipient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import strings.E;

public interface ICoreApiModuleVisitor extends ICoreApiModule, INativeToJsFunctionCoreApiModuleVisitor {

    /**
     * In CoreApiModuleVisitor the stream replays the latest value to each subscriber, starting
     * from false.
     */
    Observable<Boolean> isAgentAvailable();

    /**
     * The interceptor is consulted when JavaScript reports a new conversation; null keeps the
     * parsed values.
     */
    void setConversationInterceptor(ConversationInterceptorWithRecipient interceptor);

    /**
     * Completes with the cached person, or after a visitor session activation produces one.
     */
    Single<PersonInfo> getPersonInfoAsync();

    class JsToNativeEventApiConstants {
        private JsToNativeEventApiConstants() {}

        static class SetNativeUi {
            private SetNativeUi() {}
            static final String NAME = null;

            // Fills NAME when the class is loaded
            static {
                E.a(SetNativeUi.class, 1197);
            }
        }

        static class AgentAvailable {
            private AgentAvailable() {}
            static final String NAME = null;

            // Fills NAME when the class is loaded
            static {
                E.a(AgentAvailable.class, 1255);
            }
        }
    }

    class NativeToJsFunctionApiConstants {
        private NativeToJsFunctionApiConstants() {}

        static final String FUNCTION_IS_AGENT_AVAILABLE = null;
        static final String FUNCTION_ACTIVATE_VISITOR_SESSION = null;
        static final String FUNCTION_JOIN_CONVERSATION = null;
        static final String FUNCTION_START_CONVERSATION = null;

        // Fills the function names when the class is loaded
        static {
            E.a(ICoreApiModuleVisitor.NativeToJsFunctionApiConstants.class, 330);
        }
    }

    /**
     * Implemented by CoreApiModuleVisitor, whose handleEvent checks the payload type before
     * calling either method.
     */
    interface IJsToNativeEventApiModule {
        void isAgentAvailable(boolean isAgentAvailable);

        void setNativeUiVisibility(boolean nativeUiVisible);
    }

}
