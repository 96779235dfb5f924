package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

/**
 * Props for a calendar: the dates that can be picked, the picked date or range, and the inputs
 * that show them.
 */
public class CalendarProps extends PropsBase {
    private String startDate;
    private String endDate;
    private String defaultDate;
    private String selectedDate;
    private String rangeStartDate;
    private String rangeEndDate;
    private boolean allowWeekends;
    private boolean rangeSelect;
    private Control control;

    @Override
    public ValidationResult executeValidation() {
        return getValidator() == null ? null : getValidator().runValidation(selectedDate);
    }

    @Override
    public String getOutputText() {
        return selectedDate;
    }

    /**
     * Returns to the default date; a picked range is dropped.
     */
    @Override
    public void reset() {
        selectedDate = defaultDate;
        rangeStartDate = null;
        rangeEndDate = null;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setDefaultDate(String defaultDate) {
        this.defaultDate = defaultDate;
        this.selectedDate = defaultDate;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getRangeStartDate() {
        return rangeStartDate;
    }

    public void setRangeStartDate(String rangeStartDate) {
        this.rangeStartDate = rangeStartDate;
    }

    public String getRangeEndDate() {
        return rangeEndDate;
    }

    public void setRangeEndDate(String rangeEndDate) {
        this.rangeEndDate = rangeEndDate;
    }

    public boolean isAllowWeekends() {
        return allowWeekends;
    }

    public void allowWeekends(boolean allowWeekends) {
        this.allowWeekends = allowWeekends;
    }

    public boolean rangeSelect() {
        return rangeSelect;
    }

    public void shouldRangeSelect(boolean rangeSelect) {
        this.rangeSelect = rangeSelect;
    }

    public Control getControl() {
        return control;
    }

    public void setControl(Control control) {
        this.control = control;
    }
}
