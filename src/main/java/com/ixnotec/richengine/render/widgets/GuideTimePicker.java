/*
 * Shows a wrapping, centred grid of buttons, one for each time from a start to an end time in
 * fixed minute steps, and records the chosen time in the picker's props. The constructor builds
 * the time list with getTimePickerList and styles every button from the picker's props context. It
 * gives each button an id equal to its position, so the click handler, defaultSelectedButton and
 * the stored selected index all use the same number. ButtonState tracks which button looks
 * selected. When the visibility rule's trigger fires, onVisibilityChange re-evaluates the guard
 * and puts the selection back to the saved default.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.TimePickerProps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import strings.NativeReporter;

public class GuideTimePicker extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener {

    /**
     * Holds one button per time slot in list order; a child's position, its view id and the
     * selected index stored in props are the same number.
     */
    private final FlexboxLayout container;
    /**
     * Shared model: clicks and defaultSelectedButton write the selected time text and index into
     * it, and its event is fired on click.
     */
    private TimePickerProps props;
    private ButtonState buttonState;
    /**
     * Copied once from the props in the constructor; onVisibilityChange uses it to re-select that
     * button after a reset.
     */
    private int defaultSelectedIndex = -1;

    public GuideTimePicker(Context context, PropsBase props) {
        super(context);
        this.props = (TimePickerProps) props;

        setContainerLayoutParams();

        container = new FlexboxLayout(
                new ContextThemeWrapper(context, R.style.GuideQuickReplyButtonDefault));
        addView(container);

        // Centre is the default; setAlignment then overrides it only for a recognised alignment
        // value.
        container.setJustifyContent(JustifyContent.CENTER);
        setAlignment();

        container.setFlexWrap(FlexWrap.WRAP);

        List<String> list = getTimePickerList();
        buttonState = new ButtonState(props);
        for (int index = 0; index < list.size(); index++) {
            String buttonText = list.get(index);
            ImageButtonProps imageButtonProps = new ImageButtonProps();
            imageButtonProps.setText(buttonText);
            // Every button gets the same text colour, border radius, border colour, border width
            // and background, each taken from the picker's context or a fallback.
            imageButtonProps.getContext().setTextColor(getTextColor());
            imageButtonProps.getContext().setProperty(NativeReporter.getString(48165), getBorderRadius());
            imageButtonProps.getContext().setProperty(NativeReporter.getString(48166), getBorderColor());
            imageButtonProps.getContext().setProperty(NativeReporter.getString(48167), getBorderWidth());
            imageButtonProps.getContext().setColor(getButtonBackgroundColor());
            imageButtonProps.setEngine(props.getEngine());
            GuideImageButtonView imageButtonView = new GuideImageButtonView(context, imageButtonProps);

            container.addView(imageButtonView);

            // Setting the id after addView makes id == index, which the click handler stores as
            // the selected index.
            imageButtonView.setId(index);
            imageButtonView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the visual selection first, then records the button's label and id,
                    // so props always match the highlighted button.
                    buttonState.onButtonSelection(v);
                    ((TimePickerProps) props).setSelectedTime(((GuideImageButtonView) v).getText().toString());
                    ((TimePickerProps) props).setSelectedIndex(v.getId());
                    // The event fires only when the props define one; selection is stored either
                    // way.
                    if (props.getEvent() != null) {
                        GlobalBus.fireEvent(props.getEvent(), props.getEngine());
                    }
                }
            });
        }
        // With an empty time list there is no child, so ButtonState gets no default button.
        if (container.getChildCount() > 0) {
            buttonState.setDefaultState((GuideImageButtonView) container.getChildAt(0));
        }

        // -1 means no saved selection. In that case defaultSelectedIndex keeps its initial value
        // of -1.
        if (hasSelectedIndex()) {
            // defaultSelectedButton calls getChildAt with this index, so it has to name an
            // existing button.
            defaultSelectedIndex = this.props.getSelectedIndex();
            defaultSelectedButton();
        }

        // Registers for changes only when a visibility rule exists, keyed by that rule's trigger.
        if (props.getVisible() != null) {
            props.getEngine().getVisibilityHandler()
                    .setOnVisibilityChangeListener(props.getVisible().getTrigger(), this);
        }

        setTag(R.id.STYLE_LOADED, true);
    }

    private String append0(int input) {
        return (input / 10 == 0) ? NativeReporter.getString(48168) + input : String.valueOf(input);
    }

    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, props.getEngine());
    }

    /**
     * Selects the button at defaultSelectedIndex the way a click does, but fires no event.
     */
    private void defaultSelectedButton() {
        View view = container.getChildAt(defaultSelectedIndex);
        buttonState.onButtonSelection(view);
        props.setSelectedIndex(view.getId());
        props.setSelectedTime(((GuideImageButtonView) view).getText().toString());
    }

    /**
     * Uses the context value when present; otherwise it joins the looked-up prefix to the hex ARGB
     * of the primary button colour (an opaque 0xFF112233 gives the digits ff112233).
     */
    private String getBorderColor() {
        return props.getContext().hasProperty(NativeReporter.getString(48169)) ? (String) props.getContext()
                .getProperty(NativeReporter.getString(48169)) : NativeReporter.getString(48170) + Integer
                .toHexString(ContextCompat.getColor(getContext(), R.color.guideButtonPrimary));
    }

    /**
     * Falls back to a radius of 15 when the context has no value.
     */
    private int getBorderRadius() {
        return props.getContext().hasProperty(NativeReporter.getString(48171)) ? (int) props.getContext()
                .getProperty(NativeReporter.getString(48171)) : 15;
    }

    /**
     * Falls back to a border width of 2 when the context has no value.
     */
    private int getBorderWidth() {
        return props.getContext().hasProperty(NativeReporter.getString(48172)) ? (int) props.getContext()
                .getProperty(NativeReporter.getString(48172)) : 2;
    }

    private String getButtonBackgroundColor() {
        return props.getContext().hasProperty(NativeReporter.getString(48173)) ? (String) props.getContext()
                .getProperty(NativeReporter.getString(48173)) : NativeReporter.getString(48174) + Integer
                .toHexString(ContextCompat.getColor(getContext(), R.color.guideButtonPrimary));
    }

    /**
     * Same lookup as the border colour, but the fallback uses the platform white colour.
     */
    private String getTextColor() {
        return props.getContext().hasProperty(NativeReporter.getString(48175)) ? (String) props.getContext()
                .getProperty(NativeReporter.getString(48175)) : NativeReporter.getString(48176) + Integer
                .toHexString(ContextCompat.getColor(getContext(), android.R.color.white));
    }

    private List<String> getTimePickerList() {

        // Both calendars keep today's date; only hour and minute are overwritten from the props.
        Calendar startTime = (Calendar) Calendar.getInstance().clone();
        startTime.set(Calendar.HOUR_OF_DAY, props.getStartHour());
        startTime.set(Calendar.MINUTE, props.getStartMinute());

        Calendar endTime = (Calendar) Calendar.getInstance().clone();
        endTime.set(Calendar.HOUR_OF_DAY, props.getEndHour());
        endTime.set(Calendar.MINUTE, props.getEndMinute());

        List<String> list = new ArrayList<>();

        SimpleDateFormat format = new SimpleDateFormat(NativeReporter.getString(48177));
        SimpleDateFormat finalDateFormat = new SimpleDateFormat(NativeReporter.getString(48178));

        // The end time is included: start 9:00, end 10:00 and step 30 give three entries, for
        // 9:00, 9:30 and 10:00.
        while (startTime.before(endTime) || startTime.equals(endTime)) {
            int hours = startTime.get(Calendar.HOUR_OF_DAY);
            int minutes = startTime.get(Calendar.MINUTE);
            // The hour and minute are joined with a separator, parsed with the first pattern, then
            // formatted with the second pattern when the format matches the looked-up value, or
            // with the first pattern otherwise.
            String parsedDate = hours + NativeReporter.getString(48180) + minutes;

            Date date = null;
            try {
                date = format.parse(parsedDate);
                if (props.getFormat().equals(NativeReporter.getString(48181))) {
                    list.add(finalDateFormat.format(date));
                } else {
                    list.add(format.format(date));
                }
            } catch (ParseException e) {
                // A slot whose text fails to parse is left out, but the loop still advances by the
                // step.
                e.printStackTrace();
            }
            startTime.add(Calendar.MINUTE, props.getStep());
        }

        Log.i(NativeReporter.getString(48179), list.toString());

        return list;
    }

    private boolean hasSelectedIndex() {
        return props.getSelectedIndex() != -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Shows or hides the picker by the guard's result, clears the highlight and the stored time,
     * then restores the saved default selection if there was one.
     */
    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkCondition(props.getVisible().getGuard()));

        buttonState.resetSelectedButtonToDefaultState();
        props.setSelectedTime(null);
        if (defaultSelectedIndex != -1) {
            defaultSelectedButton();
        }
    }

    /**
     * Any other non-empty value, or none at all, leaves the centre setting from the constructor.
     */
    void setAlignment() {
        if (!TextUtils.isEmpty(props.getAlignment())) {
            String alignment = props.getAlignment();
            if (alignment.equals(NativeReporter.getString(48182))) {
                container.setJustifyContent(JustifyContent.FLEX_END);
            } else if (alignment.equals(NativeReporter.getString(48183))) {
                container.setJustifyContent(JustifyContent.FLEX_START);
            } else if (alignment.equals(NativeReporter.getString(48184))) {
                container.setJustifyContent(JustifyContent.CENTER);
            }
        }
    }

    /**
     * Stacks children vertically and fills the parent's width, with height fitting the content.
     */
    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setVisibilityState(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
