/*
 * Declares typed handles for a selection screen with a toolbar part, a loading/error part, an
 * ExpandableHintView, a constraint Barrier, a RecyclerListView and two AppCompatButtons inside a
 * ConstraintLayout. It also provides static inflate methods for one fixed layout resource. A
 * subclass finds the views and passes them to the constructor, which keeps each one in a public
 * final field. Here the ConstraintLayout is one of those public fields. The one-argument inflate
 * supplies the default component and delegates to the two-argument form.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTamFundSelectionBinding extends ViewDataBinding {
    public final PartToolbarActivityBinding toolbarBinding;
    public final PartLoadingErrorFullscreenBinding errorBinding;
    public final sk.tb.ib.tatraandroid.view.ExpandableHintView hintView;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final sk.tb.ib.tatraandroid.common.RecyclerListView listView;
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;

    /**
     * Stores every argument unchanged; _localFieldCount is passed to ViewDataBinding to size its
     * table of observed fields.
     */
    protected ActivityTamFundSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartToolbarActivityBinding toolbarBinding
        , PartLoadingErrorFullscreenBinding errorBinding
        , sk.tb.ib.tatraandroid.view.ExpandableHintView hintView
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , sk.tb.ib.tatraandroid.common.RecyclerListView listView
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , androidx.appcompat.widget.AppCompatButton secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.errorBinding = errorBinding;
        this.hintView = hintView;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Uses the default component held by DataBindingUtil.
     */
    public static ActivityTamFundSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTamFundSelectionBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller is responsible for adding
        // the root to the view hierarchy.
        return (ActivityTamFundSelectionBinding) ViewDataBinding.inflateInternal(inflater, 2131558530
        , null, false, component);
    }
}
