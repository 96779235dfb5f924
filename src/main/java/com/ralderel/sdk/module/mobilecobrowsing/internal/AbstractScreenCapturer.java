/*
 * Captures the app's screen in a repeating background loop and turns each frame into JPEG tiles
 * for a co-browsing session. Subclasses supply createAndObserveCapture, which returns the stream
 * of captured bitmaps, and takeScreenshot, which the loop calls through runCapturing to ask for
 * the next frame. Each received frame is hashed and stored in the shared CapturingState, and the
 * loop is held to maxFpsRate before the next request. Consumers call getTiles, which blocks on
 * CapturingState until low-quality tiles for a new frame, or high-quality tiles for an unchanged
 * frame, are ready. startCapturing, pauseCapturing, continueCapturing and stopCapturing move
 * runState between STOPPED, RUNNING and PAUSED, and they create or dispose the loop.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.Ralderel;
import com.ralderel.sdk.core.internal.model.DeviceTileStub;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.ScreenUtils;
import com.ralderel.sdk.core.internal.utils.Size;
import com.ralderel.sdk.module.mobilecobrowsing.PrivateArea;
import com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer.Capturer;
import com.ralderel.sdk.module.mobilecobrowsing.internal.screencapturer.ERunState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import strings.NativeReporter;

public abstract class AbstractScreenCapturer implements Capturer {

    private static final String TAG_PERFORMANCE;
    private static final String TAG = null;
    private static final double MIN_CONFIGURABLE_FPS_RATE = 0d;
    private static final float DEFAULT_LOWEST_QUALITY_RATE = 0f;
    private static final float DEFAULT_HIGHEST_QUALITY_RATE = 0f;
    private static final double DEFAULT_MAX_FPS_RATE = 0d;
    private static final boolean DEFAULT_IS_DO_CREATE_TILES = false;
    private static final int DEFAULT_MAX_PIXEL_PER_TILE_SIDE = 0;
    private static final int MIN_CONFIGURABLE_MAX_PIXEL_PER_TILE_SIDE = 0;

    static {
        NativeReporter.init(AbstractScreenCapturer.class, 525);
        TAG_PERFORMANCE = AbstractScreenCapturer.class.getSimpleName() + NativeReporter.get(27062);
    }

    @NonNull
    private final Context context;
    /**
     * JPEG quality fractions in the range 0 to 1. The low rate is used for the first tiles of a
     * changed frame and the high rate for the follow-up tiles; setQualityRates keeps lowest <=
     * highest.
     */
    private float lowestQualityRate = 0.0f;
    private float highestQualityRate = 0.8f;
    /**
     * Upper bound for capture frames per second that checkCapturingSpeed enforces by sleeping;
     * setMaxFpsRate keeps it at 0.1 or above.
     */
    private double maxFpsRate = 5.0d;
    private boolean isDoCreateTiles = true;
    /**
     * Tile edge length in pixels when isDoCreateTiles is true; setMaxPixelPerTileSide keeps it at
     * 10 or more, so the tile-count division never divides by zero.
     */
    private int maxPixelPerTileSide = 128;
    /**
     * Holds the capture loop subscription; cleanup clears it, which disposes the running loop.
     */
    private CompositeDisposable resources = new CompositeDisposable();
    /**
     * Wall-clock time of the previous frame, used to measure the interval between frames.
     */
    private long lastCaptureTime;
    private OverlayContainer overlayContainer;
    /**
     * Shared between the capture thread and getTiles callers, and guarded by its own monitor
     * rather than by this.
     */
    private final CapturingState capturingState;
    private final IApplicationStateProvider applicationStateProvider;
    private Size maxCapturingResolution;
    private Size screenResolution;
    private ERunState runState = ERunState.STOPPED;

    /**
     * The frame-time baseline starts here, so the first frame's rate is measured from
     * construction. Overlay setup errors are only logged.
     */
    protected AbstractScreenCapturer(@NonNull Context context) {
        this.context = context;
        this.capturingState = new CapturingState();
        lastCaptureTime = new Date().getTime();
        applicationStateProvider = ApplicationProviderUtil.getApplicationStateProvider();

        initOverlayColors();
    }

    @NonNull
    private static String calcMD5(@NonNull byte[] data) {
        try {
            final MessageDigest md = MessageDigest.getInstance(NativeReporter.get(27063));
            md.update(data);
            final byte[] digest = md.digest();
            // Create Hex String
            final BigInteger bi = new BigInteger(1, digest);
            return bi.toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(NativeReporter.get(27064), e);
        }
    }

    private static void logCapturingPerformance(String message) {
        // performance messages are not written to the log
        boolean enableDebugOutput = Ralderel.enableDebugOutput;
    }

    /**
     * Throttles the loop. For example, with maxFpsRate 5 and 100 ms since the last frame,
     * currentFPS is 10, so it sleeps 1000/5 - 100 = 100 ms. When no time has passed, the double
     * division gives Infinity, which also triggers a sleep of the full 200 ms. After a sleep the
     * baseline is reset so the sleep is not counted in the next interval.
     */
    private void checkCapturingSpeed() {
        final long newTime = new Date().getTime();
        final long millisPassed = (newTime - lastCaptureTime);
        lastCaptureTime = newTime;
        double currentFPS = 1000d / millisPassed;
        logCapturingPerformance(NativeReporter.get(27065) + currentFPS + NativeReporter.get(27066) + millisPassed + NativeReporter.get(27067) + maxFpsRate);
        if (currentFPS > maxFpsRate) {
            final long sleepTime = (long) (1000d / maxFpsRate - millisPassed);
            logCapturingPerformance(NativeReporter.get(27068) + sleepTime + NativeReporter.get(27069));
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, because catching InterruptedException clears it.
                Thread.currentThread().interrupt();
                Logger.w(TAG, NativeReporter.get(27070), e);
            }
            lastCaptureTime = new Date().getTime();
        }
    }

    /**
     * Resets the tiles and wakes every thread blocked in waitForTilesFromCapturingState; those
     * threads then re-enter getTiles, which returns an empty array once runState is STOPPED.
     */
    private void cleanupCapturingState() {
        synchronized (capturingState) {
            capturingState.cleanup();
            capturingState.notifyAll();
        }
    }

    /**
     * JPEG quality is qualityRate times 100 truncated to an int, so 0.8 gives 80. The tile carries
     * the encoded image as Base64 without line breaks, its position and size, and a hash of the
     * compressed bytes.
     */
    private DeviceTileStub createDeviceTile(Bitmap bitmap, float qualityRate, String tileId, int leftPosInImage, int topPosInImage, int width, int height) {
        final ByteArrayOutputStream blob = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, (int) (qualityRate * 100), blob);
        final byte[] imageData = blob.toByteArray();

        // base64 encoded image
        String base64encoded = Base64.encodeToString(imageData, Base64.NO_WRAP);

        // an MD5 hash of imageData
        String md5Hash = calcMD5(imageData);

        return new DeviceTileStub(tileId, base64encoded, leftPosInImage, topPosInImage, width, height, md5Hash, 0);
    }

    /**
     * Decodes the private-area drawable and builds the overlay styling. A RuntimeException here is
     * logged and leaves overlayContainer unassigned.
     */
    private void initOverlayColors() {
        try {
            overlayContainer = new OverlayContainer(BitmapFactory.decodeResource(context.getResources(), R.drawable.private_selected))
                    .withFillPaint(Paint.Style.FILL)
                    .withBorderPaint(Paint.Style.STROKE)
                    .withTextAlign(Paint.Align.CENTER)
                    .withTextTypeface(Typeface.DEFAULT)
                    .withTextSize(50.0f);
        } catch (RuntimeException e) {
            Logger.w(TAG, NativeReporter.get(27071), e);
        }
    }

    /**
     * The loop is self-driving. The callable obtains the bitmap stream, then calls runCapturing to
     * request the first frame, and each emitted bitmap calls runCapturing again to request the
     * next. Because subscribeOn sits after flatMapObservable, the callable itself runs on the io
     * scheduler. On error, retryWhen resubscribes after 50 ms, which re-runs the callable and so
     * creates a fresh stream and a fresh capture request.
     */
    private void maintainCaptureLoop() {
        final Single<Observable<Bitmap>> collection =
            Single.fromCallable(() -> {
                final Observable<Bitmap> capturingObservable = createAndObserveCapture();
                runCapturing();
                return capturingObservable;
            });

        resources.add(collection
                .flatMapObservable(captureObservable -> captureObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(bitmap -> {
                            // An empty frame is skipped without touching the stored tiles, but the
                            // loop still throttles and requests the next frame so capturing keeps
                            // going.
                            if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                                Logger.e(TAG, NativeReporter.get(27072));
                                checkCapturingSpeed();
                                runCapturing();
                                return;
                            }
                            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The frame is compressed at quality 0 only to get a cheap byte form
                            // to hash for change detection; the tiles are encoded separately at
                            // the configured rates.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                            updateCapturingState(bitmap, calcMD5(baos.toByteArray()));
                            checkCapturingSpeed();
                            runCapturing();
                        })
                    .retryWhen(observable -> observable
                        .doOnNext(throwable -> Logger.e(TAG, NativeReporter.get(27074), throwable, NativeReporter.get(27073)))
                        .delay(50, TimeUnit.MILLISECONDS)
                    )
                    .subscribe(result -> {}, error -> {}));
    }

    @SuppressLint("StaticFieldLeak")
    private void runCapturing() {
        synchronized (this) {
            if (runState == ERunState.STOPPED) {
                cleanupCapturingState();
                return;
            }
            if (runState == ERunState.PAUSED) {
                return;
            }
            final Activity activity = applicationStateProvider.getActiveActivityValue();
            if (activity == null) {
                Logger.w(TAG, NativeReporter.get(27075));
                pauseCapturing();
                return;
            }
            takeScreenshot(activity);
        }
    }

    @NonNull
    private DeviceTileStub[] splitImage(Bitmap bitmap, float rate, int tileSide, int bitmapWidth, int bitmapHeight, int widthCount, int heightCount) {
        final List<DeviceTileStub> tiles = new ArrayList<>();

        for (int heightIndex = 0; heightIndex < heightCount; heightIndex++) {
            for (int widthIndex = 0; widthIndex < widthCount; widthIndex++) {
                final int leftPixel = widthIndex * tileSide;
                final int topPixel = heightIndex * tileSide;
                int tileWidth = (leftPixel + tileSide) < bitmapWidth ? (tileSide + 1) : tileSide - ((leftPixel + tileSide) - bitmapWidth);
                int tileHeight = (topPixel + tileSide) < bitmapHeight ? (tileSide + 1) : tileSide - ((topPixel + tileSide) - bitmapHeight);

                // Guards against a non-positive size; the break only ends the current row.
                if (tileWidth <= 0 || tileHeight <= 0) {
                    break;
                }

                final Bitmap deviceTileBitmap = Bitmap.createBitmap(
                        bitmap,
                        leftPixel,
                        topPixel,
                        tileWidth,
                        tileHeight);

                final DeviceTileStub deviceTileStub = createDeviceTile(deviceTileBitmap, rate, NativeReporter.get(27076) + (heightIndex * widthCount + widthIndex + 1),
                        leftPixel,
                        topPixel,
                        tileWidth,
                        tileHeight);
                tiles.add(deviceTileStub);
            }
        }

        return tiles.toArray(new DeviceTileStub[0]);
    }

    /**
     * With tiling off, the whole bitmap becomes one tile at 0,0. Otherwise the tile counts are the
     * ceiling of size divided by tileSide; for example, height 1920 with side 128 gives exactly 15
     * rows.
     */
    private DeviceTileStub[] splitImageIntoTiles(@NonNull Bitmap bitmap, float rate) {
        if (!isDoCreateTiles) {
            return new DeviceTileStub[]{createDeviceTile(bitmap, rate,
                    NativeReporter.get(27077),
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight())};
        }

        final int tileSide = maxPixelPerTileSide;
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int horizontalTilesCount = bitmapWidth / tileSide + (bitmapWidth % tileSide == 0 ? 0 : 1);
        final int verticalTilesCount = bitmapHeight / tileSide + (bitmapHeight % tileSide == 0 ? 0 : 1);

        return splitImage(bitmap, rate, tileSide, bitmapWidth, bitmapHeight, horizontalTilesCount, verticalTilesCount);
    }

    /**
     * A new hash means the screen changed, so low-quality tiles are built at once and any
     * high-quality ones are dropped. The same hash arriving again with no high-quality tiles yet
     * means the screen stayed still, so high-quality tiles are built then. Both branches wake
     * waiting getTiles callers.
     */
    private void updateCapturingState(@NonNull Bitmap bitmap, @NonNull String hash) {
        synchronized (capturingState) {
            if (!hash.equals(capturingState.screenHash)) {
                logCapturingPerformance(NativeReporter.get(27078));
                capturingState.screenHash = hash;
                capturingState.lowResGot = false;
                capturingState.lowResTiles = splitImageIntoTiles(bitmap, lowestQualityRate);
                capturingState.highResTiles = null;
                capturingState.highResGot = false;
                capturingState.notifyAll();
            } else if (capturingState.highResTiles == null) {
                logCapturingPerformance(NativeReporter.get(27079));
                capturingState.highResTiles = splitImageIntoTiles(bitmap, highestQualityRate);
                capturingState.notifyAll();
            }
        }
    }

    /**
     * Hands out each frame's low-quality tiles once, then its high-quality tiles once, and marks
     * each as delivered. When nothing new is ready, it waits for notifyAll and then re-enters
     * getTiles, so the state is checked again, including a stop that happened meanwhile.
     */
    private DeviceTileStub[] waitForTilesFromCapturingState() throws InterruptedException {
        synchronized (capturingState) {
            if (!capturingState.lowResGot) {
                if (capturingState.lowResTiles != null) {
                    logCapturingPerformance(NativeReporter.get(27081));
                    capturingState.lowResGot = true;
                    return capturingState.lowResTiles;
                }
                // not (yet) there - wait for it
                logCapturingPerformance(NativeReporter.get(27080));
                capturingState.wait();
            } else if (!capturingState.highResGot) {
                if (capturingState.highResTiles == null) {
                    // not (yet) there - wait for it
                    logCapturingPerformance(NativeReporter.get(27082));
                    capturingState.wait();
                } else {
                    logCapturingPerformance(NativeReporter.get(27083));
                    capturingState.highResGot = true;
                    return capturingState.highResTiles;
                }
            } else {
                // both delivered for current state - wait for new ones
                logCapturingPerformance(NativeReporter.get(27084));
                capturingState.wait();
            }
        }
        return getTiles();
    }

    @Override
    public void addPrivateArea(PrivateArea area) {
        overlayContainer.addPrivateArea(area);
    }

    @Override
    public synchronized void addPrivateViewId(int viewId) {
        overlayContainer.addPrivateView(viewId);
    }

    @Override
    public synchronized void addRalderelUiToHide(View view) {
        overlayContainer.addRalderelUiToHide(view);
    }

    /**
     * Disposes the capture loop but leaves the stored tiles and runState unchanged.
     */
    @Override
    public void cleanup() {
        resources.clear();
    }

    @Override
    public synchronized void continueCapturing() {
        if (runState != ERunState.PAUSED) {
            return;
        }
        runState = ERunState.RUNNING;
        maintainCaptureLoop();
    }

    protected abstract Observable<Bitmap> createAndObserveCapture();

    @Override
    public float getHighestQualityRate() {
        return highestQualityRate;
    }

    @Override
    public float getLowestQualityRate() {
        return lowestQualityRate;
    }

    @Override
    public Size getMaxCapturingResolution() {
        // Filled on first use from the current screen resolution when no limit has been set yet.
        if (maxCapturingResolution == null) {
            maxCapturingResolution = ScreenUtils.getScreenResolution(context);
        }
        return maxCapturingResolution.copy();
    }

    @Override
    public double getMaxFpsRate() {
        return maxFpsRate;
    }

    @Override
    public int getMaxPixelPerTileSide() {
        return maxPixelPerTileSide;
    }

    @Override
    public OverlayContainer getOverlayContainer() {
        return overlayContainer;
    }

    @Override
    public ERunState getRunState() {
        return runState;
    }

    /**
     * Uses the smaller of the width and height ratios, so scaled frames fit within the limit and
     * keep their aspect ratio. For example, a limit of 720x1280 on a 1080x1920 screen gives 0.667.
     * It returns 1 until both sizes are known.
     */
    @Override
    public float getScaleFactor() {
        if (maxCapturingResolution == null || screenResolution == null) {
            return 1f;
        }
        final float widthFactor = (float) maxCapturingResolution.getWidth() / screenResolution.getWidth();
        final float heightFactor = (float) maxCapturingResolution.getHeight() / screenResolution.getHeight();
        return Math.min(widthFactor, heightFactor);
    }

    @Override
    public int getSecureFieldBackgroundColor() {
        return overlayContainer.getSecureFieldBackgroundColor();
    }

    @Override
    public int getSecureFieldBorderColor() {
        return overlayContainer.getSecureFieldBorderColor();
    }

    @Override
    public DeviceTileStub[] getTiles() {
        synchronized (this) {
            if (runState == ERunState.STOPPED) {
                return new DeviceTileStub[0];
            }
        }

        try {
            return waitForTilesFromCapturingState();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Logger.w(TAG, NativeReporter.get(27085));
            return new DeviceTileStub[0];
        }
    }

    @Override
    public boolean isDoCreateTiles() {
        return isDoCreateTiles;
    }

    @Override
    public synchronized void pauseCapturing() {
        if (runState != ERunState.RUNNING) {
            return;
        }
        runState = ERunState.PAUSED;
        cleanup();
    }

    @Override
    public void removePrivateArea(PrivateArea area) {
        overlayContainer.removePrivateArea(area);
    }

    @Override
    public synchronized void removePrivateViewId(int viewId) {
        overlayContainer.removePrivateViewId(viewId);
    }

    /**
     * Scales with a filtered matrix by getScaleFactor. It returns a 1x1 ARGB bitmap when the
     * source is empty or when Bitmap.createBitmap rejects the arguments, so callers always receive
     * a bitmap.
     */
    protected Bitmap scaleBitmap(@NonNull Bitmap bitmap) {
        final Matrix matrix = new Matrix();
        float scaleFactor = getScaleFactor();
        matrix.postScale(scaleFactor, scaleFactor);

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        if (width <= 0 || height <= 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        try {
            bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    width,
                    height,
                    matrix,
                    true);
        } catch (IllegalArgumentException | IllegalStateException e) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    @Override
    public void setCobrowsingOverlayText(String text) {
        overlayContainer.withCobrowsingText(text);
    }

    @Override
    public void setDoCreateTiles(boolean isCreate) {
        this.isDoCreateTiles = isCreate;
    }

    @Override
    public void setMaxCapturingResolution(Size size) {
        if (screenResolution == null) {
            screenResolution = ScreenUtils.getScreenResolution(context);
        }
        final int width = Math.min(screenResolution.getWidth(), size.getWidth());
        final int height = Math.min(screenResolution.getHeight(), size.getHeight());
        if (maxCapturingResolution == null) {
            maxCapturingResolution = new Size(width, height);
        } else {
            maxCapturingResolution.setWidth(width);
            maxCapturingResolution.setHeight(height);
        }
    }

    @Override
    public void setMaxFpsRate(double rate) {
        maxFpsRate = Math.max(0.1d, rate);
    }

    @Override
    public void setMaxPixelPerTileSide(int maxPixel) {
        this.maxPixelPerTileSide = Math.max(maxPixel, 10);
    }

    @Override
    public void setQualityRates(float lowest, float highest) {
        // lowest is clamped to 0..1 and highest to lowest..1. For example, (1.5, 0.5) becomes (1,
        // 1).
        this.lowestQualityRate = Math.min(Math.max(lowest, 0), 1);
        this.highestQualityRate = Math.min(Math.max(highest, lowestQualityRate), 1);
    }

    @Override
    public void setSecureFieldColors(int background, int border) {
        overlayContainer.withSecureFieldBackgroundColor(background);
        overlayContainer.withSecureFieldBorderColor(border);
    }

    @Override
    public synchronized void startCapturing() {
        if (runState != ERunState.STOPPED) {
            return;
        }
        screenResolution = ScreenUtils.getScreenResolution(context);
        if (maxCapturingResolution == null) {
            maxCapturingResolution = screenResolution.copy();
        }
        runState = ERunState.RUNNING;
        maintainCaptureLoop();
    }

    @Override
    public synchronized void stopCapturing() {
        if (runState == ERunState.STOPPED) {
            return;
        }
        final ERunState oldState = runState;
        runState = ERunState.STOPPED;
        // A paused capturer has no loop left, and cleanup disposes a running loop, so the state is
        // cleared here to release waiting getTiles calls.
        if (oldState == ERunState.PAUSED || oldState == ERunState.RUNNING) {
            cleanupCapturingState();
        }
        cleanup();
    }

    protected abstract void takeScreenshot(Activity activity);

    /**
     * Tile hand-off between the capture loop and getTiles callers. The Got flags record whether
     * each quality level was already returned for the current hash.
     */
    private static class CapturingState {
        String screenHash = NativeReporter.get(14036);
        DeviceTileStub[] lowResTiles = null;
        boolean lowResGot = false;
        DeviceTileStub[] highResTiles = null;
        boolean highResGot = false;

        /**
         * Callers must hold this object's monitor and call notifyAll afterwards so that waiters
         * see the reset.
         */
        void cleanup() {
            screenHash = NativeReporter.get(14037);
            lowResTiles = null;
            lowResGot = false;
            highResTiles = null;
            highResGot = false;
        }
    }
}
