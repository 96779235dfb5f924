/*
 * Tracks which activity is in the foreground and whether the app is foreground, about to come
 * forward, background or terminating, by registering itself for the Application's activity
 * lifecycle callbacks. Resume, pause, start and stop callbacks feed updateActiveActivity and
 * updateApplicationState. These change the stored value under the object lock, then notify copies
 * of the listener sets outside it. The two BehaviorSubjects expose the same data as streams that
 * replay the latest value to new subscribers. A paused activity is remembered so that its later
 * stop can be told apart from stops of other activities, and onApplicationTermination completes
 * the active-activity stream for good.
 */
package com.ralderel.sdk.core.internal.utils;

import static com.ralderel.sdk.core.internal.model.EDeviceApplicationState.BACKGROUND;
import static com.ralderel.sdk.core.internal.model.EDeviceApplicationState.FOREGROUND;
import static com.ralderel.sdk.core.internal.model.EDeviceApplicationState.WILL_GO_FOREGROUND;
import static com.ralderel.sdk.core.internal.model.EDeviceApplicationState.WILL_TERMINATE;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import strings.E;

public class ApplicationStateProvider implements IApplicationStateProvider, Application.ActivityLifecycleCallbacks {
    private static final String TAG = null;

    /**
     * Holds Optional.empty rather than null because RxJava subjects reject null values; empty
     * means no activity is resumed.
     */
    private final BehaviorSubject<Optional<Activity>> activeActivity$ = BehaviorSubject.createDefault(Optional.empty());
    /**
     * Created without a default, so getActiveActivityLifecycleValue returns null until the first
     * lifecycle callback arrives.
     */
    private final BehaviorSubject<ActivityLifecycleState> activeActivityPropertyChanged$ = BehaviorSubject.create();
    private final Set<IApplicationStateListener> stateListeners = new HashSet<>();
    private final Set<IActiveActivityListener> activityListeners = new HashSet<>();
    /**
     * Starts as FOREGROUND, so a first onActivityStarted leaves the state unchanged because of the
     * guard in updateApplicationState.
     */
    private EDeviceApplicationState applicationState = FOREGROUND;
    /**
     * The last activity passed to onActivityPaused; it is cleared again on any resume, on that
     * activity's own stop, on termination and on destroy.
     */
    private Activity pausedActivity;

    static {
        E.a(ApplicationStateProvider.class, 1129);
    }

    public ApplicationStateProvider(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void destroy() {
        Log.d(E.a(16178), E.a(16179));
        pausedActivity = null;
        stateListeners.clear();
        activityListeners.clear();
    }

    @Override
    public synchronized Observable<Optional<Activity>> getActiveActivity() {
        return activeActivity$;
    }

    @Override
    public Observable<ActivityLifecycleState> getActiveActivityLifecycle() {
        return activeActivityPropertyChanged$;
    }

    @Override
    public synchronized ActivityLifecycleState getActiveActivityLifecycleValue() {
        return activeActivityPropertyChanged$.getValue();
    }

    @Override
    public synchronized Activity getActiveActivityValue() {
        return currentActivityValue();
    }

    /**
     * Returns null when no activity is active, including after the subject has completed.
     */
    private Activity currentActivityValue() {
        var value = activeActivity$.getValue();
        return value == null ? null : value.orElse(null);
    }

    @Override
    public synchronized EDeviceApplicationState getApplicationState() {
        return applicationState;
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.d(E.a(16180), E.a(16181) + activity.getLocalClassName());
        activeActivityPropertyChanged$.onNext(new ActivityLifecycleState.Created(activity, savedInstanceState));
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        Log.d(E.a(16182), E.a(16183) + activity.getLocalClassName());
        activeActivityPropertyChanged$.onNext(new ActivityLifecycleState.Destroyed(activity));
    }

    @Override
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        Log.d(E.a(16184), E.a(16185) + activity.getLocalClassName());
        // The Paused event goes out before the active activity becomes empty and the state turns
        // BACKGROUND.
        pausedActivity = activity;
        activeActivityPropertyChanged$.onNext(new ActivityLifecycleState.Paused(activity));
        updateActiveActivity(null);
        updateApplicationState(BACKGROUND);
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        Log.d(E.a(16186), E.a(16187) + activity.getLocalClassName());
        // Unlike pause, the Resumed event is sent last, so a lifecycle subscriber already finds
        // the activity active and the state FOREGROUND.
        pausedActivity = null;
        updateActiveActivity(activity);
        updateApplicationState(FOREGROUND);
        activeActivityPropertyChanged$.onNext(new ActivityLifecycleState.Resumed(activity));
    }

