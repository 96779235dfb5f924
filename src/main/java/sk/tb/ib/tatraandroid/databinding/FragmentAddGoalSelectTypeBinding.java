/*
 * Declares the goal type selection screen binding, which holds toolbar, empty-state and
 * loading/error child bindings plus a recycler list, and inflates its layout detached from any
 * parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListView;

public abstract class FragmentAddGoalSelectTypeBinding extends ViewDataBinding {
    public final PartEmptyNewBinding emptyPart;
    public final PartLoadingErrorFullscreenBinding loadingPart;
    public final RecyclerListView recyclerList;
    public final PartToolbarActivityBinding toolbarPart;

    protected FragmentAddGoalSelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, PartToolbarActivityBinding toolbarPart2, PartEmptyNewBinding emptyPart2, PartLoadingErrorFullscreenBinding loadingPart2, RecyclerListView recyclerList2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarPart = toolbarPart2;
        this.emptyPart = emptyPart2;
        this.loadingPart = loadingPart2;
        this.recyclerList = recyclerList2;
    }

    public static FragmentAddGoalSelectTypeBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddGoalSelectTypeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null container and attachToParent false mean the caller must attach the returned root
        // itself.
        return (FragmentAddGoalSelectTypeBinding) ViewDataBinding.inflateInternal(inflater, 2131558718, null, false, bindingComponent);
    }
}
