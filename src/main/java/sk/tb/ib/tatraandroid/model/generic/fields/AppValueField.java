package sk.tb.ib.tatraandroid.model.generic.fields;

import sk.tb.mobapp.types.forms.controls.ValueField;

/**
 * A value row that the app builds for a form: a plain value, or an amount in a currency, in the
 * given colour (a colour int; none keeps the theme's).
 */
public class AppValueField extends ValueField {

    public enum Type {
        GENERAL,
        AMOUNT
    }

    private Type type = Type.GENERAL;
    private Integer valueColor;
    private String currency;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Integer getValueColor() {
        return valueColor;
    }

    public void setValueColor(Integer valueColor) {
        this.valueColor = valueColor;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
