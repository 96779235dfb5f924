package com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.ralderel.sdk.module.mobilecobrowsing.internal.AbstractScreenCapturer;
import com.ralderel.sdk.module.mobilecobrowsing.internal.screenshot.ScreenshotTaker;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Captures the activity's views with ScreenshotTaker.
 */
public class ScreenCapturer extends AbstractScreenCapturer {

    public ScreenCapturer(@NonNull Context context) {
        super(context);
    }

    /**
     * A new subject for each capture loop, so that the loop never receives a bitmap of an earlier
     * one.
     */
    @Override
    protected Observable<Bitmap> createAndObserveCapture() {
        final BehaviorSubject<Bitmap> subject = BehaviorSubject.create();
        ScreenshotTaker.INSTANCE.setCapturingObservable(subject);
        return subject;
    }

    /**
     * Views are drawn on the main thread.
     */
    @Override
    protected void takeScreenshot(Activity activity) {
        activity.runOnUiThread(() -> ScreenshotTaker.INSTANCE.createScrenshotBitmap(getOverlayContainer(), activity));
    }
}
