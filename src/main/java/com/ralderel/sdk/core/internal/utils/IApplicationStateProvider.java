/*
 * Contract for following the app's foreground activity and application state, offered both as
 * Observables and as plain getters with listener registration, plus the mutators that lifecycle
 * code drives. In ApplicationStateProvider, waitForActiveActivity calls the listener immediately
 * if an activity is active, and otherwise on the first one that becomes active.
 */
package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;

import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

public interface IApplicationStateProvider {

    void destroy();

    Observable<Optional<Activity>> getActiveActivity();

    Observable<ActivityLifecycleState> getActiveActivityLifecycle();

    ActivityLifecycleState getActiveActivityLifecycleValue();

    @Nullable
    Activity getActiveActivityValue();

    EDeviceApplicationState getApplicationState();

    void onApplicationTermination();

    void registerActivityListener(IActiveActivityListener listener);

    void registerStateListener(IApplicationStateListener listener);

    void unregisterActivityListener(IActiveActivityListener listener);

    void unregisterStateListener(IApplicationStateListener listener);

    void updateActiveActivity(Activity activity);

    void updateApplicationState(EDeviceApplicationState newState);

    void waitForActiveActivity(IActiveActivityListener listener);
}
