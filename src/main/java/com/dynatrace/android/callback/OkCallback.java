package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The monitoring agent's hooks for OkHttp calls: a and b run the call that they wrap; the others
 * mark entering and leaving an okhttp3.Callback, where the agent measures. No agent is attached to
 * them here.
 */
public final class OkCallback {

    private OkCallback() {
    }

    /** Call.enqueue. */
    public static void a(final Call call, final okhttp3.Callback callback) {
        call.enqueue(callback);
    }

    /** Call.execute. */
    public static Response b(final Call call) throws IOException {
        return call.execute();
    }

    /** Entering onFailure. */
    public static void d(final Call call, final IOException exception) {
    }

    /** Leaving onFailure. */
    public static void e() {
    }

    /** Entering onResponse. */
    public static void f(final Call call, final Response response) {
    }

    /** Leaving onResponse. */
    public static void g() {
    }
}
