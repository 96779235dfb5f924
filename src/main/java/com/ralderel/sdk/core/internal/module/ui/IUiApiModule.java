/*
 * Joins the UI event and function contracts with native reads of the call-UI-open flag:
 * isCallUiOpenValue gives its current value, and isCallUiOpen streams its changes. The nested
 * interface is the single entry through which new flag values are pushed. The nested constant
 * holders cannot be instantiated and declare their name fields null, with each running E.a in a
 * static initializer when first loaded.
 */
package com.ralderel.sdk.core.internal.module.ui;

import io.reactivex.rxjava3.core.Observable;

import strings.E;

public interface IUiApiModule extends INativeToJsEventUiApiModule, INativeToJsFunctionUiApiModule {

    interface IJsToNativeEventApiModule {
        void emitCallUiOpen(boolean isCallUiOpen);
    }

    boolean isCallUiOpenValue();

    Observable<Boolean> isCallUiOpen();

    class JsToNativeEventApiUiConstants {
        private JsToNativeEventApiUiConstants() {
        }

        static final String EVENT_CALL_UI_OPEN_CHANGED = null;

        static final String REQUEST_HIDE_UI = null;

        static {
            E.a(JsToNativeEventApiUiConstants.class, 1250);
        }
    }

    class NativeToJsFunctionApiConstants {
        private NativeToJsFunctionApiConstants() {
        }

        static final String FUNCTION_SET_MODAL_MODE = null;

        static final String FUNCTION_IS_CALL_UI_OPEN = null;

        static final String FUNCTION_MINIMIZE_CALL_UI = null;

        static {
            E.a(NativeToJsFunctionApiConstants.class, 968);
        }
    }

    class NativeToJsEventApiConstants {
        private NativeToJsEventApiConstants() {
        }

        static final String EVENT_VISIBILITY_CHANGED = null;

        static {
            E.a(NativeToJsEventApiConstants.class, 1345);
        }
    }
}
