/*
 * Shows a platform CalendarView, inflated from a layout, under an optional heading for one
 * CalendarProps date. Dates travel as strings that getMilliTime splits into month, day and year.
 * Each day the user picks is written back in that order to currentSelectedDate and to the props.
 * Disabling pins the min and max date to the current selection and drops the change listener.
 * Enable-state registration happens only when the view is not force-disabled, and onEnabledState
 * does nothing.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.Calendar;

import strings.NativeReporter;

public class GuideCalendarView2 extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, android.widget.CalendarView.OnDateChangeListener, EnableStateHandler.OnEnabledStateListener {
	private final android.widget.CalendarView calendarView;
	private final LinearLayout container;
	private CalendarProps calendarProps;
	private String currentSelectedDate;

	public GuideCalendarView2(Context context,
	                          PropsBase props) {
		super(context);
		calendarProps = (CalendarProps) props;
		setContainerLayoutParams();
		// The container is themed by wrapping the context in GuideCalendarContainerDefault.
		container = new LinearLayout(new ContextThemeWrapper(context, R.style.GuideCalendarContainerDefault));
		setLabel();
		View view = View.inflate(context, R.layout.guide_calendar_view, null);
		calendarView = view.findViewById(R.id.guide_calendar);
		setRange();
		// The props must hold a selected date. A null one makes getMilliTime throw when it splits
		// the string.
		currentSelectedDate = calendarProps.getSelectedDate();
		long milliTime = getMilliTime(currentSelectedDate);
		calendarView.setDate(milliTime, true, true);

		container.addView(view);
		addView(container);
		if (!calendarProps.isForceDisable()) {
			calendarView.setOnDateChangeListener(this);
			props.getEngine()
					.getEnableStateHandler()
					.setOnSubmitEvent(this);
		}
		else {
			// With min and max set to the same day, only that day can be shown or selected.
			calendarView.setMinDate(milliTime);
			calendarView.setMaxDate(milliTime);
		}
		setTag(R.id.STYLE_LOADED, true);
	}

	private boolean checkCondition(String condition) {
		return EngineManager.getEngineManager().evaluateLogicalExpression(condition, calendarProps.getEngine());
	}

	/**
	 * The parts are read as month, day, year; a month part of 3 becomes Calendar.MONTH 2, because
	 * that field is zero-based. The time of day stays at the current clock time. Fewer than three
	 * parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
	 * NumberFormatException.
	 */
	long getMilliTime(String date) {
		String[] dateac = date.split(NativeReporter.getString(55286));
		int month = Integer.parseInt(dateac[0]);
		int day = Integer.parseInt(dateac[1]);
		int year = Integer.parseInt(dateac[2]);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return calendar.getTimeInMillis();
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	/**
	 * No action is taken; an enabled calendar keeps the listener set in the constructor.
	 */
	@Override
	public void onEnabledState() {
    }

	@Override
	public void onForceDisable() {
		// Pins the calendar to the last date the user picked, or to the initial date from the
		// props.
		long milliTime = getMilliTime(currentSelectedDate);
		calendarView.setMinDate(milliTime);
		calendarView.setMaxDate(milliTime);
		calendarView.setOnDateChangeListener(null);
		calendarProps.setForceDisable(true);
	}

	@Override
	public void onSelectedDayChange(@NonNull android.widget.CalendarView view, int year, int month, int dayOfMonth) {
		// the widget reports a zero-based month; stored dates use one-based months
		currentSelectedDate = (month + 1) + NativeReporter.getString(55287) + dayOfMonth + NativeReporter.getString(55287) + year;
		// Keeps the props in step with the field, which onForceDisable reads.
		calendarProps.setSelectedDate(currentSelectedDate);
	}

	@Override
	public void onVisibilityChange() {
		setVisibilityState(checkCondition(calendarProps.getVisible().getGuard()));
	}

	protected void setContainerLayoutParams() {
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	GuideHeadingView setLabel() {
		if (!TextUtils.isEmpty(calendarProps.getLabel())) {
			HeadingProps headingProps = new HeadingProps();
			headingProps.setText(calendarProps.getLabel());
			headingProps.setLevel(5);
			GuideHeadingView tv = new GuideHeadingView(getContext(), headingProps);
			container.addView(tv);
			((LayoutParams) tv.getLayoutParams()).setMargins(0, 0, 0, 20);
			return tv;
		}
		else {
			return null;
		}
	}

	/**
	 * A bound that is empty leaves the widget's own default limit in place.
	 */
	void setRange() {
		if (!TextUtils.isEmpty(calendarProps.getStartDate())) {
			calendarView.setMinDate(getMilliTime(calendarProps.getStartDate()));
		}
		if (!TextUtils.isEmpty(calendarProps.getEndDate())) {
			calendarView.setMaxDate(getMilliTime(calendarProps.getEndDate()));
		}
	}

	public void setVisibilityState(boolean state) {
		setVisibility(state ? View.VISIBLE : View.GONE);
	}



}
