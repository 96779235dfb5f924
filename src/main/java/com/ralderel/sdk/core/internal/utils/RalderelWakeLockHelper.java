package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while at least one wake lock is held (a call, co-browsing): the flag is set
 * on the active activity's window and cleared when the last lock is removed.
 */
public class RalderelWakeLockHelper {
    private static final RalderelWakeLockHelper INSTANCE = new RalderelWakeLockHelper();

    private int count;

    public static RalderelWakeLockHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void addWakeLock(IApplicationStateProvider stateProvider) {
        count++;
        apply(stateProvider);
    }

    public synchronized void removeWakeLock(IApplicationStateProvider stateProvider) {
        if (count > 0) {
            count--;
        }
        apply(stateProvider);
    }

    private void apply(IApplicationStateProvider stateProvider) {
        Activity activity = stateProvider == null ? null : stateProvider.getActiveActivityValue();
        if (activity == null) {
            return;
        }
        final boolean keepOn = count > 0;
        activity.runOnUiThread(() -> {
            if (keepOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }
}
