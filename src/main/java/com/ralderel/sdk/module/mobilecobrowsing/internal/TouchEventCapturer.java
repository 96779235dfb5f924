package com.ralderel.sdk.module.mobilecobrowsing.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralderel.sdk.core.internal.camera.CameraActivity;
import com.ralderel.sdk.core.internal.model.DeviceTouchEventStub;
import com.ralderel.sdk.core.internal.model.EDeviceTouchType;
import com.ralderel.sdk.core.internal.ui.utils.ActivityResultLauncherActivity;
import com.ralderel.sdk.core.internal.utils.ActivityLifecycleState;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IActiveActivityListener;
import com.ralderel.sdk.core.internal.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import strings.NativeReporter;

/**
 * Adds a 1x1 window to the active activity that watches touches. For each touch outside private
 * regions it emits a scaled start event and, 50 ms later, an end event.
 */
public class TouchEventCapturer implements View.OnTouchListener, IActiveActivityListener
{

  private static final String TAG = null;

  private Activity activeActivity;
  private LinearLayout touchDummyView;
  private final CoBrowsingApiModule MobileCoBrowsingModule;

  private Handler mainHandler = new Handler(Looper.getMainLooper());
  private final OverlayContainer overlayContainer;

  TouchEventCapturer(final CoBrowsingApiModule coBrowsingApiModule, final OverlayContainer overlayContainer)
  {
    this.MobileCoBrowsingModule = coBrowsingApiModule;
    this.overlayContainer = overlayContainer;
  }

