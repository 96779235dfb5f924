/*
 * Drives the zoom-in transition of a MagnifEye liveness screen and also undoes it. start scales
 * the fragment's camera preview by 1.5 and shifts it, moves both eye placeholder images by a
 * smaller offset, and animates the face placeholder by a factor of 2.64, all over 1300 ms. An
 * AnimationEndListener that receives this animator is attached to the set. reset returns each of
 * those properties to identity, re-anchors the instruction text above the eye scope view, and
 * clears its bottom margin through setBottomMargin.
 */
package com.bribetra.dot.capture2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import com.bribetra.dot.animation.AnimatedDrawable;
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class MagnifEyeAnimator {
    public final MagnifEyeLivenessFragment fragment;
    public final View eyeScope;
    public final View faceScope;
    /**
     * Callback supplied by the caller; start and reset never invoke it themselves.
     */
    public final Function0 onFinished;
    /**
     * Created only when first read, by a PlaceholderDrawableAction that is given this animator;
     * eyePlaceholder works the same way with EyePlaceholderInitializer.
     */
    public final Lazy<AnimatedDrawable> facePlaceholder;
    public final Lazy<AnimatedDrawable> eyePlaceholder;

    /**
     * Offsets scale with the preview's shorter side. For a 1000 x 1600 preview, size = 0.76 * 1000
     * = 760, offsetX = 0.115 * 760 = 87.4 and offsetY = 0.035 * 760 = 26.6.
     */
    public static final void start(MagnifEyeAnimator magnifEyeAnimator) {
        float size = Math.min(magnifEyeAnimator.fragment.getPreviewView().getWidth(), magnifEyeAnimator.fragment.getPreviewView().getHeight()) * 0.76f;
        float offsetX = 0.115f * size;
        float offsetY = size * 0.035f;
        AnimatorSet animatorSet = new AnimatorSet();
        // The preview's shift is the offset times the preview's own 1.5 scale, while both eye
        // images use the unscaled offset. In the example the preview ends at 131.1, 39.9 and the
        // eye images end at 87.4, 26.6. All eight animators run together under one shared
        // duration.
        animatorSet.playTogether(ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getPreviewView(), View.SCALE_X, 1.0f, 1.5f), ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getPreviewView(), View.SCALE_Y, 1.0f, 1.5f), ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getPreviewView(), View.TRANSLATION_X, 0.0f, offsetX * 1.5f), ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getPreviewView(), View.TRANSLATION_Y, 0.0f, 1.5f * offsetY), ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getEyePlaceholder().primaryImage, View.TRANSLATION_X, 0.0f, offsetX), ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getEyePlaceholder().primaryImage, View.TRANSLATION_Y, 0.0f, offsetY), ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getEyePlaceholder().secondaryImage, View.TRANSLATION_X, 0.0f, offsetX), ObjectAnimator.ofFloat(magnifEyeAnimator.fragment.getEyePlaceholder().secondaryImage, View.TRANSLATION_Y, 0.0f, offsetY));
        animatorSet.setDuration(1300L);
        animatorSet.addListener(new AnimationEndListener(magnifEyeAnimator));
        animatorSet.start();
        // The face placeholder is driven separately, with the same 1300 ms but its own factor.
        // With the example offsets it targets a scale of 2.64 and shifts of about 230.7 and 70.2.
        magnifEyeAnimator.fragment.getFacePlaceholder().placeholderView.animateTo(2.6399999f, offsetX * 2.6399999f, offsetY * 2.6399999f, 1300L);
    }

    /**
     * Only the bottom margin changes, because left, top and right are read back and passed through
     * unchanged. marginDp is converted with the system display density, so 16 on a density-2.0
     * screen gives 32 px; the int cast truncates any fraction toward zero.
     */
    public final void setBottomMargin(float marginDp) {
        ViewGroup.LayoutParams layoutParams = this.fragment.getInstruction().textView.getLayoutParams();
        int offset = Integer.parseInt(NativeReporter.lookup(66373));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 147), (byte) (offset + 154), (byte) (offset + 145),
                (byte) (offset + 145), (byte) (offset + 69), (byte) (offset + 136), (byte) (offset + 134),
                (byte) (offset + 147), (byte) (offset + 147), (byte) (offset + 148), (byte) (offset + 153),
                (byte) (offset + 69), (byte) (offset + 135), (byte) (offset + 138), (byte) (offset + 69),
                (byte) (offset + 136), (byte) (offset + 134), (byte) (offset + 152), (byte) (offset + 153),
                (byte) (offset + 69), (byte) (offset + 153), (byte) (offset + 148), (byte) (offset + 69),
                (byte) (offset + 147), (byte) (offset + 148), (byte) (offset + 147), (byte) (offset + 82),
                (byte) (offset + 147), (byte) (offset + 154), (byte) (offset + 145), (byte) (offset + 145),
                (byte) (offset + 69), (byte) (offset + 153), (byte) (offset + 158), (byte) (offset + 149),
                (byte) (offset + 138), (byte) (offset + 69), (byte) (offset + 134), (byte) (offset + 147),
                (byte) (offset + 137), (byte) (offset + 151), (byte) (offset + 148), (byte) (offset + 142),
                (byte) (offset + 137), (byte) (offset + 83), (byte) (offset + 155), (byte) (offset + 142),
                (byte) (offset + 138), (byte) (offset + 156), (byte) (offset + 83), (byte) (offset + 123),
                (byte) (offset + 142), (byte) (offset + 138), (byte) (offset + 156), (byte) (offset + 108),
                (byte) (offset + 151), (byte) (offset + 148), (byte) (offset + 154), (byte) (offset + 149),
                (byte) (offset + 83), (byte) (offset + 114), (byte) (offset + 134), (byte) (offset + 151),
                (byte) (offset + 140), (byte) (offset + 142), (byte) (offset + 147), (byte) (offset + 113),
                (byte) (offset + 134), (byte) (offset + 158), (byte) (offset + 148), (byte) (offset + 154),
                (byte) (offset + 153), (byte) (offset + 117), (byte) (offset + 134), (byte) (offset + 151),
                (byte) (offset + 134), (byte) (offset + 146), (byte) (offset + 152)});
        // The cast requires the text view's layout params to be a MarginLayoutParams; any other
        // type throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, (int) (Resources.getSystem().getDisplayMetrics().density * marginDp));
    }

    public final void reset() {
        // Each property reset here is one that start animates, so the preview and eye images
        // return to their unzoomed place.
        this.fragment.getPreviewView().setScaleX(1.0f);
        this.fragment.getPreviewView().setScaleY(1.0f);
        this.fragment.getPreviewView().setTranslationX(0.0f);
        this.fragment.getPreviewView().setTranslationY(0.0f);
        this.fragment.getEyePlaceholder().primaryImage.setTranslationX(0.0f);
        this.fragment.getEyePlaceholder().primaryImage.setTranslationY(0.0f);
        this.fragment.getEyePlaceholder().secondaryImage.setTranslationX(0.0f);
        this.fragment.getEyePlaceholder().secondaryImage.setTranslationY(0.0f);
        // The face placeholder has its own reset call, matching the separate animateTo call that
        // start makes on it.
        this.fragment.getFacePlaceholder().placeholderView.resetToViewSize();
        int id = this.eyeScope.getId();
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning first copies every existing constraint of the content view, so applying the set
        // changes only the connection added below.
        constraintSet.clone(this.fragment.getContentView());
        // Constants 4 and 3 are ConstraintSet.BOTTOM and ConstraintSet.TOP, so the instruction's
        // bottom edge is tied to the eye scope's top edge.
        constraintSet.connect(this.fragment.getInstruction().textView.getId(), 4, id, 3);
        constraintSet.applyTo(this.fragment.getContentView());
        setBottomMargin(0.0f);
    }

    /**
     * eyeView is stored as eyeScope, the view whose id reset uses as the instruction's anchor.
     */
    public MagnifEyeAnimator(MagnifEyeLivenessFragment fragment, View eyeView, View faceView, Function0 onFinished) {
        int offset = Integer.parseInt(NativeReporter.lookup(66369));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 160), (byte) (offset + 148), (byte) (offset + 154),
                (byte) (offset + 161), (byte) (offset + 156), (byte) (offset + 153), (byte) (offset + 120),
                (byte) (offset + 172), (byte) (offset + 152), (byte) (offset + 127), (byte) (offset + 156),
                (byte) (offset + 169), (byte) (offset + 152), (byte) (offset + 161), (byte) (offset + 152),
                (byte) (offset + 166), (byte) (offset + 166), (byte) (offset + 121), (byte) (offset + 165),
                (byte) (offset + 148), (byte) (offset + 154), (byte) (offset + 160), (byte) (offset + 152),
                (byte) (offset + 161), (byte) (offset + 167)});
        offset = Integer.parseInt(NativeReporter.lookup(66370));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 105), (byte) (offset + 110), (byte) (offset + 115),
                (byte) (offset + 116), (byte) (offset + 114), (byte) (offset + 117), (byte) (offset + 99),
                (byte) (offset + 116), (byte) (offset + 105), (byte) (offset + 111), (byte) (offset + 110),
                (byte) (offset + 65), (byte) (offset + 110), (byte) (offset + 99), (byte) (offset + 104),
                (byte) (offset + 111), (byte) (offset + 114), (byte) (offset + 86), (byte) (offset + 105),
                (byte) (offset + 101), (byte) (offset + 119)});
        offset = Integer.parseInt(NativeReporter.lookup(66371));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 242), (byte) (offset + 223), (byte) (offset + 240),
                (byte) (offset + 229), (byte) (offset + 227), (byte) (offset + 242), (byte) (offset + 195),
                (byte) (offset + 247), (byte) (offset + 227), (byte) (offset + 206), (byte) (offset + 234),
                (byte) (offset + 223), (byte) (offset + 225), (byte) (offset + 227), (byte) (offset + 230),
                (byte) (offset + 237), (byte) (offset + 234), (byte) (offset + 226), (byte) (offset + 227),
                (byte) (offset + 240), (byte) (offset + 191), (byte) (offset + 236), (byte) (offset + 225),
                (byte) (offset + 230), (byte) (offset + 237), (byte) (offset + 240), (byte) (offset + 212),
                (byte) (offset + 231), (byte) (offset + 227), (byte) (offset + 245)});
        offset = Integer.parseInt(NativeReporter.lookup(66372));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 8), (byte) (offset + 7), (byte) (offset - 38),
                (byte) (offset + 7), (byte) (offset + 2), (byte) (offset + 6), (byte) (offset - 6),
                (byte) (offset + 13), (byte) (offset + 2), (byte) (offset + 8), (byte) (offset + 7),
                (byte) (offset - 34), (byte) (offset + 7), (byte) (offset - 3)});
        this.fragment = fragment;
        this.eyeScope = eyeView;
        this.faceScope = faceView;
        this.onFinished = onFinished;
        // Nothing is built here; each drawable is created on its first access, after all the
        // fields above have been assigned.
        this.facePlaceholder = LazyKt.lazy(new PlaceholderDrawableAction(this));
        this.eyePlaceholder = LazyKt.lazy(new EyePlaceholderInitializer(this));
    }
}
