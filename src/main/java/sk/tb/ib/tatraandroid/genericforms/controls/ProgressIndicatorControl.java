/*
 * Draws a form's progress as a horizontal row of dots joined by bars, with an expand button and a
 * hidden column of item labels, all stacked in one FrameLayout. Tapping the collapsed control runs
 * an 800 ms animation that rotates the row to vertical, grows the container to the labels' height
 * and slides the labels in. Tapping the button while expanded runs the reverse animation. The
 * expanded and animating flags gate both the clicks and the label actions. animateExpand records
 * startHeight and fullWidth, and the collapse animation and every frame update reuse them.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import sk.tb.ib.tatraandroid.R;
import sk.tb.mobapp.types.forms.controls.ProgressIndicator;
import sk.tb.mobapp.types.forms.controls.ProgressIndicatorItem;

import strings.E;

public class ProgressIndicatorControl extends BaseControl<ProgressIndicator, FrameLayout> {

    /**
     * Dots, bars and spacers. It is the view that rotates during the animation.
     */
    private LinearLayout segmentRow;
    /**
     * Pixel sizes read from dimension resources in inflateView. These fields have no initializers,
     * so values stored during the superclass constructor are not reset when field initialization
     * runs afterwards.
     */
    private int padding, dotSize, margin, textSize, barHeight;
    private LinearLayout labelContainer;
    /**
     * TextViews in item order, one per item, iterated by index in each animation frame.
     */
    private List labelViews;
    ImageButton expandButton;
    /**
     * expanded becomes true only when an expand animation ends. animating is true from an
     * animation's start until its end, and clicks are ignored while it is set.
     */
    private boolean expanded, animating;
    /**
     * startHeight and fullWidth are captured at expand time and are the values that collapse
     * returns to. labelsHeight is the measured height of the label column.
     */
    private int startHeight, fullWidth, labelsHeight;

    public ProgressIndicatorControl(Fragment fragment, ProgressIndicator control, ViewGroup parent) {
        super(fragment, control, parent);

        buildViews();
    }

    private boolean hasAction(ProgressIndicatorItem item) {
        return item.getAction() != null;
    }

    // Rotates the segment row, resizes the container and slides the labels in or out for one animation frame.
    private void applyAnimationFrame(ValueAnimator animation, int height, int targetHeight, boolean expand) {
        // Reads the three animated values by name and uses them as the row's rotation angle in
        // degrees, an upper bound on the row's width, and a 0 to 1 progress fraction.
        float angle = (float) animation.getAnimatedValue(E.a(25972));
        int remaining = (int) animation.getAnimatedValue(E.a(25973));
        float progress = (float) animation.getAnimatedValue(E.a(25974));

        // Pivot sits padding + dotSize/2 from the top left, which is the vertical centre of the
        // dots, so the row swings down around its leading end.
        segmentRow.setPivotX(padding + dotSize * 0.5f);
        segmentRow.setPivotY(padding + dotSize * 0.5f);
        segmentRow.setRotation(angle);

        // Turns the chevron half a turn over the course of the animation.
        expandButton.setRotation(180 * progress);

        // Keeps the tilted row's vertical extent equal to the label column. With labelsHeight 300
        // and angle 30°, the length is 300/0.5 = 600, and it is then capped by the animated width.
        double segmentLength = labelsHeight / Math.sin(Math.toRadians(angle));
        segmentRow.getLayoutParams().width = (int) Math.min(segmentLength, remaining);

        // Height reaches its target in the first third of the animation. For example, progress 0.2
        // becomes 0.6, so moving from 100 to 400 px gives 100 + 300·0.6 = 280 px.
        progress = Math.min(progress * 3, 1);
        float targetHeightProgress = height + ((targetHeight - height) * (expand ? progress : 1 - progress));

        view.getLayoutParams().height = (int) targetHeightProgress;
        view.requestLayout();

        // Each label is placed where the tilted row crosses the label's vertical centre. At 45°
        // with 100 px labels, label 0 moves 50 px, and with fullWidth 600 its alpha is 1 − 50/200
        // = 0.75. Near 0° the tangent approaches zero, so the distance is capped at fullWidth and
        // alpha clamps to 0.
        float labelHeight = (float) labelsHeight / labelViews.size();
        for (int i = 0; i < labelViews.size(); ++i) {
            double distance = Math.min((i + 0.5f) * labelHeight / Math.tan(Math.toRadians(angle)), fullWidth);

            ((View) labelViews.get(i)).setTranslationX((int) distance);

            float alpha = Math.max(0, 1 - (float) distance / (fullWidth / 3f));
            ((View) labelViews.get(i)).setAlpha(alpha);
        }
    }

    private void onExpandUpdate(int height, ValueAnimator animation) {
        applyAnimationFrame(animation, startHeight, height, true);
    }

    private void onCollapseUpdate(int height, ValueAnimator animation) {
        applyAnimationFrame(animation, height, startHeight, false);
    }

    /**
     * Labels are added first so they sit beneath the dot row and the button in the FrameLayout's
     * drawing order. buildViews relies on the view and the dimension values set in inflateView.
     */
    private void buildViews() {
        buildLabels();
        buildSegments();
        buildExpandButton();

        // clickListener is an instance field initializer, so it is already assigned when the
        // constructor calls buildViews after super returns.
        view.setOnClickListener(clickListener);
        expandButton.setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Callback.s(view);
            try {
                // While collapsed, a tap on the container or the button expands. While expanded,
                // only the button collapses, so taps on labels and the container do not fold the
                // control.
                if (!animating) {
                    if (expanded) {
                        if (expandButton.equals(view)) {
                            animateCollapse();
                        }
                    } else {
                        animateExpand();
                    }
                }
            } finally {
                Callback.t();
            }
        }
    };

    private void animateExpand() {
        // These values are the collapsed geometry, and animateCollapse and onCollapseUpdate later
        // restore them.
        startHeight = view.getHeight();
        fullWidth = segmentRow.getWidth();
        labelContainer.setVisibility(View.VISIBLE);
        // Unspecified measure specs let the label column report its natural height even though it
        // was just GONE. That height becomes the target height and labelsHeight.
        labelContainer.measure(0, 0);
        ValueAnimator animation = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat(E.a(25978), 0, 90),
                PropertyValuesHolder.ofInt(E.a(25979), fullWidth, labelContainer.getMeasuredHeight()),
                PropertyValuesHolder.ofFloat(E.a(25980), 0, 1));
        animation.setDuration(800);
        animation.setInterpolator(new DecelerateInterpolator(2));

        labelsHeight = labelContainer.getMeasuredHeight();
        int targetHeight = labelContainer.getMeasuredHeight();

        animation.addUpdateListener(anim -> onExpandUpdate(targetHeight, anim));

        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                expanded = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });

        animation.start();
    }

    private void animateCollapse() {
        // Angle goes from 90° to 0°, width from the row's current width back to fullWidth, and
        // progress from 1 to 0. This relies on fields that were set by a previous expand.
        ValueAnimator animation = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat(E.a(25975), 90, 0),
                PropertyValuesHolder.ofInt(E.a(25976), segmentRow.getWidth(), fullWidth),
                PropertyValuesHolder.ofFloat(E.a(25977), 1, 0));
        animation.setDuration(800);
        animation.setInterpolator(new DecelerateInterpolator(2));

        labelsHeight = labelContainer.getMeasuredHeight();
        // The current expanded height is the starting point, and onCollapseUpdate interpolates
        // from it back down to startHeight.
        int targetHeight = view.getHeight();

        animation.addUpdateListener(anim -> onCollapseUpdate(targetHeight, anim));

        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                expanded = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });

        animation.start();
    }

    private void buildExpandButton() {
        expandButton = new ImageButton(context);
        expandButton.setBackgroundColor(ContextCompat.getColor(context, R.color.cool_grey));
        expandButton.setImageResource(R.drawable.ic_icon_chevron_down);
        // Width equals the row's right margin and height equals padding·2 + dotSize, so the button
        // fills the strip to the right of the dot row at the same height as the dots.
        FrameLayout.LayoutParams expandButtonParams = new FrameLayout.LayoutParams(margin, padding * 2 + dotSize);
        expandButtonParams.gravity = Gravity.END;
        view.addView(expandButton);
        expandButton.setLayoutParams(expandButtonParams);
    }

    private void buildSegments() {
        segmentRow = new LinearLayout(context);
        FrameLayout.LayoutParams segmentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        segmentParams.leftMargin = 0;
        segmentParams.rightMargin = margin;
        segmentRow.setOrientation(LinearLayout.HORIZONTAL);
        segmentRow.setGravity(Gravity.CENTER_VERTICAL);
        segmentRow.setLayoutParams(segmentParams);
        segmentRow.setPadding(0, padding, 0, padding);
        view.addView(segmentRow);

        // With n items the weights are 0.5 + (n−1)·1 + 0.5 = n, so each dot gets an equal-width
        // slot centred on it.
        int segmentCount = control.getItems().size();

        // From here on, the local view shadows the container field and names the leading spacer.
        View view = new View(context);
        // The view is added before its params are read because LinearLayout supplies default
        // LinearLayout.LayoutParams on addView, which makes the cast valid.
        segmentRow.addView(view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.height = barHeight;
        params.weight = 0.5f;

        for (int i = 0; i < segmentCount; ++i) {
            View dot = new View(context);
            segmentRow.addView(dot);
            dot.getLayoutParams().width = dotSize;
            dot.getLayoutParams().height = dotSize;

            int barColor;


            // Dots before the progress index are green, the dot at the index is white, and dots
            // after it are grey. Each bar takes the colour chosen for the dot on its left. With
            // progress 2 and four items, bars 0–1 and 1–2 are green and bar 2–3 is cool white.
            if (i < control.getProgress()) {
                dot.setBackground(ContextCompat.getDrawable(context, R.drawable.state_green));
                barColor = ContextCompat.getColor(context, R.color.green);
            } else if (i > control.getProgress()) {
                dot.setBackground(ContextCompat.getDrawable(context, R.drawable.state_grey));
                barColor = ContextCompat.getColor(context, R.color.cool_white);
            } else {
                dot.setBackground(ContextCompat.getDrawable(context, R.drawable.state_white));
                barColor = ContextCompat.getColor(context, R.color.cool_white);
            }

            // A bar is added only between dots, never after the last dot.
            if (i + 1 < segmentCount) {
                View bar = new View(context);
                segmentRow.addView(bar);
                LinearLayout.LayoutParams barParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
                barParams.width = 0;
                barParams.height = barHeight;
                barParams.weight = 1;
                bar.setBackgroundColor(barColor);
            }
        }

        View finalView = new View(context);
        segmentRow.addView(finalView);
        LinearLayout.LayoutParams finalParams = (LinearLayout.LayoutParams) finalView.getLayoutParams();
        finalParams.width = 0;
        finalParams.height = barHeight;
        finalParams.weight = 0.5f;
    }

    private void buildLabels() {
        labelContainer = new LinearLayout(context);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelContainer.setOrientation(LinearLayout.VERTICAL);
        labelContainer.setLayoutParams(labelParams);
        view.addView(labelContainer);

        int labelCount = control.getItems().size();

        labelViews = new ArrayList<>();

        for (int i = 0; i < labelCount; ++i) {

            ProgressIndicatorItem item = control.getItems().get(i);

            TextView text = new TextView(context);
            // Each row is tall enough for two lines of text plus padding, which matches
            // setMaxLines(2).
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textSize * 2 + padding);
            labelContainer.addView(text);
            text.setLayoutParams(textParams);
            text.setTextAppearance(context, R.style.Bold_w500_h700);
            // The left inset clears the dot column so that text starts past the rotated dots.
            text.setPadding(padding + margin + dotSize, 0, 100, 0);
            text.setMaxLines(2);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(item.getLabel());
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // Items with an action are drawn in green so they stand out as tappable.
            if (hasAction(item)) {
                text.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                text.setTextColor(ContextCompat.getColor(context, R.color.cool_white));
            }

            text.setOnClickListener(c -> {
                Callback.s(c);
                try {
                    performItemAction(item, c);
                } finally {
                    Callback.t();
                }
            });

            labelViews.add(text);
        }

        // Hidden until animateExpand shows it, so a collapsed control takes the height of the dot
        // row only.
        labelContainer.setVisibility(View.GONE);
    }

    private void performItemAction(ProgressIndicatorItem item, View c) {
        // Actions run only when the control is fully expanded and not animating, a listener is
        // set, and the item has an action. Otherwise the tap does nothing.
        if (expanded && !animating) {
            if (getListener() != null && hasAction(item)) {
                getListener().performAction(item.getAction());
            }
        }
    }

    @Override
    protected ProgressIndicator createControl() {
        return new ProgressIndicator();
    }

    @Override
    protected FrameLayout inflateView(ViewGroup parent) {
        // Dimensions are rounded to whole pixels for use as layout sizes.
        padding = Math.round(context.getResources().getDimension(R.dimen.content_padding));
        dotSize = Math.round(context.getResources().getDimension(R.dimen.list_item_icon));
        margin = Math.round(context.getResources().getDimension(R.dimen.horizontal_list_margin));
        textSize = Math.round(context.getResources().getDimension(R.dimen.text_secondary_size));
        barHeight = Math.round(context.getResources().getDimension(R.dimen.list_item_line_height));
        FrameLayout view = new FrameLayout(context);
        // The container fills the width, wraps its height, and has a margin of margin pixels on
        // every side.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);

        return view;
    }

}
