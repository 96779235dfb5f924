package sk.tb.mobapp.types.forms.controls;

/**
 * What a date field picks.
 */
public enum DateFieldStyle {
    MONTH_AND_YEAR
}
