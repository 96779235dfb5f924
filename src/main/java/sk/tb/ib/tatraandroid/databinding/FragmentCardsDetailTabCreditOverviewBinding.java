/*
 * Declares the typed view handles for the credit card overview layout as an abstract
 * ViewDataBinding. A subclass finds each view and passes it up through the single protected
 * constructor, which stores it in a public final field. Callers then reach the labels, value
 * views, amount views, row holders and context menu through these fields instead of looking views
 * up by id. The included selector is held as its own IncludeSelectorLayoutBinding rather than as a
 * view, so its content is reached through that nested object. Every field is set once and never
 * reassigned.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;

/**
 * Abstract, so only a subclass that knows the layout's binding slot order can build it; code that
 * inflates the layout should work against this type.
 */
public abstract class FragmentCardsDetailTabCreditOverviewBinding extends ViewDataBinding {

    public final TextView firstLabel;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final LinearLayout thirdContainer;
    public final ContextMenu menu;
    /**
     * A nested binding for the included selector layout, not a View; its views and pending work
     * live inside that object, and the subclass forwards invalidation and lifecycle calls to it.
     */
    public final IncludeSelectorLayoutBinding selectorLayout;
    public final RowHolderLayout firstRowHolder;
    public final LinearLayout firstRow;
    public final RowHolderLayout secondRowHolder;
    public final LinearLayout secondRow;
    public final RowHolderLayout thirdRowHolder;
    public final LinearLayout thirdRow;
    public final RowHolderLayout fourthRowHolder;
    public final LinearLayout fourthRow;
    public final RowHolderLayout fifthRowHolder;
    public final LinearLayout fifthRow;
    public final LinearLayout fourthContainer;
    public final CopyTextView firstValue;
    public final CopyTextView secondValue;
    public final AmountCurrencyTextView firstAmount;
    public final CopyTextView thirdValue;
    public final CopyTextView fourthValue;
    public final CopyTextView fifthValue;
    public final CopyTextView sixthValue;
    public final AmountCurrencyTextView secondAmount;
    public final CopyTextView seventhValue;
    public final AmountCurrencyTextView thirdAmount;
    public final TextView sixthLabel;
    public final CopyTextView eighthValue;
    public final AmountCurrencyTextView fourthAmount;
    public final CopyTextView ninthValue;
    public final CopyTextView tenthValue;

    /**
     * Takes every view already resolved and cast by the caller. The parameter order must match the
     * subclass's argument list exactly, because many parameters share a type (ten are
     * CopyTextView), so a swapped pair still compiles but wires the wrong view to a field.
     */
    protected FragmentCardsDetailTabCreditOverviewBinding(Object bindingComponent, View root, int localFieldCount, TextView firstLabel,
    		LinearLayout firstContainer, LinearLayout secondContainer, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
    		LinearLayout thirdContainer, ContextMenu menu, IncludeSelectorLayoutBinding selectorLayout, RowHolderLayout firstRowHolder,
    		LinearLayout firstRow, RowHolderLayout secondRowHolder, LinearLayout secondRow, RowHolderLayout thirdRowHolder,
    		LinearLayout thirdRow, RowHolderLayout fourthRowHolder, LinearLayout fourthRow, RowHolderLayout fifthRowHolder,
    		LinearLayout fifthRow, LinearLayout fourthContainer, CopyTextView firstValue, CopyTextView secondValue,
    		AmountCurrencyTextView firstAmount, CopyTextView thirdValue, CopyTextView fourthValue, CopyTextView fifthValue,
    		CopyTextView sixthValue, AmountCurrencyTextView secondAmount, CopyTextView seventhValue, AmountCurrencyTextView thirdAmount,
    		TextView sixthLabel, CopyTextView eighthValue, AmountCurrencyTextView fourthAmount, CopyTextView ninthValue, CopyTextView tenthValue) {
        // localFieldCount tells the base class how many observable fields this binding may track;
        // the subclass passes 1 here, for the selector.
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.thirdContainer = thirdContainer;
        this.menu = menu;
        this.selectorLayout = selectorLayout;

        this.firstRowHolder = firstRowHolder;
        this.firstRow = firstRow;
        this.secondRowHolder = secondRowHolder;
        this.secondRow = secondRow;
        this.thirdRowHolder = thirdRowHolder;
        this.thirdRow = thirdRow;
        this.fourthRowHolder = fourthRowHolder;
        this.fourthRow = fourthRow;
        this.fifthRowHolder = fifthRowHolder;
        this.fifthRow = fifthRow;
        this.fourthContainer = fourthContainer;

        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstAmount = firstAmount;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.secondAmount = secondAmount;
        this.seventhValue = seventhValue;
        this.thirdAmount = thirdAmount;
        this.sixthLabel = sixthLabel;
        this.eighthValue = eighthValue;
        this.fourthAmount = fourthAmount;
        this.ninthValue = ninthValue;
        this.tenthValue = tenthValue;
    }
}
