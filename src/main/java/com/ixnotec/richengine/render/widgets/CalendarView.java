/*
 * Shows a month calendar inside a LinearLayout, built through CalendarBuilder, and reports either
 * single-day taps or start/end range picks to listeners. refresh rebuilds the whole grid each
 * time. It adds leading blank cells, then one GuideDate per day flagged for bounds, selection and
 * range membership, and hands the list to CalendarAdapter, which styles each cell. The arrow
 * buttons move currentDate by one month, and isOutOfRange takes the move back when it passes
 * startDate or endDate. The view fields are shared by the tap handlers, refresh and the adapter,
 * and reset reruns init to reload the builder's values.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.chat.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import strings.NativeReporter;

public class CalendarView extends LinearLayout {

    /**
     * Stored in currentAction and only compared for equality in isOutOfRange, so only the fact
     * that the two values differ matters.
     */
    private final static int NEXT_MONTH = 132;
    private final static int PREVIOUS_MONTH = 131;
    private final static String DEFAULT_DATE_FORMAT = NativeReporter.getString(56178);
    /**
     * These equal Calendar.SUNDAY and Calendar.SATURDAY, the DAY_OF_WEEK values GuideDate.refresh
     * compares against.
     */
    private static final int SUNDAY_POSITION = 1;
    private static final int SATURDAY_POSITION = 7;
    private CalendarBuilder calendarBuilder;
    /**
     * Month being shown. The arrow handlers move it, refresh clones it to walk the days, and
     * isOutOfRange may move it back.
     */
    private Calendar currentDate;
    private Calendar endDate;
    private Calendar selectedDate;
    private Calendar startDate;
    /**
     * Captured once at construction; GuideDate.refresh compares each day cell against it with
     * compareTo.
     */
    private Calendar today;

    private CalendarItemClickListener calendarItemClickListener;
    private CalendarRangeItemClickListener calendarRangeItemClickListener;

    private ImageView btnNext;
    private ImageView btnPrev;
    private GuideGrid grid;
    private TextView txtDate;
    private TextView txtSaturday;
    private TextView txtSunday;

    // whether the last navigation moved to the next or the previous month
    private int currentAction;

    // true when the entire calendar is disabled
    private boolean forceDisable;

    /**
     * When false, weekend cells and the two weekend header labels are drawn in the out-of-range
     * color, and taps on weekend days are ignored.
     */
    private boolean areWeekendAllowed;

    /**
     * Field initializers run after super(context), so getContext() is already usable here.
     */
    private final int DISABLE_COLOR = getContext().getResources().getColor(R.color.out_of_range);

    private String dateFormat = DEFAULT_DATE_FORMAT;

    /**
     * Cell showing the selected background. The tap handler gives it back the plain background
     * before highlighting the new cell, and the adapter sets it when it draws the selected date.
     */
    private View currentSelected;

    private boolean hasRangeSelect;
    /**
     * These two flags hold the three states that onRangeSelection steps through: nothing picked,
     * start picked, both picked.
     */
    private boolean isStartRangeSelected;
    private boolean isEndRangeSelected;
    private Calendar rangeStartDate;
    private Calendar rangEndDate;

    /**
     * Reused for every range broadcast and refreshed from rangeStartDate and rangEndDate just
     * before the listener is called.
     */
    private GuideDate rangeStartGuideDate;
    private GuideDate rangeEndGuideDate;

    static {
        NativeReporter.initClass(CalendarView.class, 828);
    }

    /**
     * Private so that views are made only through CalendarBuilder.build. The layout must be
     * inflated before assignUiElements looks up its children, and the handlers and init need those
     * children.
     */
    private CalendarView(Context context, CalendarBuilder builder) {

        super(context);
        currentDate = Calendar.getInstance();
        today = Calendar.getInstance();
        this.calendarBuilder = builder;
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(NativeReporter.getString(56179));
        inflater.inflate(R.layout.control_calendar, this);
        assignUiElements();
        assignClickHandlers();
        init();
    }

    private void assignClickHandlers() {
        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // currentAction is set before the month shifts because refresh, through
                // isOutOfRange, reads both to decide whether to take the shift back.
                currentAction = NEXT_MONTH;
                currentDate.add(Calendar.MONTH, 1);
                refresh();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentAction = PREVIOUS_MONTH;
                currentDate.add(Calendar.MONTH, -1);
                refresh();
            }
        });

        // Taps are dropped in this order: no single-day listener (this also blocks range picks),
        // calendar disabled, day outside the bounds, weekend not allowed, blank cell. Blank cells
        // have isDateInRange true and isWeekend false, so only the null-calendar check stops them.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (calendarItemClickListener == null) {
                    return;
                }

                if (forceDisable) {
                    return;
                }
                if (!((GuideDate) parent.getItemAtPosition(position)).isDateInRange) {
                    return;
                }

                if (!areWeekendAllowed) {
                    if (((GuideDate) parent.getItemAtPosition(position)).isWeekend) {
                        return;
                    }
                }
                // Blank padding cells before the first of the month hold no date.
                if (((GuideDate) parent.getItemAtPosition(position)).calendar == null) {
                    return;
                }
                // In range mode the tap updates the range, tells the range listener, and skips the
                // single-day listener.
                if (hasRangeSelect) {
                    onRangeSelection(parent, position);
                    broadcastRange();
                    return;
                }
                if (calendarItemClickListener != null) {
                    final GuideDate guideDate = (GuideDate) parent.getItemAtPosition(position);
                    // Stored so that later refreshes, for example after changing month, mark this
                    // day as selected again.
                    selectedDate = guideDate.calendar;
                    calendarItemClickListener.onDayClicked(guideDate);
                    if (currentSelected != null) {
                        currentSelected.setBackgroundDrawable(
                                getContext().getResources().getDrawable(R.drawable.bg_calendar_item));
                    }
                    view.setBackgroundDrawable(getContext().getResources()
                            .getDrawable(R.drawable.bg_calendar_item_selected));
                    currentSelected = view;
                }

            }
        });

    }

    private void assignUiElements() {
        btnPrev = (ImageView) findViewById(R.id.calendar_prev_button);
        btnNext = (ImageView) findViewById(R.id.calendar_next_button);
        txtDate = (TextView) findViewById(R.id.calendar_date_display);
        txtSaturday = (TextView) findViewById(R.id.sat);
        txtSunday = (TextView) findViewById(R.id.sun);
        grid = (GuideGrid) findViewById(R.id.calendar_grid);
        grid.setExpanded(true);
    }

    /**
     * Copies the builder's values into the view, so any dates or range picked by taps are replaced
     * each time init runs. With a null range date, the GuideDate holds no calendar.
     */
    private void init() {
        startDate = calendarBuilder.startDate;
        endDate = calendarBuilder.endDate;
        selectedDate = calendarBuilder.selectedDate;
        areWeekendAllowed = calendarBuilder.areWeekendAllowed;
        forceDisable = calendarBuilder.disable;

        hasRangeSelect = calendarBuilder.hasRangeSelect;
        rangeStartDate = calendarBuilder.rangeStartDate;
        rangEndDate = calendarBuilder.rangEndDate;
        rangeStartGuideDate = new GuideDate(rangeStartDate);
        rangeEndGuideDate = new GuideDate(rangEndDate);
        
        updateCurrentDate();
        refresh();
    }

    /**
     * Compares only year, then month, and ignores the day. For example, current month 5 and end
     * month 3 of the same year gives true; an earlier year for the end always gives true.
     */
    private boolean isEndDateBeforeCurrentDate() {
        if (endDate != null) {
            final int currentMonth = currentDate.get(Calendar.MONTH);
            final int currentYear = currentDate.get(Calendar.YEAR);
            final int endMonth = endDate.get(Calendar.MONTH);
            final int endYear = endDate.get(Calendar.YEAR);

            if (currentYear > endYear) {
                return true;
            }

            if ((currentYear == endYear) && (currentMonth > endMonth)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Checks only the direction of the last move. When currentDate passed a bound, it moves one
     * month back the other way and returns true, so refresh leaves the old grid in place. For
     * example, with startDate in month 3 and a move back to month 2 of the same year, month 3 is
     * restored. Months are 0-based as in Calendar.MONTH.
     */
    private boolean isOutOfRange(int month) {
        if ((currentAction == PREVIOUS_MONTH) && (startDate != null)) {
            if (currentDate.get(Calendar.YEAR) < startDate.get(Calendar.YEAR)) {
                currentDate.add(Calendar.MONTH, 1);
                return true;
            } else if ((currentDate.get(Calendar.YEAR) == startDate.get(Calendar.YEAR))
                    && (month < startDate.get(Calendar.MONTH))) {
                currentDate.add(Calendar.MONTH, 1);
                return true;
            }
        }
        if ((currentAction == NEXT_MONTH) && (endDate != null)) {
            if (currentDate.get(Calendar.YEAR) > endDate.get(Calendar.YEAR)) {
                currentDate.add(Calendar.MONTH, -1);
                return true;
            } else if ((currentDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR))
                    && (month > endDate.get(Calendar.MONTH))) {
                currentDate.add(Calendar.MONTH, -1);
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        final ArrayList<GuideDate> arrayList = new ArrayList<GuideDate>();
        // Cloned so that walking through the days does not move currentDate.
        final Calendar calendar = (Calendar) currentDate.clone();
        final int month = currentDate.get(Calendar.MONTH);
        if (isOutOfRange(month)) {
            return;
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // empty cells before the first day of the month
        int alguedPosition = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK of the first is 1 for Sunday. A month starting on Wednesday (4) loops 4-1,
        // 3-1 and 2-1, which is three blanks, so Sunday is the first column.
        while ((alguedPosition-- - 1) > 0) {
            arrayList.add(new GuideDate(null));
        }
        // GuideDate clones the calendar, so the add at the end of each pass does not change cells
        // already in the list.
        while (calendar.get(Calendar.MONTH) == month) {
            if (month == calendar.get(Calendar.MONTH)) {
                final GuideDate guideDate = new GuideDate(calendar);
                int guideDateMonth = calendar.get(Calendar.MONTH);
                int guideDateYear = calendar.get(Calendar.YEAR);
                int guideDateDay = calendar.get(Calendar.DAY_OF_MONTH);
                // A day is marked outside the bounds only when it shares the bound's month and
                // year; then the day-of-month comparison excludes days before startDate or after
                // endDate.
                if ((startDate != null) && (startDate.get(Calendar.MONTH) == guideDateMonth)
                        && (startDate.get(Calendar.YEAR) == guideDateYear)) {
                    if ((guideDateDay < startDate.get(Calendar.DAY_OF_MONTH))) {
                        guideDate.isDateInRange = false;
                    }
                }

                if ((endDate != null) && (endDate.get(Calendar.MONTH) == guideDateMonth)
                        && (endDate.get(Calendar.YEAR) == guideDateYear)) {
                    if (guideDateDay > endDate.get(Calendar.DAY_OF_MONTH)) {
                        guideDate.isDateInRange = false;
                    }
                }

                if ((selectedDate != null) && (selectedDate.get(Calendar.MONTH) == guideDateMonth)
                        && (selectedDate.get(Calendar.YEAR) == guideDateYear)
                        && (selectedDate.get(Calendar.DAY_OF_MONTH) == guideDateDay)) {
                    guideDate.isSelectedDate = true;
                }

                // Start wins over end, and the in-between test is strict. If either range date is
                // null, isInRange is false, because Calendar.after and before return false for a
                // non-Calendar argument.
                if (hasRangeSelect) {
                    if ((rangeStartDate != null) && guideDate.sameDate(rangeStartDate)) {
                        guideDate.isRangeStartDate = true;
                    } else if ((rangEndDate != null) && guideDate.sameDate(rangEndDate)) {
                        guideDate.isRangeEndDate = true;
                    } else if (guideDate.isInRange(rangeStartDate, rangEndDate)) {
                        guideDate.isDateInSelectedRange = true;
                    }
                }

                arrayList.add(guideDate);
            } else {
                arrayList.add(new GuideDate(null));
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // A new adapter is built on every refresh, and the header shows currentDate formatted with
        // the dateFormat pattern.
        final CalendarAdapter calendarAdapter = new CalendarAdapter(getContext(), arrayList);
        grid.setAdapter(calendarAdapter);
        final DateFormat dateFormat = new SimpleDateFormat(this.dateFormat);
        txtDate.setText(dateFormat.format(currentDate.getTime()));

        if (!areWeekendAllowed) {
            txtSaturday.setTextColor(DISABLE_COLOR);
            txtSunday.setTextColor(DISABLE_COLOR);
        }
    }

    /**
     * Selected date comes first. Otherwise the calendar opens on endDate's month when that month
     * is earlier than the current one; in every other case it stays on today's month.
     */
    private void updateCurrentDate() {
        if (selectedDate != null) {
            currentDate = (Calendar) selectedDate.clone();
        } else if (isEndDateBeforeCurrentDate()) {
            currentDate = (Calendar) endDate.clone();
        }
    }

    /**
     * Styles a cell from its GuideDate flags. Later steps override earlier ones: range start/end
     * and in-range backgrounds replace the selected one, today's drawable replaces those unless
     * the day is a range end, and today's text color replaces the grey.
     */
    private class CalendarAdapter extends ArrayAdapter<GuideDate> {

        private final int LIGHT_BACKGROUND_COLOR = Color.parseColor(NativeReporter.getString(25654));
        private final int DARK_BACKGROUND_COLOR = Color.parseColor(NativeReporter.getString(25655));

        private LayoutInflater inflater;

        public CalendarAdapter(Context context, ArrayList<GuideDate> guideDates) {
            super(context, R.layout.control_calendar_day, guideDates);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.control_calendar_day, parent, false);
            }

            final GuideDate guideDate = getItem(position);

            // Blank padding cells get their text and return before any styling.
            if (guideDate.getDate() == null) {
                ((TextView) convertView).setText(NativeReporter.getString(25656));
                return convertView;
            }
            if (!guideDate.isDateInRange) {
                ((TextView) convertView).setTextColor(
                        CalendarView.this.getResources().getColor(R.color.out_of_range));
            }

            if (guideDate.isSelectedDate) {
                CalendarView.this.currentSelected = convertView;
                convertView.setBackgroundDrawable(
                        getContext().getResources().getDrawable(R.drawable.bg_calendar_item_selected));
            }

            if (!areWeekendAllowed) {
                if (guideDate.isWeekend) {
                    ((TextView) convertView).setTextColor(
                            CalendarView.this.getResources().getColor(R.color.out_of_range));
                }
            }
            if (forceDisable) {
                ((TextView) convertView).setTextColor(
                        CalendarView.this.getResources().getColor(R.color.out_of_range));

            }

            // The range-end drawables are expected to be layered; their item_background_color
            // layer is then tinted dark.
            if (guideDate.isRangeStartDate) {
                convertView.setBackgroundDrawable(
                        getContext().getResources().getDrawable(R.drawable.bg_calendar_range_start_date));
                updateItemBackgroundColor(convertView, DARK_BACKGROUND_COLOR);
            }

            if (guideDate.isRangeEndDate) {
                convertView.setBackgroundDrawable(
                        getContext().getResources().getDrawable(R.drawable.bg_calendar_range_end_date));
                updateItemBackgroundColor(convertView, DARK_BACKGROUND_COLOR);
            }

            if (guideDate.isDateInSelectedRange) {
                convertView.setBackgroundDrawable(
                        getContext().getResources().getDrawable(R.drawable.bg_calendar_range_date));
            }

            // A range end that is also today keeps its range drawable and only has its tint
            // switched to the light color.
            if (guideDate.isTodayDate) {
                if (!guideDate.isRangeStartDate && !guideDate.isRangeEndDate) {
                    convertView.setBackgroundDrawable(
                            getContext().getResources().getDrawable(R.drawable.bg_calendar_item_today));
                } else {
                    updateItemBackgroundColor(convertView, LIGHT_BACKGROUND_COLOR);
                }

                ((TextView) convertView).setTextColor(
                        CalendarView.this.getResources().getColor(R.color.today));

            }

            ((TextView) convertView).setText(String.valueOf(guideDate.getDate().getDate()));
            return convertView;
        }

        /**
         * Expects the background to be a LayerDrawable with a GradientDrawable layer under
         * item_background_color; the casts fail for any other drawable. A null background is
         * skipped.
         */
        public void updateItemBackgroundColor(View convertView, int color) {
            LayerDrawable layerDrawable = (LayerDrawable) convertView.getBackground();
            if (layerDrawable != null) {
                GradientDrawable itemImageView = (GradientDrawable) layerDrawable
                        .findDrawableByLayerId(R.id.item_background_color);
                itemImageView.setColor(color);
            }
        }

    }

    /**
     * Called after each range tap and when a range listener is registered. The end GuideDate has
     * no date while only the start is picked.
     */
    public void broadcastRange() {
        if (!hasRangeSelect) {
            return;
        }
        if (calendarRangeItemClickListener != null) {
            rangeStartGuideDate.refresh(rangeStartDate);
            rangeEndGuideDate.refresh(rangEndDate);
            calendarRangeItemClickListener.onRangeUpdate(rangeStartGuideDate, rangeEndGuideDate);
        }
    }

    /**
     * Both methods rebuild the grid so that the text colors show the new state; while disabled,
     * the tap handler ignores every tap.
     */
    public void disable() {
        forceDisable = true;
        refresh();
    }

    public void enable() {
        forceDisable = false;
        refresh();
    }

    /**
     * First tap sets the start. A second tap after the start sets the end; a tap on or before the
     * start becomes the new start instead. A tap after both are set clears the flags and calls
     * itself again, which lands in the first branch and starts a new range. A range given by the
     * builder leaves both flags false, so the first tap always begins a new range.
     */
    public void onRangeSelection(AdapterView<?> parent, int position) {
        if (!isStartRangeSelected && !isEndRangeSelected) {
            onRangeStartDateSelected(parent, position);
        } else if (isStartRangeSelected && !isEndRangeSelected) {
            final GuideDate guideDate = (GuideDate) parent.getItemAtPosition(position);
            if (guideDate.calendar.after(rangeStartDate)) {
                rangEndDate = guideDate.calendar;
                isEndRangeSelected = true;
                refresh();
            } else {
                onRangeStartDateSelected(parent, position);
            }
        } else if (isStartRangeSelected && isEndRangeSelected) {
            isStartRangeSelected = false;
            isEndRangeSelected = false;
            onRangeSelection(parent, position);
        }

    }

    /**
     * Clearing the end here keeps the broadcast range from pairing a new start with the old end.
     */
    public void onRangeStartDateSelected(AdapterView<?> parent, int position) {
        rangeStartDate = ((GuideDate) parent.getItemAtPosition(position)).calendar;
        rangEndDate = null;
        rangeEndGuideDate.refresh(rangEndDate);
        isStartRangeSelected = true;
        refresh();
    }

    /**
     * The range flags are not touched, so a range pick in progress carries on against the reloaded
     * dates.
     */
    public void reset() {
        init();
    }

    public void setCalendarItemClickListener(CalendarItemClickListener calendarItemClickListener) {
        this.calendarItemClickListener = calendarItemClickListener;
    }

    /**
     * Broadcasts at once, so a new listener gets the current range without waiting for a tap.
     */
    public void setCalendarRangeItemClickListener(
            CalendarRangeItemClickListener calendarRangeItemClickListener) {
        this.calendarRangeItemClickListener = calendarRangeItemClickListener;
        broadcastRange();
    }

    /**
     * Holds the settings CalendarView reads in init, both at build and again on reset, so builder
     * changes made after build appear after a reset. Setters ignore null or empty strings and keep
     * the earlier value.
     */
    public static class CalendarBuilder {
        private Calendar endDate;
        private Calendar selectedDate;
        private Calendar startDate;
        /**
         * Pattern used to parse every date string given to the builder, not only range dates.
         */
        private String rangeDateFormat = NativeReporter.getString(17926);
        private boolean areWeekendAllowed = true;
        private boolean disable;

        private boolean hasRangeSelect;
        private Calendar rangeStartDate;
        private Calendar rangEndDate;

        /**
         * On a ParseException the stack trace is printed and null is returned, so a badly
         * formatted string clears that date.
         */
        private final Calendar parseDate(String date) {
            final DateFormat dateFormat = new SimpleDateFormat(rangeDateFormat);
            Date returnDate;
            try {
                returnDate = dateFormat.parse(date);
                final Calendar calendar = new GregorianCalendar();
                calendar.setTime(returnDate);
                return calendar;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }

        public CalendarView build(Context context) {
            return new CalendarView(context, this);
        }

        public CalendarBuilder disable(boolean disable) {
            this.disable = disable;
            return this;
        }

        /**
         * The argument is stored directly as areWeekendAllowed: true keeps weekend days
         * selectable, false greys them out.
         */
        public CalendarBuilder disableWeekend(boolean weekendAllowed) {
            areWeekendAllowed = weekendAllowed;
            return this;
        }

        public CalendarBuilder endDate(String endDate) {
            if (TextUtils.isEmpty(endDate)) {
                return this;
            }
            this.endDate = parseDate(endDate);
            return this;
        }
        
        public CalendarBuilder rangeEndDate(String rangeEndDate) {
            if (TextUtils.isEmpty(rangeEndDate)) {
                return this;
            }
            rangEndDate = parseDate(rangeEndDate);
            return this;
        }

        public CalendarBuilder rangeSelect(boolean select) {
            hasRangeSelect = select;
            return this;
        }

        public CalendarBuilder rangeStartDate(String rangeStartDate) {
            if (TextUtils.isEmpty(rangeStartDate)) {
                return this;
            }
            this.rangeStartDate = parseDate(rangeStartDate);
            return this;
        }

        public CalendarBuilder selectedDate(String selectedDate) {
            if (TextUtils.isEmpty(selectedDate)) {
                return this;
            }
            this.selectedDate = parseDate(selectedDate);
            return this;
        }

        public CalendarBuilder startDate(String startDate) {
            if (TextUtils.isEmpty(startDate)) {
                return this;
            }
            this.startDate = parseDate(startDate);
            return this;
        }

    }

    /**
     * Inner class so that refresh can read the view's today field. isDateInRange starts true, and
     * the other flags start false and are set by CalendarView.refresh.
     */
    public class GuideDate {
        private Calendar calendar;
        private Date date;
        private boolean isDateInRange = true;
        public boolean isDateInSelectedRange;
        public boolean isRangeEndDate;
        private boolean isRangeStartDate;
        private boolean isSelectedDate;
        private boolean isTodayDate;
        private boolean isWeekend;

        public GuideDate(Calendar calendar) {
            refresh(calendar);
        }

        /**
         * The calendar is cloned so that a caller moving its own Calendar does not change this
         * cell. A null argument leaves a blank cell with no calendar and no date.
         */
        private void refresh(Calendar calendar) {
            if (calendar != null) {
                this.calendar = (Calendar) calendar.clone();
                this.date = calendar.getTime();
                if (calendar.compareTo(today) == 0) {
                    isTodayDate = true;
                }
                if ((calendar.get(Calendar.DAY_OF_WEEK) == SATURDAY_POSITION)
                        || (calendar.get(Calendar.DAY_OF_WEEK) == SUNDAY_POSITION)) {
                    isWeekend = true;
                }
            } else {
                this.calendar = null;
                this.date = null;
            }
        }

        public Date getDate() {
            return date;
        }

        /**
         * Strict on both ends and compares full timestamps, so the start and end days themselves
         * are not included.
         */
        public boolean isInRange(Calendar startRange, Calendar endRange) {
            return calendar.after(startRange) && calendar.before(endRange);
        }

        /**
         * Compares only year, month and day, so times of day do not matter here, unlike in
         * isInRange.
         */
        public boolean sameDate(Calendar aCalendar) {
            final int guideDateMonth = calendar.get(Calendar.MONTH);
            final int guideDateDay = calendar.get(Calendar.DAY_OF_MONTH);
            final int guideDateYear = calendar.get(Calendar.YEAR);

            final int queriedDateMonth = aCalendar.get(Calendar.MONTH);
            final int queriedDateDay = aCalendar.get(Calendar.DAY_OF_MONTH);
            final int queriedDateYear = aCalendar.get(Calendar.YEAR);
            return (guideDateMonth == queriedDateMonth) && (guideDateDay == queriedDateDay) && (guideDateYear == queriedDateYear);
        }
    }

    /**
     * Called with the tapped day in single-selection mode.
     */
    public interface CalendarItemClickListener {
        void onDayClicked(GuideDate guideDateItemClicked);
    }

    /**
     * Called with the start and end of the range; the end has no date until it is picked.
     */
    public interface CalendarRangeItemClickListener {
        void onRangeUpdate(GuideDate startDate, GuideDate endDate);
    }

}
