/*
 * Declares the typed handles for a data-binding list layout, plus static inflate helpers. The
 * layout has a toolbar include, an empty-state include, a loading/error include, a frame
 * container, a list view and a filter button. Each field is final and assigned once through the
 * protected constructor. inflate passes the layout resource to the data-binding library with no
 * parent and no attach.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityMyBenefitOfferFilterBinding extends ViewDataBinding {
    public final AppCompatButton filterButton;

    public final FrameLayout containerLayout;

    public final PartEmptyNewBinding emptyBinding;

    public final RecyclerListViewVB listView;

    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

    public final PartToolbarActivityBinding toolbarBinding;

    /**
     * Three of the arguments are include bindings rather than plain views; the argument order must
     * match whatever subclass calls this constructor.
     */
    protected ActivityMyBenefitOfferFilterBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton filterButton, PartToolbarActivityBinding toolbarBinding, FrameLayout containerLayout,
            PartEmptyNewBinding emptyBinding, RecyclerListViewVB listView,
            PartLoadingErrorFullscreenBinding loadingErrorBinding) {
        super(bindingComponent, root, localFieldCount);
        this.filterButton = filterButton;
        this.toolbarBinding = toolbarBinding;
        this.containerLayout = containerLayout;
        this.emptyBinding = emptyBinding;
        this.listView = listView;
        this.loadingErrorBinding = loadingErrorBinding;
    }

    public static ActivityMyBenefitOfferFilterBinding inflate(LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBenefitOfferFilterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Nothing is attached to a parent, so the caller places the returned root itself.
        return (ActivityMyBenefitOfferFilterBinding) ViewDataBinding.inflateInternal(inflater, 2131558475, null, false, bindingComponent);
    }
}
