/*
 * Watches the value from the session provider's getMiddlePart and logs the user out when start
 * sees a new non-null value that differs from the one last recorded. If a logout action was set,
 * it runs on the main thread; otherwise a non-cancelable dialog appears on the Activity context. A
 * chain of CountdownTask runnables then ticks its message down once per second until the app
 * exits. lastSessionId is the shared state: start records the value it acted on, stop and a
 * finishing Activity overwrite it, and isActive compares it with the provider's current value.
 */
package com.dortevik.revelocksdklib.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortevik.revelocksdklib.AutoLogoutAction;
import com.dortevik.revelocksdklib.utils.AppExitHelper;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.Locale;

import strings.NativeReporter;

@Injectable
public class AutoLogoutManager implements Activatable {
    public final Context context;
    public final AppExitHelper appExitHelper;
    public final InputStateTracker sessionProvider;
    /**
     * Starts as a native-string value, so a provider value equal to it never triggers a logout in
     * start.
     */
    public String lastSessionId = NativeReporter.getString(54910);
    /**
     * Optional; when null, start falls back to the countdown dialog and app exit.
     */
    public AutoLogoutAction logoutAction;
    public final Logger2 logger;
    /**
     * Delay used by the one-argument postToMainThread; 0 makes the two-argument overload post with
     * no delay.
     */
    public static final int defaultLevel = 0;

    public static final String nullTagFirst = null;
    public static final String nullTagSecond = null;

    static {
        NativeReporter.register(AutoLogoutManager.class, 419);
    }

    @Override
    public void start() {
        String current = sessionProvider.getMiddlePart();
        // A null value or one already handled returns early, so repeated start calls with the same
        // value trigger at most one logout.
        if (current == null || lastSessionId.equals(current)) {
            logger.logInstance(NativeReporter.getString(54914),
                    sessionProvider.getMiddlePart());
            return;
        }
        logger.logInstance(NativeReporter.getString(54912),
                sessionProvider.getMiddlePart());
        if (logoutAction == null) {
            showLogoutDialog();
            logger.logInstance(NativeReporter.getString(54913));
        } else {
            // The action runs later on the main looper, and its boolean result picks which log
            // message is written.
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (logoutAction.logout())
                        logger.logInstance(NativeReporter.getString(42893));
                    else
                        logger.logInstance(NativeReporter.getString(42894));
                }
            });
        }
        // Recorded after either path is scheduled, so a second start with the same value stops at
        // the early check; this also replaces the value showLogoutDialog writes for a finishing
        // Activity.
        lastSessionId = current;
    }

    /**
     * The first tick runs after 1000 ms and each CountdownTask schedules the next, so a count of 5
     * exits about five seconds later.
     */
    public final void startCountdown(AlertDialog dialog, int seconds) {
        postToMainThread(new CountdownTask(this, seconds, dialog), 1000);
    }

    public final String formatCountdownMessage(int seconds) {
        // Locale.ENGLISH keeps the digits formatted the same whatever the device locale is.
        return String.format(Locale.ENGLISH, NativeReporter.getString(54911), seconds);
    }

    public final void postToMainThread(Runnable task) {
        postToMainThread(task, defaultLevel);
    }

    /**
     * A fresh Handler on the main looper lets callers on any thread schedule UI work; a delay of 0
     * or less posts at once.
     */
    public final void postToMainThread(Runnable task, int delayMillis) {
        Handler h = new Handler(Looper.getMainLooper());
        if (delayMillis > 0)
            h.postDelayed(task, delayMillis);
        else
            h.post(task);
    }

    public void setLogoutAction(AutoLogoutAction logoutAction) {
        this.logoutAction = logoutAction;
    }

    @Inject
    public AutoLogoutManager(Context context, AppExitHelper appExitHelper,
                             InputStateTracker sessionProvider) {
        this.context = context;
        this.appExitHelper = appExitHelper;
        this.sessionProvider = sessionProvider;
        this.logger = new Logger2(this);
    }

    @Override
    public void stop() {
        lastSessionId = NativeReporter.getString(54915);
        logger.logInstance(NativeReporter.getString(54916));
    }

    /**
     * Casts without checking, so the caller must first make sure context is an Activity, as
     * showLogoutDialog does.
     */
    public final boolean isActivityAlive() {
        return !((Activity) context).isFinishing();
    }

    public final void showLogoutDialog() {
        // A non-Activity context gets no dialog and no exit, though start still records the new
        // value afterwards.
        if (!(context instanceof Activity))
            return;
        if (!isActivityAlive()) {
            lastSessionId = NativeReporter.getString(54917);
            return;
        }
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = showCountdownDialog();
                // The dialog is built with the 5-second message first, then the countdown starts
                // from the same count.
                startCountdown(dialog, 5);
            }
        });
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from dismissing the dialog before
     * the countdown ends.
     */
    public final AlertDialog showCountdownDialog() {
        return new AlertDialog.Builder(context)
                .setTitle(NativeReporter.getString(54918))
                .setMessage(formatCountdownMessage(5))
                .setCancelable(false)
                .show();
    }

    public final void exitApp() {
        // Like isActivityAlive, this assumes context is an Activity; CountdownTask calls it when
        // the count reaches zero.
        appExitHelper.exit((Activity) context);
    }

    @Override
    public boolean isActive() {
        // True after start has handled the provider's current value and before stop or a new
        // provider value replaces it.
        return lastSessionId.equals(sessionProvider.getMiddlePart());
    }
}
