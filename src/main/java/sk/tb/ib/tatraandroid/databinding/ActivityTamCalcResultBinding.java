/*
 * Abstract data-binding base for a layout made of a toolbar include, a loading/error include and
 * thirty views: a slider, value selectors, amount rows with labels, dividers, two buttons and a
 * footer. It only stores what its subclass passes in and offers inflate overloads routed through
 * inflateInternal. ActivityTamCalcResultBindingImpl maps the inflated tree and fills all
 * thirty-two fields through the protected constructor. The class has no logic or state beyond
 * these fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ExpandableHintView;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView;

public abstract class ActivityTamCalcResultBinding extends ViewDataBinding {
    /**
     * One of the two included bindings; the subclass registers both as contained bindings, so they
     * are rebound along with this one.
     */
    public final PartToolbarActivityBinding partToolbar;
    /**
     * The subclass fills this from the view registered under R.id.content (slot 4), not from the
     * outermost view, which it keeps in its own private field.
     */
    public final ConstraintLayout rootLayout;
    public final PartLoadingErrorFullscreenBinding partLoadingError;
    /**
     * From here on, the fields are plain view references found by id; neither this class nor its
     * subclass sets any value on them.
     */
    public final SliderFieldView sliderField;
    public final LinearLayout sliderRow;
    public final TextView sliderLabel;
    public final ValueSelectorView valueSelectorFirst;
    public final ValueSelectorView valueSelectorSecond;
    public final ExpandableHintView hintView;
    public final TextView hintText;
    public final AmountCurrencyTextView amountFirst;
    public final LinearLayout amountRowFirst;
    public final AppCompatButton actionButton;
    public final TextView labelFirst;
    public final AmountCurrencyTextView amountSecond;
    public final LinearLayout amountRowSecond;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final LinearLayout amountRowThird;
    public final TextView labelFourth;
    public final AmountCurrencyTextView amountThird;
    public final ConstraintLayout resultLayout;
    public final TextView summaryText;
    /**
     * The six divider fields are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final AppCompatButton submitButton;
    public final View dividerSix;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
/**
 * The parameter order is the contract with the subclass, which passes array slots in exactly this
 * sequence. Swapping two parameters of the same type, such as the View dividers or the TextView
 * labels, would still compile and run but would bind the wrong views.
 */
protected ActivityTamCalcResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PartToolbarActivityBinding partToolbar
            , ConstraintLayout rootLayout
            , PartLoadingErrorFullscreenBinding partLoadingError
            , SliderFieldView sliderField
            , LinearLayout sliderRow
            , TextView sliderLabel
            , ValueSelectorView valueSelectorFirst
            , ValueSelectorView valueSelectorSecond
            , ExpandableHintView hintView
            , TextView hintText
            , AmountCurrencyTextView amountFirst
            , LinearLayout amountRowFirst
            , AppCompatButton actionButton
            , TextView labelFirst
            , AmountCurrencyTextView amountSecond
            , LinearLayout amountRowSecond
            , TextView labelSecond
            , TextView labelThird
            , LinearLayout amountRowThird
            , TextView labelFourth
            , AmountCurrencyTextView amountThird
            , ConstraintLayout resultLayout
            , TextView summaryText
            , View dividerOne
            , View dividerTwo
            , View dividerThree
            , View dividerFour
            , View dividerFive
            , AppCompatButton submitButton
            , View dividerSix
            , ConstraintLayout footerLayout
            , TextView footerText
        ) {
                // The subclass passes 2 here, one per included binding it observes.
                super(_bindingComponent, _root, _localFieldCount);
this.partToolbar = partToolbar;
this.rootLayout = rootLayout;
this.partLoadingError = partLoadingError;
this.sliderField = sliderField;
this.sliderRow = sliderRow;
this.sliderLabel = sliderLabel;
this.valueSelectorFirst = valueSelectorFirst;
this.valueSelectorSecond = valueSelectorSecond;
this.hintView = hintView;
this.hintText = hintText;
this.amountFirst = amountFirst;
this.amountRowFirst = amountRowFirst;
this.actionButton = actionButton;
this.labelFirst = labelFirst;
this.amountSecond = amountSecond;
this.amountRowSecond = amountRowSecond;
this.labelSecond = labelSecond;
this.labelThird = labelThird;
this.amountRowThird = amountRowThird;
this.labelFourth = labelFourth;
this.amountThird = amountThird;
this.resultLayout = resultLayout;
this.summaryText = summaryText;
this.dividerOne = dividerOne;
this.dividerTwo = dividerTwo;
this.dividerThree = dividerThree;
this.dividerFour = dividerFour;
this.dividerFive = dividerFive;
this.submitButton = submitButton;
this.dividerSix = dividerSix;
this.footerLayout = footerLayout;
this.footerText = footerText;
}
@NonNull
    public static ActivityTamCalcResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the library's default component.
    return ActivityTamCalcResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
    public static ActivityTamCalcResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the root view to a hierarchy itself; the cast
    // relies on the library returning a subclass for this layout id.
    return (ActivityTamCalcResultBinding)inflateInternal(inflater, 2131558524, null, false, component);
}
}
