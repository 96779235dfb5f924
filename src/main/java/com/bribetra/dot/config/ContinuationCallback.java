/*
 * Bridges an OkHttp asynchronous call to a Kotlin coroutine through the cancellable continuation
 * it holds. On failure it resumes the continuation with a failed Result wrapping the IOException.
 * On success it resumes it with the Response. Each callback method starts with one OkCallback call
 * and ends with another, and the ending call is made on both the normal path and the path where
 * resuming throws.
 */
package com.bribetra.dot.config;

import com.dynatrace.android.callback.OkCallback;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import strings.NativeReporter;

public final class ContinuationCallback implements Callback {

    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException ex) {
        OkCallback.d(call, ex);

        try {
            // Integer.parseInt throws NumberFormatException if the looked-up text is not an
            // integer; the catch block below still makes the closing OkCallback call before
            // rethrowing.
            final int seed = Integer.parseInt(NativeReporter.getString(50500));

            StringsKt.decodeToString(new byte[]{(byte) (seed + 190), (byte) (seed + 188), (byte) (seed + 199),
                    (byte) (seed + 199)});

            StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(NativeReporter.getString(50501)) + 180)});

            CancellableContinuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            // createFailure wraps the exception in a failed Result, so the suspended caller sees
            // the IOException thrown at its suspension point.
            continuation.resumeWith(ResultKt.createFailure(ex));
            OkCallback.e();
            return;
        } catch (Throwable t) {
            // Repeating the closing call here keeps it paired with the opening call when anything
            // above throws; the throwable is then rethrown unchanged.
            OkCallback.e();
            throw t;
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        OkCallback.f(call, response);

        try {
            final int seed = Integer.parseInt(NativeReporter.getString(50502));

            StringsKt.decodeToString(new byte[]{(byte) (seed + 181), (byte) (seed + 179), (byte) (seed + 190),
                    (byte) (seed + 190)});

            final int secondSeed = Integer.parseInt(NativeReporter.getString(50503));

            StringsKt.decodeToString(new byte[]{(byte) (secondSeed + 164), (byte) (secondSeed + 151),
                    (byte) (secondSeed + 165), (byte) (secondSeed + 162), (byte) (secondSeed + 161),
                    (byte) (secondSeed + 160), (byte) (secondSeed + 165), (byte) (secondSeed + 151)});

            // The second argument is the handler Kotlin invokes if the coroutine is cancelled
            // while this resume is in progress; here it is built from the call.
            this.continuation.resume(response, new CallCancelOnFailure(call));
            OkCallback.g();
            return;
        } catch (Throwable t) {
            // Same pairing as in onFailure: the closing call runs before the throwable is
            // rethrown.
            OkCallback.g();
            throw t;
        }

    }
}
