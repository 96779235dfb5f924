/*
 * Keeps a PreviewSizeObserver's layout listener attached to its preview view from lifecycle create
 * to destroy. It adds and removes the same listener object. Removal works only because that
 * identical instance is passed both times.
 */
package com.bribetra.dot.camera.newarchitecture;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bribetra.dot.capture.PreviewSizeObserver;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PreviewLayoutLifecycleObserver implements DefaultLifecycleObserver {
    public final PreviewSizeObserver previewSizeObserver;

    public PreviewLayoutLifecycleObserver(PreviewSizeObserver previewSizeObserver) {
        this.previewSizeObserver = previewSizeObserver;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onCreate(LifecycleOwner lifecycleOwner) {
        int i = Integer.parseInt(NativeReporter.a(44588));
        StringsKt.decodeToString(new byte[0]);
        // Registered once per create. A second create without destroy would add the listener
        // twice.
        this.previewSizeObserver.previewView.addOnLayoutChangeListener(this.previewSizeObserver.layoutListener);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        int i = Integer.parseInt(NativeReporter.a(44589));
        StringsKt.decodeToString(new byte[0]);
        // Removal matches by identity, so this must be the same layoutListener instance that was
        // added in onCreate.
        this.previewSizeObserver.previewView.removeOnLayoutChangeListener(this.previewSizeObserver.layoutListener);
    }
}
