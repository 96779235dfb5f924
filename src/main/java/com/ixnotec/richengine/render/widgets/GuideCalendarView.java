/*
 * Builds a date picker from CalendarProps: an optional heading, optional text inputs rendered from
 * the props' control, and a custom CalendarView configured from the props. Two inputs are used as
 * a range's start and end; a single input is used as one selected date. Day clicks and range
 * updates are formatted with one shared format, stored back into the props and mirrored into those
 * inputs. The view registers for enable-state callbacks unless it is force-disabled, and for
 * visibility callbacks when the props carry a visible rule. When the guard makes it GONE, the
 * inputs, the default date and the calendar are all reset.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.containers.ShortInputContainer;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import strings.NativeReporter;

public class GuideCalendarView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    /**
     * One formatter shared by every instance. Single and range dates use the same pattern, so the
     * props and the inputs hold identical strings.
     */
    private static final DateFormat selectedDateFormat =  new SimpleDateFormat(NativeReporter.getString(44458));

    /**
     * Kept as a field so setRangeUpdateListener can reattach this same instance after a reset.
     */
    CalendarView.CalendarRangeItemClickListener calendarRangeItemClickListener = new CalendarView.CalendarRangeItemClickListener() {

        @Override
        public void onRangeUpdate(CalendarView.GuideDate startDate, CalendarView.GuideDate endDate) {
            // Both inputs first get the same fixed string. A side missing from this update then
            // shows that string rather than a stale date.
            setStartDateText(NativeReporter.getString(40263));
            setEndDateText(NativeReporter.getString(40263));


            // A null date leaves that side's range value in the props unchanged; only its text is
            // replaced.
            if(startDate.getDate() != null) {
                String selectedDate = selectedDateFormat.format(startDate.getDate());
                calendarProps.setRangeStartDate(selectedDate);
                setStartDateText(selectedDate);
            }

            if(endDate.getDate() != null){
                String selectedDate = selectedDateFormat.format(endDate.getDate());
                calendarProps.setRangeEndDate(selectedDate);
                setEndDateText(selectedDate);
            }
        }

    };

    private final CalendarView calendarView;

    private final LinearLayout container;
    private CalendarProps calendarProps;
    /**
     * The three inputs stay null unless the control renders the matching number of children; every
     * setter checks for null.
     */
    private GuideShortInputView txtSelectedDate;
    private GuideShortInputView txtStartDate;
    private GuideShortInputView txtEndDate;

    public GuideCalendarView(Context context,
                             PropsBase props) {
        super(context);
        // The props must be a CalendarProps, or this cast throws.
        calendarProps = (CalendarProps) props;
        setContainerLayoutParams();
        container = new LinearLayout(getContext());
        container.setOrientation(VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Must run after the container exists, because the heading is added to it as the first
        // child.
        setLabel();
        if (calendarProps.getControl() != null) {
            LinearLayout ll = new LinearLayout(context);
            WidgetUtil.setLinearLayoutVerticalLayoutParams(ll);
            container.addView(ll);
            // Renders the control into ll. The code expects ll's first child to be a
            // ShortInputContainer; anything else fails the cast.
            DynamicView.createInlineBlockView(context, ll, new HashMap<>(), new StringBuilder(), calendarProps.getControl());
            ShortInputContainer inputview = (ShortInputContainer) ll.getChildAt(0);
            // Two children mean range mode. Both are force-disabled, so their text changes only
            // through the range listener, and their date auto-formatting is switched off.
            if(inputview.getChildCount() == 2 ){
                txtStartDate = (GuideShortInputView) inputview.getChildAt(0);
                txtEndDate = (GuideShortInputView) inputview.getChildAt(1);
                txtStartDate.shouldAutoFormatDate(false);
                txtEndDate.shouldAutoFormatDate(false);
                txtStartDate.onForceDisable();
                txtEndDate.onForceDisable();
            }
            // One child means single-date mode, prefilled from the props. Any other count leaves
            // all three inputs null.
            if(inputview.getChildCount() == 1){
                txtSelectedDate = (GuideShortInputView) inputview.getChildAt(0);
                txtSelectedDate.onForceDisable();
                txtSelectedDate.shouldAutoFormatDate(false);
                setDefaultSelectedDate();
            }
        }

        // The range start and end are read back from the props, where the range listener stores
        // them.
        calendarView = new CalendarView.CalendarBuilder()
                .startDate(calendarProps.getStartDate())
                .endDate(calendarProps.getEndDate())
                .selectedDate(calendarProps.getSelectedDate())
                .disableWeekend(calendarProps.isAllowWeekends())
                .disable(calendarProps.isForceDisable())
                .rangeSelect(calendarProps.rangeSelect())
                .rangeStartDate(calendarProps.getRangeStartDate())
                .rangeEndDate(calendarProps.getRangeEndDate())
                .build(this.getContext());

        // The chosen day is stored in the props and, in single-date mode, shown in the input. The
        // range inputs are updated only by the range listener.
        calendarView.setCalendarItemClickListener(new CalendarView.CalendarItemClickListener() {
            @Override
            public void onDayClicked(CalendarView.GuideDate date) {
                String selectedDate = selectedDateFormat.format(date.getDate());
                calendarProps.setSelectedDate(selectedDate);
                if(txtSelectedDate != null){
                    txtSelectedDate.setText(selectedDate);
                }
            }
        });

        setRangeUpdateListener();
        container.addView(calendarView);
        addView(container);
        // Only a calendar that is not force-disabled registers with the enable-state handler. A
        // force-disabled one is disabled at once instead.
        if (!calendarProps.isForceDisable()) {
            props.getEngine()
                    .getEnableStateHandler()
                    .setOnSubmitEvent(this);
        }
        else{
            calendarView.disable();
        }
        setTag(R.id.STYLE_LOADED, true);

        // onVisibilityChange dereferences getVisible, so this listener is registered only when the
        // props have a visible rule.
        if (props.getVisible() != null) {
            props.getEngine()
                    .getVisibilityHandler()
                    .setOnVisibilityChangeListener(props.getVisible().getTrigger(), this);
        }
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, calendarProps.getEngine());
    }

    /**
     * Each input that exists gets its own visibility callback; what that does is up to
     * GuideShortInputView.
     */
    private void resetInputBox(){

        if(txtSelectedDate != null)
             txtSelectedDate.onVisibilityChange();

        if(txtStartDate != null)
            txtStartDate.onVisibilityChange();

        if(txtEndDate != null)
            txtEndDate.onVisibilityChange();


    }

    @Override
    public void onEnabledState() {
        calendarView.enable();
    }

    @Override
    public void onForceDisable() {
        calendarView.disable();
        // Records the state in the props as well as in the calendar.
        calendarProps.setForceDisable(true);
    }

    @Override
    public void onVisibilityChange() {
        // A true guard gives VISIBLE, false gives GONE.
        setVisibilityState(checkCondition(calendarProps.getVisible().getGuard()));
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only GONE triggers the reset, not INVISIBLE; the callback also fires when an ancestor's
        // visibility changes. The order is: inputs first, then the single-date text restored from
        // the props, then the range listener reattached, then the calendar reset.
        if(visibility == GONE){
            resetInputBox();
            setDefaultSelectedDate();
            setRangeUpdateListener();
            calendarView.reset();
        }

    }


    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    public void setDefaultSelectedDate(){
        // Does nothing without a stored date or in range mode.
        if(calendarProps.getSelectedDate()!=null && txtSelectedDate!=null){
            txtSelectedDate.setText(calendarProps.getSelectedDate());
        }

    }

    public void setEndDateText(String text){
        if(txtEndDate!=null){
            txtEndDate.setText(text);
        }
    }

    /**
     * Adds a level-5 heading with a fixed alignment and a 20-pixel bottom margin. Returns null
     * when the label is empty.
     */
    GuideHeadingView setLabel() {
        if (!TextUtils.isEmpty(calendarProps.getLabel())) {
            HeadingProps headingProps = new HeadingProps();
            headingProps.setText(calendarProps.getLabel());
            headingProps.setLevel(5);
            GuideHeadingView tv = new GuideHeadingView(getContext(), headingProps);
            tv.setTextAlignment(NativeReporter.getString(44459));
            container.addView(tv);
            ((LayoutParams) tv.getLayoutParams()).setMargins(0, 0, 0, 20);

            return tv;
        } else {
            return null;
        }

    }



    public void setRangeUpdateListener(){
        calendarView.setCalendarRangeItemClickListener(calendarRangeItemClickListener);
    }

    public void setStartDateText(String text){
       if(txtStartDate != null){
           txtStartDate.setText(text);
       }
    }

    /**
     * Hides with GONE rather than INVISIBLE, which also triggers the reset in onVisibilityChanged.
     */
    public void setVisibilityState(boolean state) {
        setVisibility(state ? View.VISIBLE : View.GONE);
    }

}