    @Override
    public synchronized void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Log.d(E.a(16188), E.a(16189) + activity.getLocalClassName());
    }

    @Override
    public synchronized void onActivityStarted(@NonNull Activity activity) {
        Log.d(E.a(16190), E.a(16191) + activity.getLocalClassName());
        updateApplicationState(WILL_GO_FOREGROUND);
        activeActivityPropertyChanged$.onNext(new ActivityLifecycleState.Started(activity));
    }

    @Override
    public synchronized void onActivityStopped(@NonNull Activity activity) {
        Log.d(E.a(16192), E.a(16193) + activity.getLocalClassName());
        // Only a stop of the activity that paused last counts as leaving the app; any other stop
        // is just published. Trace: A paused, B started, B resumed (which clears pausedActivity),
        // then A stopped; A does not match null, so Stopped(A) is emitted and the state stays
        // FOREGROUND.
        if (activity != pausedActivity) {
            activeActivityPropertyChanged$.onNext(new ActivityLifecycleState.Stopped(activity));
            return;
        }
        // For the matching stop no Stopped event is emitted; BACKGROUND is normally already set by
        // the pause, so listeners hear only if the state moved in between, e.g. to
        // WILL_GO_FOREGROUND through another start.
        pausedActivity = null;
        updateApplicationState(BACKGROUND);
    }

    @Override
    public synchronized void onApplicationTermination() {
        Log.d(E.a(16194), E.a(16195));
        pausedActivity = null;
        updateActiveActivity(null);
        updateApplicationState(WILL_TERMINATE);
        // Completing is final: later onNext calls, such as from a following resume, are ignored,
        // and currentActivityValue returns null from then on.
        activeActivity$.onComplete();
    }

    @Override
    public synchronized void registerActivityListener(IActiveActivityListener listener) {
        activityListeners.add(listener);
    }

    @Override
    public synchronized void registerStateListener(IApplicationStateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public synchronized void unregisterActivityListener(IActiveActivityListener listener) {
        activityListeners.remove(listener);
    }

    @Override
    public synchronized void unregisterStateListener(IApplicationStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void updateActiveActivity(Activity activity) {
        List<IActiveActivityListener> listeners;
        synchronized (this) {
            // Identity comparison: setting the same activity again, or null when none is active,
            // changes nothing and notifies no one.
            var currentActivity = currentActivityValue();
            if (currentActivity == activity) {
                return;
            }
            activeActivity$.onNext(Optional.ofNullable(activity));
            // Listeners are copied under the lock and called outside it, so a listener may
            // unregister itself during its callback, as the wrapper in waitForActiveActivity does,
            // without touching the set being iterated.
            listeners = new ArrayList<>(activityListeners);
        }
        for (var listener : listeners) {
            listener.onActiveActivityChanged(activity);
        }
    }

    @Override
    public void updateApplicationState(EDeviceApplicationState newState) {
        List<IApplicationStateListener> listeners;
        synchronized (this) {
            var currentState = applicationState;
            // Repeated states are dropped, so listeners hear only real transitions.
            if (currentState == newState) {
                return;
            }
            // onActivityStarted must not move the state back from FOREGROUND to WILL_GO_FOREGROUND.
            if (newState == WILL_GO_FOREGROUND && currentState == FOREGROUND) {
                return;
            }
            this.applicationState = newState;
            // Same copy-then-notify pattern as updateActiveActivity.
            listeners = new ArrayList<>(stateListeners);
        }
        for (var listener : listeners) {
            listener.onApplicationStateChanged(newState);
        }
    }

    @Override
    public synchronized void waitForActiveActivity(IActiveActivityListener listener) {
        // With an activity already active, the listener is called at once, on the calling thread
        // and while the lock is held.
        var currentActivity = currentActivityValue();
        if (currentActivity != null) {
            listener.onActiveActivityChanged(currentActivity);
        } else {
            // Otherwise a one-shot wrapper waits for the first non-null activity, ignores changes
            // to null, removes itself and then forwards the activity to the caller's listener.
            registerActivityListener(new IActiveActivityListener() {
                @Override
                public void onActiveActivityChanged(Activity activity) {
                    if (activity != null) {
                        unregisterActivityListener(this);
                        listener.onActiveActivityChanged(activity);
                    }
                }
            });
        }
    }
}
