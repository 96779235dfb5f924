/*
 * Shows content as a full-screen bottom-sheet modal in its own window. onPresentAsModal waits for
 * the first active activity, then on the main thread wraps the view in a bottom sheet and adds it
 * to the WindowManager. The wrapped view is kept in modalView, and onDisposeModal removes it. The
 * sheet's dismiss callback also goes through onDisposeModal.
 */
package com.ralderel.sdk.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.ui.composables.RalderelModalSheetKt;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import strings.NativeReporter;

public class RalderelBottomSheetModalViewHandler implements RalderelModalViewHandler {

    private ViewGroup modalView = null;

    /**
     * The field is static and public, so every handler shares one value. As an int it is 0 until
     * assigned.
     */
    public static class Properties {

        /**
         * Set the color of the pull down indicator.
         */
        @ColorInt
        public static int pullDownIndicatorColor;
    }

    @SuppressLint("CheckResult")
    private void addFullScreenView(View contentView) {
        // A translucent panel window that fills its parent in both dimensions and blurs what lies
        // behind it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                PixelFormat.TRANSLUCENT
        );
        // The view is added through the content view's context, but onDisposeModal uses the
        // context it is given, so removal should use a context whose window manager holds this
        // view.
        WindowManager windowManager = (WindowManager) contentView.getContext().getSystemService(NativeReporter.text(42501));
        // Empty Optionals are skipped, take(1) stops after the first activity, and cast turns a
        // non-ComponentActivity into an error for the error handler.
        ApplicationProviderUtil.getApplicationStateProvider()
                .getActiveActivity()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .take(1)
                .cast(ComponentActivity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        activity -> {
                            // modalView is assigned before addView so that the dismiss callback,
                            // through onDisposeModal, removes this same wrapped view.
                            modalView = RalderelModalSheetKt.wrapInBottomSheet(
                                    contentView,
                                    activity,
                                    () -> onDisposeModal(activity)
                            );

                            contentView.setVisibility(View.VISIBLE);

                            // Runs on the main thread because of observeOn above.
                            windowManager.addView(modalView, params);

                            modalView.requestFocus();
                        },
                        throwable -> {
                            // Failures, including a failed cast, are only logged, and the view is
                            // then never shown.
                            Logger.e(RalderelBottomSheetModalViewHandler.class.getSimpleName(),
                                    NativeReporter.text(42502),
                                    throwable.getMessage());
                        }, () -> {
                        }
                );
    }

    @Override
    @NonNull
    public void onDisposeModal(@NonNull Context context) {
        // Does nothing when no view has been presented yet.
        if (modalView != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(NativeReporter.text(42503));
            windowManager.removeView(modalView);
        }
    }

    @Override
    @NonNull
    public void onPresentAsModal(@NonNull View contentView, @NonNull RalderelAnimationData animationData) {
        // Returns at once. The view appears later, when an active activity is available.
        addFullScreenView(contentView);
    }
}
