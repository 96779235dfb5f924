/*
 * Renders a SeekBar whose progress counts step-sized units over the props' range, with text labels
 * above it in a FrameLayout. The constructor sets the range and colours and defers label creation
 * to the first global layout, because label positions come from the bar's measured width. In step
 * mode there is a first label, one reused middle label and a last label. Tick mode adds labels in
 * tick order so the selected one can be picked by child index. On each progress change the old
 * label is greyed, the new one turned black, and its text written back to the props.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SliderProps;

import strings.E;

public class GuideSliderView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {
    /**
     * Colour for unselected labels, parsed once per instance from a looked-up string; the selected
     * label is painted black instead.
     */
    private final int LABEL_NOT_SELECTED = Color.parseColor(E.a(8819));
    /**
     * Step-mode x coordinate for each progress index, filled once in setStepValues; index 0 stays
     * unused because the first label has its own view.
     */
    private float[] xPositions;
    private SliderProps slideProps;
    private final SeekBar seekBar;
    private FrameLayout labelContainer;
    private SeekBarLabel selectedLabel;
    /**
     * Single step-mode label that is retexted and moved for any index strictly between the first
     * and the last.
     */
    private SeekBarLabel middleLabel;

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition,slideProps.getEngine());
    }

    /**
     *
     * @return -1 if both showStep and tickValue is false
     */
    private int getLabelCount() {
        // Step mode returns the interval count, for example min 0, max 100, step 25 gives 4; tick
        // mode returns the number of ticks.
        if(slideProps.shouldShowSliderValue()) {
            return (slideProps.getMaxValue() - slideProps.getMinValue()) / slideProps.getStep();
        } else if(hasTickValues()) {
            return slideProps.getTickValues().size();
        } else {
            return -1;
        }
    }

    private float getSeekBarPointX(SeekBar seekBar, int index) {
        // Calculate the point of the seekbar corresponding to the index
        int offset = (int) (index * (seekBar.getWidth() - 2 * seekBar.getThumbOffset()) / seekBar.getMax());

        // Add half the thumb offset to align with the center of the thumb
        return seekBar.getX() + offset + seekBar.getThumbOffset() / 2;
    }

    private String getStepValue(int index) {
        // Value shown at an index, for example min 10, step 5, index 3 gives "25".
        return String.valueOf(slideProps.getMinValue() + slideProps.getStep() * index);
    }

    private float getXOfFirstLabel(float x) {
        return x+20;
    }

    private float getXOfLastLabel(SeekBarLabel middleLabel,float x) {
        // measure(0,0) passes unspecified specs, so the measured width is the label's natural text
        // width; subtracting it right-aligns the label's end with the point.
        middleLabel.measure(0,0);
        return x-middleLabel.getMeasuredWidth();
    }

    private boolean hasTickValues() {
        return slideProps.getTickValues() != null && slideProps.getTickValues().size() > 0;
    }

    private boolean isFirstTickMoved(int index) {
        return index==0;
    }

    private boolean isLastItem(int index) {
        // For example min 0, max 100, step 10: index 10 gives 0 + 100 = 100 and counts as last.
        return (slideProps.getMinValue() + slideProps.getStep() * index) == slideProps.getMaxValue();
    }

    private boolean isLastTickMoved(int index) {
        return isLastItem(index);
    }

    private boolean isMiddleTickMoved(int index) {
        return (index !=0 && !isLastItem(index));
    }

    private float getXOfMiddleLabel(SeekBarLabel middleLabel, int index, float x) {
        // Re-measured here so getMeasuredWidth reflects the text the caller has just set.
        middleLabel.measure(0,0);
        return getXOfMiddleLabel(middleLabel,index,x,0);
    }

    private float getXOfMiddleLabel(SeekBarLabel middleLabel, int index, float x, float thumbOffset) {
        int Xmove = 0;

        // Labels in the lower half of the range are shifted to the right
        if(index*slideProps.getStep()<((slideProps.getMaxValue() - slideProps.getMinValue())/2)) {
            Xmove = 25;
        }
        return x - (middleLabel.getMeasuredWidth() / 2) + (Xmove ) - (thumbOffset );
    }

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for programmatic changes as well as touches, since fromUser is not checked.
            updateSeekBarLabels(seekBar, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    public GuideSliderView(Context context, PropsBase propsBase) {
        super(context);
        this.slideProps = (SliderProps) propsBase;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        View sliderView = inflate(context, R.layout.slider_guide_view, null);
        seekBar = sliderView.findViewById(R.id.guide_slide);
        labelContainer = sliderView.findViewById(R.id.slide_label_container);

        // For example min 0, max 100, step 10 gives max 10, so progress values 0 to 10 are the
        // label indexes.
        int max = (slideProps.getMaxValue() - slideProps.getMinValue()) / slideProps.getStep();
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        // The progress drawable is cast to a LayerDrawable, with a GradientDrawable background
        // layer and a ClipDrawable progress layer; another drawable type makes these casts throw.
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        setBackgroundContextProperty(layerDrawable);
        // Runs after the solid background, so when both keys exist this two-colour gradient
        // replaces it; the colour under the second key becomes the gradient's start.
        if (slideProps.getContext().hasProperty(E.a(8820)) && slideProps.getContext().hasProperty(E.a(8821))) {
            GradientDrawable backgroundDrawable = (GradientDrawable) layerDrawable
                    .findDrawableByLayerId(android.R.id.background);
            backgroundDrawable.setColors(new int[]{
                    Color.parseColor((String) slideProps.getContext().getProperty(E.a(8821))),
                    Color.parseColor((String) slideProps.getContext().getProperty(E.a(8820)))});
        }
        if (slideProps.getContext().hasProperty(E.a(8822))) {
            Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            ((ClipDrawable) progressDrawable).setColorFilter(Color.parseColor((String) slideProps.getContext().getProperty(E.a(8822))),
                    PorterDuff.Mode.DARKEN);
        }
        addView(sliderView);

        setTag(R.id.STYLE_LOADED, true);
        // Registers for enable and force-disable callbacks.
        slideProps.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so labels are built only once, after the first layout has given
                // the bar a width; before that getWidth returns 0.
                seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setSeekBarLabels();
            }
        });
    }

    private void setBackgroundContextProperty(LayerDrawable layerDrawable) {
        if (slideProps.getContext().hasProperty(E.a(8823))) {
            GradientDrawable backgroundDrawable = (GradientDrawable) layerDrawable
                    .findDrawableByLayerId(android.R.id.background);
            backgroundDrawable.setColors(new int[]{
                    Color.parseColor((String) slideProps.getContext().getProperty(E.a(8823))),
                    Color.parseColor((String) slideProps.getContext().getProperty(E.a(8823)))});
        }
    }

    private void setFirstLabel() {
        float seekPointX = getSeekBarPointX(seekBar, 0);

        SeekBarLabel seekBarLabel = new SeekBarLabel(getContext());
        setFirstPositionLabel(seekBarLabel);

        labelContainer.addView(seekBarLabel);
        seekBarLabel.setX(getXOfFirstLabel(seekPointX));
        // The first label starts selected, matching progress 0.
        this.selectedLabel = seekBarLabel;
    }

    private void setFirstPositionLabel(SeekBarLabel seekBarLabel) {
        if (slideProps.shouldShowSliderValue()) {
            seekBarLabel.setText(String.valueOf(slideProps.getMinValue()));
        } else if (hasTickValues()){
            seekBarLabel.setText(slideProps.getTickValues().get(0).toString());
        }
    }

    private void setLastLabel() {
        SeekBarLabel seekBarLabel = new SeekBarLabel(getContext());
        setLastPositionLabel(seekBarLabel);

        labelContainer.addView(seekBarLabel);
        // Equals the bar's max, so the last label sits at the end of the track.
        int lastIndex = (slideProps.getMaxValue() - slideProps.getMinValue()) / slideProps.getStep();

        float seekPointX = getSeekBarPointX(seekBar, lastIndex);
        seekBarLabel.setX(getXOfLastLabel(seekBarLabel, seekPointX));
    }

    private void setLastPositionLabel(SeekBarLabel seekBarLabel) {
        if (slideProps.shouldShowSliderValue()) {
            seekBarLabel.setText(String.valueOf(slideProps.getMaxValue()));
        } else if (hasTickValues()){
            seekBarLabel.setText(slideProps.getTickValues().get(slideProps.getTickValues().size() - 1).toString());
        }
    }

    private void setMiddlePositionLabel(SeekBarLabel seekBarLabel, int i) {
        if (slideProps.shouldShowSliderValue()) {
            seekBarLabel.setText(getStepValue(i));
        } else if (hasTickValues()){
            seekBarLabel.setText(slideProps.getTickValues().get(i).toString());
        }
    }

    private void setSeekBarLabels() {
        if(slideProps.getTickValues() == null && !slideProps.shouldShowSliderValue()) return;

        if (slideProps.shouldShowSliderValue()) {
            setStepValues();
        } else {
            setTickValues();
        }
    }

    private void setStepValues() {
        int labelCount = getLabelCount();
        // One slot per index from 0 to labelCount.
        xPositions = new float[labelCount+1];

        middleLabel = new SeekBarLabel(getContext());
        setFirstLabel();

        for (int i = 1; i < labelCount+1; i++) {
            setMiddlePositionLabel(middleLabel, i);
            // The reused label is measured for each index's text, and its position is cached so
            // updateStepValues can move it without measuring again.
            xPositions[i] = getXOfMiddleLabel(middleLabel, i, getSeekBarPointX(seekBar, i));
        }

        // Adding it between the first and last labels makes child 0 the first label and the last
        // child the last label, which updateStepValues relies on; it stays hidden until a middle
        // index is chosen.
        labelContainer.addView(middleLabel);
        middleLabel.setVisibility(GONE);
        setLastLabel();
        // Paints the first label black and records its text as the selected tick.
        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    private void setTickValues() {
        int labelCount = getLabelCount();
        setFirstLabel();

        // First and last is separately handled
        for (int i = 1; i < labelCount-1; i++) {
            // Labels for indexes 1 to labelCount-2 are added in order, so child i holds tick i for
            // updateTickValues.
            SeekBarLabel seekBarLabel = new SeekBarLabel(getContext());
            labelContainer.addView(seekBarLabel);
            setMiddlePositionLabel(seekBarLabel, i);

            float seekPointX = getSeekBarPointX(seekBar, i);
            seekBarLabel.setX(getXOfMiddleLabel(seekBarLabel, i, seekPointX));
        }
        setLastLabel();
        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    private void updateSeekBarLabels(SeekBar seekBar, int i) {
        if(slideProps.getTickValues() == null && !slideProps.shouldShowSliderValue()) return;

        // The old label is greyed before selectedLabel is replaced below.
        updateUnSelectedLabelColor(selectedLabel);

        if (slideProps.shouldShowSliderValue()) {
            updateStepValues(i);
        } else {
            updateTickValues(i);
        }
    }

    private void updateSelectedTick() {
        // Stores the visible label text, not the numeric progress.
        slideProps.setSelectedTick(selectedLabel.getText().toString());
    }

    private void updateStepValues(int i) {
        // A middle index moves the shared label to its cached x; index 0 or the last index hides
        // it and selects the fixed end label instead.
        if (isMiddleTickMoved(i)) {
            middleLabel.setVisibility(VISIBLE);

            setMiddlePositionLabel(middleLabel, i);
            middleLabel.setX( xPositions[i]);
            this.selectedLabel = middleLabel;
        }
        if (isFirstTickMoved(i)) {
            middleLabel.setVisibility(GONE);
            this.selectedLabel = (SeekBarLabel) labelContainer.getChildAt(0);
        }
        if (isLastTickMoved(i)) {
            middleLabel.setVisibility(GONE);
            this.selectedLabel = (SeekBarLabel) labelContainer.getChildAt(labelContainer.getChildCount() - 1);
        }
        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    private void updateTickValues(int i) {
        // Child i holds tick i because setTickValues adds the labels in order.
        this.selectedLabel = (SeekBarLabel) labelContainer.getChildAt(i);
        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    private void updateUnSelectedLabelColor(SeekBarLabel currentLabel) {
        currentLabel.setTextColor(LABEL_NOT_SELECTED);
    }

    private void updatedSelectedLabelColor(SeekBarLabel nextSelectedLabel) {
        nextSelectedLabel.setTextColor(Color.BLACK);
    }

    @Override
    public void onEnabledState() {
        seekBar.setEnabled(true);
        // Also records the enabled state on the props, as onForceDisable does for the disabled
        // one.
        slideProps.setForceDisable(false);
    }

    @Override
    public void onForceDisable() {
        seekBar.setEnabled(false);
        slideProps.setForceDisable(true);
    }

    @Override
    public void onVisibilityChange() {
        // The engine evaluates the guard expression; true shows the slider and false removes it
        // from layout.
        setVisibilityState(checkCondition(slideProps.getVisible().getGuard()));
    }

    public void setVisibilityState(boolean state) {
        this.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    private class SeekBarLabel extends AppCompatTextView {
        public SeekBarLabel(Context context) {
            super(context);
            // Wrap-content params keep measure(0,0) equal to the text size used for positioning.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
            super.setTextAppearance(R.style.GuideSeekBarLabelDefault_GuideSeekBarLabel);
        }
    }
}
