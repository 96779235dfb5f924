package sk.tb.mobapp.types.forms.controls;

/**
 * How an amount is formatted.
 */
public enum AmountFormat {
    
}
