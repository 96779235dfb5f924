package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The monitoring agent's entry points for OkHttp calls: the call is run as OkHttp runs it.
 */
public final class OkCallback {

    private OkCallback() {
    }

    /**
     * Enqueues the call; the callback gets its response or failure.
     */
    public static void a(Call call, Callback callback) {
        call.enqueue(callback);
    }

    /**
     * Runs the call on this thread and returns its response.
     */
    public static Response b(Call call) throws IOException {
        return call.execute();
    }
}
