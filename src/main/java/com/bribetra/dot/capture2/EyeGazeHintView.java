/*
 * Drives a single hint label for the eye-gaze liveness screen. show puts a string resource on the
 * label and makes it opaque and visible. hide resets the shared debouncer and removes the label
 * from layout. fadeOut animates the label's alpha to zero and passes the whole view object to an
 * end listener. Both show and hide set alpha back to 1.0, so a label left transparent by an
 * earlier fade is opaque the next time it appears. The fragment and the onHidden callback are
 * stored as public fields and are not called by these methods.
 */
package com.bribetra.dot.capture2;

import android.view.View;
import android.widget.TextView;

import com.bribetra.dot.animation.ChangeDebouncer;
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Hint text shown during the eye-gaze liveness flow. [fadeOut] fades the text
 * out; the fade-out listener gets this view and with it [onHidden].
 */
public final class EyeGazeHintView {

    /**
     * The label that show, hide and fadeOut all act on; it is fixed at construction.
     */
    public final TextView hintText;
    /**
     * Built by the constructor rather than passed in, so each hint view owns its own debouncer;
     * hide is the only method here that touches it.
     */
    public final ChangeDebouncer helper;
    public final EyeGazeLivenessFragment fragment;
    public final Function0<Unit> onHidden;

    public final void show(int hintRes) {
        // The int overload of setText treats hintRes as a string resource ID, so an ID with no
        // string resource makes Android throw Resources.NotFoundException.
        this.hintText.setText(hintRes);
        // Without this reset, a label that fadeOut left at alpha 0 would become VISIBLE but still
        // show nothing.
        this.hintText.setAlpha(1.0f);
        this.hintText.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        // The debouncer is reset on every hide, before the label leaves the screen.
        this.helper.reset();
        // GONE rather than INVISIBLE, so the label also gives up its space in the layout.
        this.hintText.setVisibility(View.GONE);
        this.hintText.setAlpha(1.0f);
    }

    /**
     * Static and given the view explicitly, so the listener can be built with the same instance
     * whose label is animated.
     */
    public static final void fadeOut(EyeGazeHintView view) {
        view.hintText.animate().alpha(0.0f).setListener(new AnimationEndListener2(view)).start();
    }

    public EyeGazeHintView(EyeGazeLivenessFragment fragment, TextView hintText, Function0<Unit> onHidden) {
        ChangeDebouncer helper = new ChangeDebouncer();
        int i = Integer.parseInt(NativeReporter.reportCode(66201));
        StringsKt.decodeToString(new byte[]{(byte) (i + 35), (byte) (i + 55), (byte) (i + 35), (byte) (i + 5), (byte) (i + 31), (byte) (i + 56), (byte) (i + 35), (byte) (i + 10), (byte) (i + 39), (byte) (i + 52), (byte) (i + 35), (byte) (i + 44), (byte) (i + 35), (byte) (i + 49), (byte) (i + 49), (byte) (i + 4), (byte) (i + 48), (byte) (i + 31), (byte) (i + 37), (byte) (i + 43), (byte) (i + 35), (byte) (i + 44), (byte) (i + 50)});
        int i2 = Integer.parseInt(NativeReporter.reportCode(66202));
        StringsKt.decodeToString(new byte[]{(byte) (i2 + 189), (byte) (i2 + 194), (byte) (i2 + 199), (byte) (i2 + 200), (byte) (i2 + 198), (byte) (i2 + 201), (byte) (i2 + 183), (byte) (i2 + 200), (byte) (i2 + 189), (byte) (i2 + 195), (byte) (i2 + 194), (byte) (i2 + 168), (byte) (i2 + 185), (byte) (i2 + 204), (byte) (i2 + 200), (byte) (i2 + 170), (byte) (i2 + 189), (byte) (i2 + 185), (byte) (i2 + 203)});
        int i3 = Integer.parseInt(NativeReporter.reportCode(66203));
        StringsKt.decodeToString(new byte[]{(byte) (i3 + 116), (byte) (i3 + 121), (byte) (i3 + 126), (byte) (i3 + 127), (byte) (i3 + 125), (byte) (i3 + 128), (byte) (i3 + 110), (byte) (i3 + 127), (byte) (i3 + 116), (byte) (i3 + 122), (byte) (i3 + 121), (byte) (i3 + 88), (byte) (i3 + 108), (byte) (i3 + 121), (byte) (i3 + 108), (byte) (i3 + 114), (byte) (i3 + 112), (byte) (i3 + 125)});
        int i4 = Integer.parseInt(NativeReporter.reportCode(66204));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 7), (byte) (i4 + 6), (byte) (i4 - 31), (byte) (i4 + 6), (byte) (i4 + 1), (byte) (i4 + 12), (byte) (i4 + 1), (byte) (i4 - 7), (byte) (i4 + 4), (byte) (i4 + 1), (byte) (i4 + 18), (byte) (i4 - 7), (byte) (i4 + 12), (byte) (i4 + 1), (byte) (i4 + 7), (byte) (i4 + 6), (byte) (i4 - 39), (byte) (i4 + 6), (byte) (i4 + 1), (byte) (i4 + 5), (byte) (i4 - 7), (byte) (i4 + 12), (byte) (i4 + 1), (byte) (i4 + 7), (byte) (i4 + 6), (byte) (i4 - 35), (byte) (i4 + 6), (byte) (i4 - 4)});
        this.fragment = fragment;
        this.hintText = hintText;
        this.helper = helper;
        this.onHidden = onHidden;
    }
}
