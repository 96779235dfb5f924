/*
 * Tracks whether the device is in portrait or landscape. It starts from the real size of the
 * default display and then follows the configuration of whichever activity reports a lifecycle
 * callback. All seven lifecycle callbacks pass that configuration's orientation to
 * onOrientationChanged, which updates the stored value only on a change and then notifies
 * registered listeners and the stream. getOrientationValue gives the current value, while
 * getOrientation carries only later changes.
 */
package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.ralderel.sdk.core.internal.model.EDeviceOrientation;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

import strings.E;

public class OrientationProvider implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = null;

    private EDeviceOrientation orientation;
    private Set<IOrientationChangedListener> listeners = new HashSet<>();
    /**
     * PublishSubject replays nothing, so a new subscriber sees no value until the next change.
     */
    private PublishSubject<EDeviceOrientation> orientationChanged$ = PublishSubject.create();

    static {
        E.a(OrientationProvider.class, 1214);
    }

    public OrientationProvider(Application application) {
        // determine the initial device orientation
        final var windowManager = (WindowManager) application.getApplicationContext().getSystemService(E.a(38814));
        if (windowManager == null) {
            throw new IllegalStateException(E.a(38815));
        }
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        final Point size = new Point();
        defaultDisplay.getRealSize(size);
        // Width greater than height means landscape. For example, 1080 by 2400 gives PORTRAIT and
        // 2400 by 1080 gives LANDSCAPE, while a square size also counts as PORTRAIT.
        this.orientation = size.x > size.y ? EDeviceOrientation.LANDSCAPE : EDeviceOrientation.PORTRAIT;

        // Registered only after the initial value is set, so callbacks compare against a defined
        // orientation.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void destroy() {
        listeners.clear();
    }

    public Observable<EDeviceOrientation> getOrientation() {
        return orientationChanged$;
    }

    public EDeviceOrientation getOrientationValue() {
        return orientation;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every callback, even a destroy or a stop, feeds the reporting activity's current
        // configuration, so the last callback to arrive decides the value.
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    public synchronized void onOrientationChanged(int currentOrientation) {
        final var orientation = switch (currentOrientation) {
            case Configuration.ORIENTATION_PORTRAIT -> EDeviceOrientation.PORTRAIT;
            case Configuration.ORIENTATION_LANDSCAPE -> EDeviceOrientation.LANDSCAPE;
            // Any other value, such as undefined, maps to PORTRAIT, so an undefined configuration
            // can flip a stored LANDSCAPE back to PORTRAIT.
            default -> EDeviceOrientation.PORTRAIT;
        };

        if (orientation != this.orientation) {
            this.orientation = orientation;
            // Listeners are notified before the stream emits, and both happen while the lock is
            // held.
            for (IOrientationChangedListener listener : listeners) {
                listener.onOrientationChanged(this.orientation);
            }
            orientationChanged$.onNext(this.orientation);
        }
    }

    public synchronized void registerListener(IOrientationChangedListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(IOrientationChangedListener listener) {
        listeners.remove(listener);
    }
}
