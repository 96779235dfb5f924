package com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer;

import android.view.View;

import com.ralderel.sdk.core.internal.model.DeviceTileStub;
import com.ralderel.sdk.core.internal.utils.Size;
import com.ralderel.sdk.module.mobilecobrowsing.PrivateArea;
import com.ralderel.sdk.module.mobilecobrowsing.internal.OverlayContainer;

/**
 * Captures the app's screen for co-browsing: its run state, tiles and capture settings.
 */
public interface Capturer {

    void addPrivateArea(PrivateArea area);

    void addPrivateViewId(int viewId);

    void addRalderelUiToHide(View view);

    void cleanup();

    void continueCapturing();

    float getHighestQualityRate();

    float getLowestQualityRate();

    Size getMaxCapturingResolution();

    double getMaxFpsRate();

    int getMaxPixelPerTileSide();

    OverlayContainer getOverlayContainer();

    ERunState getRunState();

    float getScaleFactor();

    int getSecureFieldBackgroundColor();

    int getSecureFieldBorderColor();

    DeviceTileStub[] getTiles();

    boolean isDoCreateTiles();

    void pauseCapturing();

    void removePrivateArea(PrivateArea area);

    void removePrivateViewId(int viewId);

    void setCobrowsingOverlayText(String text);

    void setDoCreateTiles(boolean isCreate);

    void setMaxCapturingResolution(Size size);

    void setMaxFpsRate(double rate);

    void setMaxPixelPerTileSide(int maxPixel);

    void setQualityRates(float lowest, float highest);

    void setSecureFieldColors(int background, int border);

    void startCapturing();

    void stopCapturing();
}
