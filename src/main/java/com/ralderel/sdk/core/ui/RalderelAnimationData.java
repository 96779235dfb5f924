/*
 * Describes the on-screen source that a UI animation starts from: width, height, x and y position,
 * background color and an optional bitmap snapshot of the view. Only the snapshot can change after
 * construction.
 */
package com.ralderel.sdk.core.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public class RalderelAnimationData {
    /**
     * A packed int color, as the Android color APIs use.
     */
    private int backgroundColorForAnimation;
    private int sourceWidth;
    private int sourceHeight;
    private int x,y;
    private Bitmap viewDrawCache;

    /**
     * This form leaves viewDrawCache null until setViewDrawCache is called, so getViewDrawCache
     * may return null.
     */
    public RalderelAnimationData(int sourceWidth, int sourceHeight, int x, int y, int backgroundColorForAnimation) {
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.x = x;
        this.y = y;
        this.backgroundColorForAnimation = backgroundColorForAnimation;
    }

    public RalderelAnimationData(int sourceWidth, int sourceHeight, int x, int y, int backgroundColorForAnimation, Bitmap viewDrawCache) {
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.x = x;
        this.y = y;
        this.backgroundColorForAnimation = backgroundColorForAnimation;
        this.viewDrawCache = viewDrawCache;
    }

    public int getBackgroundColorForAnimation() {
        return backgroundColorForAnimation;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    @Nullable
    public Bitmap getViewDrawCache() {
        return viewDrawCache;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Accepts null, which clears the snapshot. The bitmap is held by reference.
     */
    public void setViewDrawCache(Bitmap viewDrawCache) {
        this.viewDrawCache = viewDrawCache;
    }
}
