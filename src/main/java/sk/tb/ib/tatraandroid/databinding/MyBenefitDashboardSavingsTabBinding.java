/*
 * Holds the typed fields of the savings tab binding, the savings list and a nested loading-error
 * binding, both set once by a subclass constructor through ViewDataBinding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class MyBenefitDashboardSavingsTabBinding extends ViewDataBinding {
    public final RecyclerListViewVB savingsList;

    public final PartLoadingErrorFullscreenBinding loadingErrorState;

    protected MyBenefitDashboardSavingsTabBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerListViewVB savingsList,
            PartLoadingErrorFullscreenBinding loadingErrorState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.savingsList = savingsList;
        this.loadingErrorState = loadingErrorState;
    }
}
