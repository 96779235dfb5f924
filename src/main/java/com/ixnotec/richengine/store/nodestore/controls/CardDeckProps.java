/*
 * Collects the cards of a deck in the order they are added, together with a navigation style code.
 * Reset, output text and validation do nothing for a deck.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

public class CardDeckProps extends PropsBase {

    public static final int DOTS = 0;

    private int navigationStyle = -1;

    private List<CardProps> cardProperties;

    static {
        NativeReporter.initConstants(CardDeckProps.class, 879);
    }

    public CardDeckProps() {
        this.cardProperties = new ArrayList<CardProps>();
    }

    public void setCardProperty(CardProps cardProps) {
        this.cardProperties.add(cardProps);
    }

    public List<CardProps> getCardProperties() {
        return cardProperties;
    }

    @Override
    public void reset() {

    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    public void setNavigationStyle(String navigationStyle) {
        // Only a string equal to the looked-up value sets the style to 1988. Any other string
        // leaves -1 or the earlier value in place, and null throws on equals.
        if(navigationStyle.equals(NativeReporter.lookup(3702))){
            this.navigationStyle = 1988;
        }
    }

    public int getNavigationStyle() {
        return navigationStyle;
    }

}
