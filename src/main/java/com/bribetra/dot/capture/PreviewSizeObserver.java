/*
 * Reports the width and height of a PreviewView to a callback after layout changes. The
 * constructor builds an OnLayoutChangeListener that forwards every call to the static
 * onLayoutChanged, and adds a PreviewLayoutLifecycleObserver to the fragment's lifecycle, passing
 * it this object. The constructor does not add layoutListener to previewView itself; both fields
 * are public, and the observer receives this object.
 */
package com.bribetra.dot.capture;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.camera.newarchitecture.PreviewLayoutLifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Reports the PreviewView size on each of its layout changes.
 */
public final class PreviewSizeObserver {
    /**
     * Public final so code holding this object, such as the lifecycle observer, can reach the
     * view.
     */
    public final PreviewView previewView;
    public final View.OnLayoutChangeListener layoutListener;

    /**
     * Creates the layout change listener for [previewView] and hands it to a lifecycle observer of
     * [fragment]. Callback fires on each layout change with the view's current size.
     */
    public PreviewSizeObserver(final PreviewView previewView, final CameraFragment fragment, final Function2<? super Integer, ? super Integer, Unit> callback) {
        super();
        Integer.parseInt(NativeReporter.get(50289));
        StringsKt.decodeToString(new byte[]{});
        int offset = Integer.parseInt(NativeReporter.get(50290));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 65), (byte) (offset + 62), (byte) (offset + 59),
                (byte) (offset + 58), (byte) (offset + 56), (byte) (offset + 78), (byte) (offset + 56),
                (byte) (offset + 65), (byte) (offset + 58), (byte) (offset + 36), (byte) (offset + 76),
                (byte) (offset + 67), (byte) (offset + 58), (byte) (offset + 71)});
        int offset2 = Integer.parseInt(NativeReporter.get(50291));
        StringsKt.decodeToString(new byte[]{(byte) (offset2 + 161), (byte) (offset2 + 160), (byte) (offset2 + 136),
                (byte) (offset2 + 155), (byte) (offset2 + 151), (byte) (offset2 + 169), (byte) (offset2 + 133),
                (byte) (offset2 + 155), (byte) (offset2 + 172), (byte) (offset2 + 151), (byte) (offset2 + 117),
                (byte) (offset2 + 154), (byte) (offset2 + 147), (byte) (offset2 + 160), (byte) (offset2 + 153),
                (byte) (offset2 + 151), (byte) (offset2 + 150)});
        this.previewView = previewView;
        // Created once and kept in a field, so the same listener instance can be added to the view
        // and later removed from it.
        this.layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                // All nine coordinates are passed on, but onLayoutChanged uses only the view.
                PreviewSizeObserver.onLayoutChanged(callback, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            }
        };
        // An androidx Lifecycle delivers the earlier events, up to its current state, to a newly
        // added observer, so registering late in the fragment's life still brings the observer up
        // to date.
        fragment.getLifecycle().addObserver(new PreviewLayoutLifecycleObserver(this));
    }

    /**
     * Ignores the coordinates and reads the size from the view; after layout getWidth equals right
     * minus left, for example 1080 - 0 = 1080. Nothing here compares old and new bounds, so the
     * callback can receive the same size more than once.
     */
    public static final void onLayoutChanged(final Function2 callback, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        int offset = Integer.parseInt(NativeReporter.get(50292));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 118), (byte) (offset + 193), (byte) (offset + 192),
                (byte) (offset + 168), (byte) (offset + 187), (byte) (offset + 183), (byte) (offset + 201),
                (byte) (offset + 165), (byte) (offset + 187), (byte) (offset + 204), (byte) (offset + 183),
                (byte) (offset + 149), (byte) (offset + 186), (byte) (offset + 179), (byte) (offset + 192),
                (byte) (offset + 185), (byte) (offset + 183), (byte) (offset + 182)});
        // Width is passed first and height second, both in pixels.
        callback.invoke(view.getWidth(), view.getHeight());
    }
}
