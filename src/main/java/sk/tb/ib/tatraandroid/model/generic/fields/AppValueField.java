package sk.tb.ib.tatraandroid.model.generic.fields;

import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.controls.ValueField;

/**
 * A value field that the app builds itself: an amount (with its currency) or a general value,
 * its value optionally in a colour.
 */
@Getter
@Setter
public class AppValueField extends ValueField {

    public enum Type {
        GENERAL,
        AMOUNT
    }

    private Type type = Type.GENERAL;
    private String currency;
    private Integer valueColor;
    private boolean preferTitle;
}
