/*
 * Declares the native side of the co-browsing API: registering private areas, private view ids and
 * SDK views to hide from capture, and reading the capture scale factor. It extends the
 * native-to-JS event and function interfaces. Nested types describe the calls that arrive from
 * JavaScript, either as function calls that take a raw string payload or as marker events that
 * take a parsed JSONObject. Separate constant holders, each with a private constructor and no
 * instances, keep the names of those functions and events and the value keys of the marker event.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralderel.sdk.module.mobilecobrowsing.PrivateArea;

import org.json.JSONObject;

import strings.NativeReporter;

public interface CoBrowsingApiModule extends NativeToJsEventCoBrowsingApiModule, NativeToJsFunctionCoBrowsingApiModule {

    void addPrivateArea(PrivateArea area);

    void addPrivateViewId(int viewId);

    void addRalderelUiToHide(View view);

    /**
     * Get the scale factor for image
     *
     * @return scale factor
     */
    float getScaleFactor();

    void removePrivateArea(PrivateArea area);

    void removePrivateViewId(int viewId);

    /**
     * Each operation receives the caller's payload as an unparsed string.
     */
    interface IJsToNativeFunctionCoBrowsingApiModule {
        void captureScreen(@NonNull String jsPayload);

        void pauseCapturing(@NonNull String jsPayload);

        void continueCapturing(@NonNull String jsPayload);

        void stopCapturing(@NonNull String jsPayload);
    }

    /**
     * Names of the JS-to-native functions, one for each method of
     * IJsToNativeFunctionCoBrowsingApiModule.
     */
    class JsToNativeFunctionCoBrowsingApiConstants {
        static final String CAPTURE_SCREEN = null;
        static final String PAUSE_CAPTURING = null;
        static final String CONTINUE_CAPTURING = null;
        static final String STOP_CAPTURING = null;

        static {
            NativeReporter.init(JsToNativeFunctionCoBrowsingApiConstants.class, 905);
        }

        private JsToNativeFunctionCoBrowsingApiConstants() {
        }
    }

    /**
     * Marker events arrive already parsed into a JSONObject, whose fields are read with the
     * MarkerEvent value keys.
     */
    interface JsToNativeEventCoBrowsingApiModule {
        void onMarkerEvent(@NonNull JSONObject payload);
    }

    class JsToNativeEventCoBrowsingApiConstants {

        private JsToNativeEventCoBrowsingApiConstants() {
        }

        /**
         * Holds the marker event name and the JSON keys for its id, color, position, size and
         * point flag.
         */
        public static class MarkerEvent {
            static final String NAME = null;

            public static final String VALUE_MARKER_ID = null;
            public static final String VALUE_COLOR = null;
            public static final String VALUE_POS_X = null;
            public static final String VALUE_POS_Y = null;
            public static final String VALUE_WIDTH = null;
            public static final String VALUE_HEIGHT = null;
            public static final String VALUE_IS_POINT = null;

            static {
                NativeReporter.init(MarkerEvent.class, 628);
            }

            private MarkerEvent() {
            }
        }
    }

    /**
     * Names of events sent from native code to JavaScript.
     */
    class NativeToJsEventCoBrowsingApiConstants {
        static final String TOUCH_EVENT = null;

        static {
            NativeReporter.init(NativeToJsEventCoBrowsingApiConstants.class, 1289);
        }

        private NativeToJsEventCoBrowsingApiConstants() {
        }
    }
}
