/*
 * Holds typed references to the views of the debit card details layout as public final fields. The
 * protected constructor fills them once from views that a subclass has already located. The fields
 * cover three rows, ten copyable value views, three labels and three amount views, and nothing in
 * this type writes data into them.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

/**
 * Abstract, so construction goes through a subclass that resolves each view from the inflated
 * layout.
 */
public abstract class FragmentCardsDetailTabDebitDetailsBinding extends ViewDataBinding {

    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final CopyTextView firstValue;
    public final CopyTextView secondValue;
    public final CopyTextView thirdValue;
    public final CopyTextView fourthValue;
    public final CopyTextView fifthValue;
    public final TextView firstLabel;
    public final CopyTextView sixthValue;
    public final TextView secondLabel;
    public final CopyTextView seventhValue;
    public final TextView thirdLabel;
    public final AmountCurrencyTextView firstAmount;
    public final CopyTextView eighthValue;
    public final CopyTextView ninthValue;
    public final AmountCurrencyTextView secondAmount;
    public final AmountCurrencyTextView thirdAmount;
    public final CopyTextView tenthValue;

    /**
     * Parameters arrive in a fixed order that the subclass's argument list must follow. Ten of
     * them share the CopyTextView type, so a misordered call still compiles and points a field at
     * the wrong view.
     */
    protected FragmentCardsDetailTabDebitDetailsBinding(Object bindingComponent, 
    		View root, int localFieldCount, 
    		LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, 
    		CopyTextView firstValue, CopyTextView secondValue, CopyTextView thirdValue, 
    		CopyTextView fourthValue, CopyTextView fifthValue, TextView firstLabel, 
    		CopyTextView sixthValue, TextView secondLabel, CopyTextView seventhValue, 
    		TextView thirdLabel, AmountCurrencyTextView firstAmount, CopyTextView eighthValue, 
    		CopyTextView ninthValue, AmountCurrencyTextView secondAmount, AmountCurrencyTextView thirdAmount, 
    		CopyTextView tenthValue) {
        // The subclass passes 0 for localFieldCount, so no observable fields are tracked for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.firstLabel = firstLabel;
        this.sixthValue = sixthValue;
        this.secondLabel = secondLabel;
        this.seventhValue = seventhValue;
        this.thirdLabel = thirdLabel;
        this.firstAmount = firstAmount;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.tenthValue = tenthValue;
    }
}
