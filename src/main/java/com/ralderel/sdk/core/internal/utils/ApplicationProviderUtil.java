/*
 * Keeps process-wide static references shared across the SDK: a UI-visibility flag, an application
 * state provider, an orientation provider, a notification click handler, and a flag telling
 * whether a client instance exists. initialize builds the two providers from the Application and
 * hands the same state provider to the notification handler, so both see one lifecycle view. The
 * getters return null until initialize has run. After onDestroy, the visibility subject accepts no
 * further values.
 */
package com.ralderel.sdk.core.internal.utils;

import android.app.Application;

import com.ralderel.sdk.core.internal.notification.NotificationClickedHandler;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * here we deal with static references to singleton in the device application
 */
public class ApplicationProviderUtil {

    /**
     * Starts at false, so isUiVisible reports false until the first emitUiVisible call.
     */
    private static final BehaviorSubject<Boolean> uiVisible$ = BehaviorSubject.createDefault(false);
    private static IApplicationStateProvider applicationStateProvider;
    private static OrientationProvider orientationProvider;
    private static NotificationClickedHandler notificationHandler;
    private static boolean clientInstanceHasBeenCreated = false;

    public static boolean checkIfClientInstanceHasBeenCreated() {
        return clientInstanceHasBeenCreated;
    }

    public static void emitUiVisible(final boolean visible) {
        uiVisible$.onNext(visible);
    }

    public static IApplicationStateProvider getApplicationStateProvider() {
        return applicationStateProvider;
    }

    public static NotificationClickedHandler getNotificationHandler() {
        return notificationHandler;
    }

    public static OrientationProvider getOrientationProvider() {
        return orientationProvider;
    }

    public static void initialize(Application application) {
        applicationStateProvider = new ApplicationStateProvider(application);
        orientationProvider = new OrientationProvider(application);
        notificationHandler = new NotificationClickedHandler(applicationStateProvider);
    }

    public static boolean isUiVisible() {
        // Boolean.TRUE.equals maps a null value to false, and the subject yields null once
        // onDestroy has completed it.
        return Boolean.TRUE.equals(uiVisible$.getValue());
    }

    /**
     * completes the ui visibility subject, destroys the providers and drops the notification handler
     */
    public static void onDestroy() {
        uiVisible$.onComplete();
        // initialize must have run before this, since both providers are dereferenced here.
        applicationStateProvider.destroy();
        orientationProvider.destroy();
        notificationHandler = null;
    }

    public static void setInstanceCreated(boolean created) {
        clientInstanceHasBeenCreated = created;
    }
}
