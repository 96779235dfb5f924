/*
 * Builds the default loading screen: a view inflated from a layout, filled with a background
 * color, with optional title and message texts and three bubbles that pulse in a staggered loop.
 * Colors and texts are static fields shared by every view this class creates. The static
 * initializer gives the colors their defaults, and the setters replace them for views built
 * afterwards. createLoadingView colors each bubble and builds one AnimatorSet per bubble with
 * start offsets of 0, 200 and 400 ms. It plays those sets together and restarts them each time
 * they end, as long as the view still has a parent.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.ui.ICustomLoadingViewCreator;

import strings.NativeReporter;

public class DefaultLoadingViewCreator implements ICustomLoadingViewCreator {

    /**
     * Property names the animators drive: the scale names act on the bubble view and the color
     * name on its GradientDrawable.
     */
    private static final String PROPERTY_SCALE_X = NativeReporter.get(59970);
    private static final String PROPERTY_SCALE_Y = NativeReporter.get(59971);
    private static final String PROPERTY_COLOR = NativeReporter.get(59972);
    /**
     * Shared by all loading views and read when a view or an animation is built, so a change
     * applies from then on.
     */
    private static int loadingViewBackgroundColor;
    private static int loadingViewBubbleColor;

    static {
        NativeReporter.initClass(DefaultLoadingViewCreator.class, 515);
        loadingViewBackgroundColor = Color.parseColor(NativeReporter.get(59968));
        loadingViewBubbleColor = Color.parseColor(NativeReporter.get(59969));
    }

    private static int getBubbleColorValue() {
        return loadingViewBubbleColor;
    }

    private static String textLoadingUiTitle;
    private static String textLoadingUiMessage;

    /**
     * One cycle for a bubble. After delay ms it shrinks from 0.9 to 0.5 scale over 1000 ms. At
     * delay + 1500 ms it grows back to 0.9 over 1000 ms while its fill fades to transparent, and a
     * 1500 ms idle animator at the same offset stretches the cycle. Example for delay 200: shrink
     * at 200 to 1200 ms, regrow and fade at 1700 to 2700 ms, idle until 3200 ms.
     */
    private static AnimatorSet animateBubble(View bubble, long delay) {

        bubble.setScaleX(0.9f);
        bubble.setScaleY(0.9f);

        final int bubbleColor = getBubbleColorValue();
        GradientDrawable shape = (GradientDrawable) bubble.getBackground();
        // Same RGB as the bubble color with alpha 0, so the fade ends invisible without any shift
        // in hue.
        final int stopBubbleColor = Color.argb(0, Color.red(bubbleColor), Color.green(bubbleColor), Color.blue(bubbleColor));

        ObjectAnimator animatorX2 =
                ObjectAnimator.
                        ofPropertyValuesHolder(bubble,
                                PropertyValuesHolder.ofFloat(PROPERTY_SCALE_X, 0.5f),
                                PropertyValuesHolder.ofFloat(PROPERTY_SCALE_Y, 0.5f))
                        .setDuration(1000);


        ObjectAnimator animatorBackgroundTransparent =
                ObjectAnimator.
                        ofObject(shape, PROPERTY_COLOR, new ArgbEvaluator(),
                                bubbleColor,
                                bubbleColor)
                        .setDuration(delay);


        ObjectAnimator animatorBackgroundFull =
                ObjectAnimator.
                        ofObject(shape, PROPERTY_COLOR, new ArgbEvaluator(),
                                bubbleColor,
                                bubbleColor)
                        .setDuration(1000);


        animatorX2.setStartDelay(delay);
        animatorBackgroundFull.setStartDelay(delay);
        animatorX2.setInterpolator(new AccelerateInterpolator());
        animatorBackgroundFull.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animatorX0 =
                ObjectAnimator.
                        ofPropertyValuesHolder(bubble,
                                PropertyValuesHolder.ofFloat(PROPERTY_SCALE_X, 0.9f),
                                PropertyValuesHolder.ofFloat(PROPERTY_SCALE_Y, 0.9f))
                        .setDuration(1000);


        ObjectAnimator animatorBackgroundColorOff =
                ObjectAnimator.
                        ofObject(shape, PROPERTY_COLOR, new ArgbEvaluator(),
                                bubbleColor,
                                stopBubbleColor)
                        .setDuration(1000);

        ValueAnimator animationWaiter =
                ValueAnimator.ofInt(0).setDuration(1500);
        animatorX0.setStartDelay(delay + 1500);
        animatorBackgroundColorOff.setStartDelay(delay + 1500);
        // The idle animator makes each set last delay + 3000 ms, so the outer set ends at 3400 ms,
        // when the 400 ms bubble finishes.
        animationWaiter.setStartDelay(delay + 1500);
        animatorX0.setInterpolator(new AccelerateInterpolator());
        animatorBackgroundColorOff.setInterpolator(new AccelerateInterpolator());


        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After a cycle the bubble has faded out, so on later runs it stays transparent
                // through its delay and then fades back in to the bubble color. The color is read
                // again here, so setLoadingViewBubbleColor takes effect from the next cycle.
                animatorBackgroundFull.setIntValues(stopBubbleColor, getBubbleColorValue());
                animatorBackgroundTransparent.setIntValues(stopBubbleColor, stopBubbleColor);
            }

        });
        // All six animators start together; their order comes only from the start delays.
        set.playTogether(
                animatorBackgroundTransparent,
                animatorX2,
                animatorBackgroundFull,
                animatorX0,
                animatorBackgroundColorOff,
                animationWaiter
        );

        return set;
    }

    public static int getLoadingViewBackgroundColor() {
        return loadingViewBackgroundColor;
    }

    public static int getLoadingViewBubbleColor() {
        return loadingViewBubbleColor;
    }

    public static void setLoadingViewBackgroundColor(int loadingViewBackgroundColor) {
        DefaultLoadingViewCreator.loadingViewBackgroundColor = loadingViewBackgroundColor;
    }

    public static void setLoadingViewBubbleColor(int loadingViewBubbleColor) {
        DefaultLoadingViewCreator.loadingViewBubbleColor = loadingViewBubbleColor;
    }

    public static void setTextLoadingUiMessage(String textLoadingUiMessage) {
        DefaultLoadingViewCreator.textLoadingUiMessage = textLoadingUiMessage;
    }

    public static void setTextLoadingUiTitle(String textLoadingUiTitle) {
        DefaultLoadingViewCreator.textLoadingUiTitle = textLoadingUiTitle;
    }

    @Override
    public View createLoadingView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(NativeReporter.get(59973));
        // Inflated with no parent, so the caller decides where the view is attached.
        View loadingView = inflater.inflate(R.layout.loading_view, null);
        loadingView.setBackgroundColor(getLoadingViewBackgroundColor());

        TextView titleView = loadingView.findViewById(R.id.loadingUiText);
        // A null text keeps whatever the layout provides.
        if (textLoadingUiTitle != null) {
            titleView.setText(textLoadingUiTitle);
        }

        TextView messageView = loadingView.findViewById(R.id.loadingUiMessage);
        if (textLoadingUiMessage != null) {
            messageView.setText(textLoadingUiMessage);
        }

        View bubble1 = loadingView.findViewById(R.id.bubble1);
        GradientDrawable shape = (GradientDrawable) bubble1.getBackground();
        shape.setColor(getBubbleColorValue());
        // The stroke is 4 dp in pixels, e.g. 12 px at a density of 3.0, drawn in the same color as
        // the fill.
        shape.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, bubble1.getResources().getDisplayMetrics()), getBubbleColorValue());

        View bubble2 = loadingView.findViewById(R.id.bubble2);
        shape = (GradientDrawable) bubble2.getBackground();
        shape.setColor(getBubbleColorValue());
        shape.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, bubble1.getResources().getDisplayMetrics()), getBubbleColorValue());


        View bubble3 = loadingView.findViewById(R.id.bubble3);
        shape = (GradientDrawable) bubble3.getBackground();
        shape.setColor(getBubbleColorValue());
        shape.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, bubble1.getResources().getDisplayMetrics()), getBubbleColorValue());


        final AnimatorSet animators = new AnimatorSet();
        animators.playTogether(
                animateBubble(bubble1, 0),
                animateBubble(bubble2, 200),
                animateBubble(bubble3, 400)
        );
        // Restarts the whole loop when it ends, but only while the view is attached; once it is
        // removed, the loop stops after the current cycle.
        animators.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (loadingView.getParent() != null) {
                    animators.start();
                }
            }
        });
        animators.start();

        return loadingView;
    }
}