  @SuppressLint("ClickableViewAccessibility")
  private synchronized void attachToActivity()
  {
    // Does nothing without an activity, when a view is already attached, or when the activity is
    // finishing.
    if (activeActivity == null || touchDummyView != null || activeActivity.isFinishing()) {
      return;
    }

    final var activeActivityLifecycle = ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityLifecycle();

    activeActivityLifecycle
        .filter(state -> state instanceof ActivityLifecycleState.Resumed)
        .filter(state -> state.getActivity() != null)
        .take(1L)
        .delay(300L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .retry(t -> {
          Logger.w(
              TAG,
              NativeReporter.getString(18225),
              t
          );
          return true;
        })
        .subscribe(
            state -> {
              this.mainHandler.post(
                  () -> {
                    // Result-launcher and camera activities get no touch window.
                    if (
                        this.activeActivity instanceof ActivityResultLauncherActivity ||
                            this.activeActivity instanceof CameraActivity
                    ) {
                      return;
                    }

                    this.touchDummyView = new LinearLayout(state.getActivity());
                    var dummyLayoutParams = new WindowManager.LayoutParams(
                        1000, // width
                        WindowManager.LayoutParams.MATCH_PARENT // height
                    );

                    this.touchDummyView.setLayoutParams(dummyLayoutParams);
                    this.touchDummyView.setOnTouchListener(this);

                    var touchCaptureLayoutParam = new WindowManager.LayoutParams(
                        1, // width
                        1, // height
                        1000, // window type
                        262184, // flags: FLAG_NOT_FOCUSABLE;FLAG_NOT_TOUCH_MODAL;FLAG_WATCH_OUTSIDE_TOUCH
                        PixelFormat.TRANSPARENT
                    );

                    // Pins the 1x1 window to the top-left corner.
                    touchCaptureLayoutParam.gravity = Gravity.START | Gravity.TOP;

                    final var windowManager =
                        (WindowManager) state.getActivity().getSystemService(NativeReporter.getString(18226));

                    final var activity = state.getActivity();
                    // A finishing or destroyed activity gets no window, and window errors are
                    // logged instead of thrown.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                      try {
                        if (this.touchDummyView != null && this.touchDummyView.getParent() != null) {
                          windowManager.removeView(this.touchDummyView);
                        }
                        windowManager.addView(this.touchDummyView, touchCaptureLayoutParam);
                      } catch (WindowManager.BadTokenException | IllegalStateException | IllegalArgumentException e) {
                        Logger.w(
                            TAG,
                            NativeReporter.getString(18227),
                            e
                        );
                      }
                    }
                  }
              );
            },
            t -> {
              Logger.e(
                  TAG,
                  NativeReporter.getString(18228),
                  t
              );
            }
        );
  }

  private boolean canDisplayTouch(final int screenX, final int screenY)
  {
    // Compares unscaled coordinates, matching the screen pixels used for private regions.
    // activeActivity must be non-null.
    final var topView = activeActivity.getWindow().getDecorView().getRootView();
    return overlayContainer.isPrivateTouch(topView, screenX, screenY);
  }

  /**
   * Removal runs on the main thread. The window manager is taken from the Activity found by
   * unwrapping the view's context.
   */
  private synchronized void removeFromActivity()
  {
    // Captured now, as callers may clear the field before the posted removal runs
    final var localTouchDummyView = this.touchDummyView;
    mainHandler.post(
        () -> {
          if (localTouchDummyView == null) {
            return;
          }

          Context context = localTouchDummyView.getContext();
          // Unwraps ContextWrapper layers until an Activity is reached or no wrapper remains.
          while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
          }

          if (context instanceof Activity) {
            final var activity = (Activity) context;
            try {
              activity.getWindowManager().removeView(localTouchDummyView);
            } catch (WindowManager.BadTokenException | IllegalStateException | IllegalArgumentException e) {
              Logger.w(
                  TAG,
                  NativeReporter.getString(18229),
                  e
              );
            }
          }

          // Cleared even when removal failed or no Activity was found.
          this.touchDummyView = null;
        }
    );
  }

  @Override
  public synchronized void onActiveActivityChanged(final Activity activeActivity)
  {

    // Switching activities detaches from the old one first. A null activity only detaches and
    // keeps the last reference.
    if (activeActivity != this.activeActivity) {
      removeFromActivity();
    }
    if (activeActivity != null) {
      this.activeActivity = activeActivity;
      attachToActivity();
    }
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouch(View v, MotionEvent event)
  {

    if (activeActivity == null) {
      return false;
    }

    // Emitted coordinates are scaled and truncated: factor 0.5 turns (400, 800) into (200, 400).
    final var scaleFactor = MobileCoBrowsingModule.getScaleFactor();

    final var touchX = (int) (event.getX() * scaleFactor);
    final var touchY = (int) (event.getY() * scaleFactor);

    // Only touches outside every private region are emitted.
    if (!canDisplayTouch((int) event.getX(), (int) event.getY())) {
      final var touchEvent = new DeviceTouchEventStub(
          EDeviceTouchType.TOUCH_START,
          touchX,
          touchY
      );
      MobileCoBrowsingModule.emitTouchEvent(touchEvent);

      // The end event follows 50 ms after the start, at the same point, on the calling thread's
      // looper.
      new Handler()
          .postDelayed(
              () -> {
                final var touchEndEvent = new DeviceTouchEventStub(
                    EDeviceTouchType.TOUCH_END,
                    touchX,
                    touchY
                );
                MobileCoBrowsingModule.emitTouchEvent(touchEndEvent);
              },
              50L
          );
    }

    // Returning false leaves the event unconsumed.
    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  synchronized void registerTouchListener()
  {
    if (touchDummyView != null) {
      return;
    }

    final var applicationStateProvider = ApplicationProviderUtil.getApplicationStateProvider();
    // Unregistering first keeps the listener from being registered twice.
    applicationStateProvider.unregisterActivityListener(this);
    applicationStateProvider.registerActivityListener(this);
    activeActivity = applicationStateProvider.getActiveActivityValue();

    attachToActivity();
  }

  @SuppressLint("ClickableViewAccessibility")
  synchronized void unregisterTouchListener()
  {
    ApplicationProviderUtil.getApplicationStateProvider().unregisterActivityListener(this);
    removeFromActivity();
    // Cleared at once so a following registerTouchListener is not stopped by its early return. The
    // posted removal still uses its captured reference.
    touchDummyView = null;
  }


  static {
    NativeReporter.register(TouchEventCapturer.class, 635);
  }
}
