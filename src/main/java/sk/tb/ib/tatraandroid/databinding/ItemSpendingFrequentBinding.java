/*
 * Exposes the frequent-spending section's parts: an empty-state binding, a loading-error binding,
 * the content container and the title text, each fixed at construction.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSpendingFrequentBinding extends ViewDataBinding {

    public final PartEmptyNewBinding emptyBinding;
    public final LinearLayout contentLayout;
    public final PartLoadingErrorPartialBinding loadingErrorBinding;
    public final TextView titleView;
    /**
     * The two nested bindings arrive already built from included layouts; this class only keeps
     * them.
     */
    protected ItemSpendingFrequentBinding(Object bindingComponent, View root, int localFieldCount
        , PartEmptyNewBinding emptyBinding
        , LinearLayout contentLayout
        , PartLoadingErrorPartialBinding loadingErrorBinding
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyBinding = emptyBinding;
        this.contentLayout = contentLayout;
        this.loadingErrorBinding = loadingErrorBinding;
        this.titleView = titleView;
    }
}
