/*
 * Holds the highest-payments section: an empty-state binding and a loading-error binding from
 * includes, the content container, a value text, a title text and a container for income rows, all
 * fixed at construction.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSpendingHighestPaymentsBinding extends ViewDataBinding {

    public final PartEmptyNewBinding incomeEmpty;
    public final LinearLayout contentLayout;
    public final PartLoadingErrorPartialBinding loadingErrorBinding;
    public final TextView valueView;
    public final TextView titleView;
    public final LinearLayout incomeContainer;
    /**
     * Subclasses pass each view already cast, in exactly this parameter order, which differs from
     * the order of the slots they come from.
     */
    protected ItemSpendingHighestPaymentsBinding(Object bindingComponent, View root, int localFieldCount
        , PartEmptyNewBinding incomeEmpty
        , LinearLayout contentLayout
        , PartLoadingErrorPartialBinding loadingErrorBinding
        , TextView valueView
        , TextView titleView
        , LinearLayout incomeContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.incomeEmpty = incomeEmpty;
        this.contentLayout = contentLayout;
        this.loadingErrorBinding = loadingErrorBinding;
        this.valueView = valueView;
        this.titleView = titleView;
        this.incomeContainer = incomeContainer;
    }
}
