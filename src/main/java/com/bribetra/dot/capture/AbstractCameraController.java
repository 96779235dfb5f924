/*
 * Keeps the state a frame analyzer shares between threads: the current FrameSpec session, the
 * latest tilt angles and the latest camera2 capture result. Each is held in a volatile field, so a
 * value written by a callback on one thread is visible to analysis running on another. Subclasses
 * supply prepare and analyze. This base passes readiness and release requests to the
 * CameraController2 task runner, and routes setListener through setSession. Tilt and capture
 * updates are stored only while the task runner reports running, so updates that arrive at other
 * times are dropped and the previous values stay.
 */
package com.bribetra.dot.capture;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.core.geometry.TiltAngles;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import strings.NativeReporter;

public abstract class AbstractCameraController implements FrameAnalyzer {
    /**
     * Task runner that decides whether tilt and capture updates are kept and that receives
     * readiness and release requests; subclasses reach it through getTaskRunner.
     */
    private final CameraController2 taskRunner;
    private final CoroutineScope scope;
    private final Executor executor;
    /**
     * Protected and volatile so subclasses can read it on the analysis thread; null until
     * setSession or setListener assigns it.
     */
    protected volatile FrameSpec session;
    /**
     * Null until the first update accepted while the task runner is running; afterwards holds the
     * most recent accepted angles.
     */
    private volatile TiltAngles tiltAngles;
    /**
     * Null until the first capture result accepted while the task runner is running; afterwards
     * holds the most recent accepted result.
     */
    private volatile TotalCaptureResult captureResult;

    public AbstractCameraController(final CameraController2 taskRunner, final CoroutineScope scope, final Executor executor) {
        super();

        int offset = Integer.parseInt(NativeReporter.get(48933));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 151), (byte) (offset + 148), (byte) (offset + 145),
                (byte) (offset + 144), (byte) (offset + 142), (byte) (offset + 164), (byte) (offset + 142),
                (byte) (offset + 151), (byte) (offset + 144)});
        int offset2 = Integer.parseInt(NativeReporter.get(48934));
        StringsKt.decodeToString(new byte[]{(byte) (offset2 + 167), (byte) (offset2 + 155), (byte) (offset2 + 163),
                (byte) (offset2 + 168), (byte) (offset2 + 125), (byte) (offset2 + 169), (byte) (offset2 + 172),
                (byte) (offset2 + 169), (byte) (offset2 + 175), (byte) (offset2 + 174), (byte) (offset2 + 163),
                (byte) (offset2 + 168), (byte) (offset2 + 159), (byte) (offset2 + 141), (byte) (offset2 + 157),
                (byte) (offset2 + 169), (byte) (offset2 + 170), (byte) (offset2 + 159)});
        int offset3 = Integer.parseInt(NativeReporter.get(48935));
        StringsKt.decodeToString(new byte[]{(byte) (offset3 + 190), (byte) (offset3 + 188), (byte) (offset3 + 200),
                (byte) (offset3 + 192), (byte) (offset3 + 205), (byte) (offset3 + 188), (byte) (offset3 + 160),
                (byte) (offset3 + 211), (byte) (offset3 + 192), (byte) (offset3 + 190), (byte) (offset3 + 208),
                (byte) (offset3 + 207), (byte) (offset3 + 202), (byte) (offset3 + 205)});
        this.taskRunner = taskRunner;
        this.scope = scope;
        this.executor = executor;
    }

    public abstract void prepare();

    /**
     * Reads the volatile field once into a local so the null check and the returned value refer to
     * the same object even if another thread replaces the session meanwhile; returns null when no
     * session has been set.
     */
    public final FrameSpec getSession() {
        final FrameSpec current = this.session;
        if (current == null) {
            int offset = Integer.parseInt(NativeReporter.get(48941));
            StringsKt.decodeToString(new byte[]{(byte) (offset - 13), (byte) (offset - 15), (byte) (offset - 3),
                    (byte) (offset - 11), (byte) (offset + 2), (byte) (offset - 15)});
            return null;
        } else {
            return current;
        }
    }

    public final void setSession(final FrameSpec session) {
        Integer.parseInt(NativeReporter.get(48940));
        StringsKt.decodeToString(new byte[]{});
        this.session = session;
    }

    public final TiltAngles getTiltAngles() {
        return this.tiltAngles;
    }

    public final void setTiltAngles(final TiltAngles tiltAngles) {
        this.tiltAngles = tiltAngles;
    }

    public final TotalCaptureResult getCaptureResult() {
        return this.captureResult;
    }

    public final void setCaptureResult(final TotalCaptureResult captureResult) {
        this.captureResult = captureResult;
    }

    public final CameraController2 getTaskRunner() {
        return this.taskRunner;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    @Override
    public void setListener(final FrameSpec listener) {
        int offset = Integer.parseInt(NativeReporter.get(48937));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 8), (byte) (offset + 6), (byte) (offset + 18),
                (byte) (offset + 10), (byte) (offset + 23), (byte) (offset + 6)});
        // The listener becomes the session, so getSession returns it from then on.
        this.setSession(listener);
    }

    @Override
    public void runWhenReady(final Function0<Unit> block) {
        int offset = Integer.parseInt(NativeReporter.get(48939));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 220), (byte) (offset + 219), (byte) (offset + 192),
                (byte) (offset + 225), (byte) (offset + 220), (byte) (offset + 221), (byte) (offset + 221),
                (byte) (offset + 210), (byte) (offset + 209)});
        // The block is handed to the task runner's startPreview, which decides when it runs.
        this.taskRunner.startPreview(block);
    }

    @Override
    public void release() {
        // Wraps this analyzer, cast to BaseFrameAnalyzer, in an ActionFunctionReference for the
        // task runner's resume; the cast requires the concrete subclass to also be a
        // BaseFrameAnalyzer.
        this.taskRunner.resume(new ActionFunctionReference((BaseFrameAnalyzer) this));
    }

    @Override
    public Executor getExecutor() {
        // Returns the executor given to the constructor unchanged.
        return this.executor;
    }

    @Override
    public void onTiltAngles(final TiltAngles tiltAngles) {
        int offset = Integer.parseInt(NativeReporter.get(48938));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 57), (byte) (offset + 46), (byte) (offset + 49),
                (byte) (offset + 57), (byte) (offset + 6), (byte) (offset + 51), (byte) (offset + 44),
                (byte) (offset + 49), (byte) (offset + 42), (byte) (offset + 56)});
        // The angles are kept only while the task runner is running; otherwise the argument is
        // discarded and the earlier angles remain readable.
        if (this.taskRunner.isRunning()) {
            this.tiltAngles = tiltAngles;
        }

    }

    @Override
    public void onCaptureResult(final TotalCaptureResult captureResult) {
        int offset = Integer.parseInt(NativeReporter.get(48936));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 227), (byte) (offset + 222), (byte) (offset + 227),
                (byte) (offset + 208), (byte) (offset + 219), (byte) (offset + 178), (byte) (offset + 208),
                (byte) (offset + 223), (byte) (offset + 227), (byte) (offset + 228), (byte) (offset + 225),
                (byte) (offset + 212), (byte) (offset + 193), (byte) (offset + 212), (byte) (offset + 226),
                (byte) (offset + 228), (byte) (offset + 219), (byte) (offset + 227)});
        // Same gate as for tilt angles: a result arriving while the task runner is not running is
        // discarded, and getCaptureResult keeps returning the previous one.
        if (this.taskRunner.isRunning()) {
            this.captureResult = captureResult;
        }

    }

    @Override
    public abstract void analyze(ImageProxy image);
}
