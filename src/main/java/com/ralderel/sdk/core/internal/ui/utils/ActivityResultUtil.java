package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralderel.sdk.core.internal.utils.ExternalActivityIntentController;
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider;
import com.ralderel.sdk.core.internal.utils.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import strings.NativeReporter;

/**
 * Process-wide singleton. It collects result listeners and passes each activity result to all of
 * them.
 */
public class ActivityResultUtil {

    private static ActivityResultUtil instance = null;
    private Set<IActivityResultListener> activityResultListeners = new HashSet<>();

    private ActivityResultUtil() {
    }

    public static synchronized ActivityResultUtil getInstance() {
        if (instance == null) {
            instance = new ActivityResultUtil();
        }
        return instance;
    }

    private synchronized void registerActivityResultListener(IActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    private synchronized void unregisterActivityResultListener(IActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

    /**
     * The listener is registered and the launcher activity started only inside the subscribe callback,
     * which receives the top activity. The returned Disposable belongs to the caller.
     */
    public Disposable launchAndGetActivityResult(IApplicationStateProvider applicationStateProvider, Intent intentToLaunch, int requestCode, IActivityResultListener activityResultListener) {
        return applicationStateProvider
                .getActiveActivity()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .take(1L)
                .doOnDispose(() -> Logger.w(ActivityResultUtil.this.getClass().getSimpleName(), NativeReporter.get(51264), new Object[0]))
                .subscribe(topActivity -> {
                    //if there is an active activity, use it to launch the intent
                    ExternalActivityIntentController.setHasPendingIntent(true);
                    // listen for result when the intent is started
                    registerActivityResultListener(activityResultListener);
                    //start the launcher activity to launch the intent in its context and wait for the result
                    Intent newIntent = new Intent(topActivity, ActivityResultLauncherActivity.class);
                    newIntent.putExtra(ActivityResultLauncherActivity.EXTRA_INTENT_TO_LAUNCH_WITH_RESULT, intentToLaunch);
                    newIntent.putExtra(ActivityResultLauncherActivity.EXTRA_REQUEST_CODE_TO_LAUNCH_WITH_RESULT, requestCode);
                    topActivity.startActivity(newIntent);
                });
    }

    /**
     * Every listener gets every result regardless of request code, so listeners must check the
     * code themselves.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        List<IActivityResultListener> copiedListeners;
        synchronized (this) {
            // Snapshot taken under the lock, so listeners can register or unregister from inside
            // their callbacks.
            copiedListeners = new ArrayList<>(activityResultListeners);
        }
        for (IActivityResultListener listener : copiedListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
        // The listeners that got this result are dropped, so each registration serves exactly one
        // launch; one registered meanwhile waits for the next result.
        synchronized (this) {
            activityResultListeners.removeAll(copiedListeners);
        }
    }
}
