/*
 * Holds the typed fields of the offers tab binding: an activated card, the offers list, a
 * container, and nested empty-state and loading-error bindings. A concrete subclass supplies them
 * once in its constructor. The fields are final, so they keep those references for the binding's
 * life.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class MyBenefitDashboardOffersTabBinding extends ViewDataBinding {
    public final ItemMyBenefitDashboardActivatedBinding activatedCard;

    public final RecyclerListViewVB offersList;

    public final LinearLayout offersContainer;

    public final PartEmptyNewBinding emptyState;

    public final PartLoadingErrorFullscreenBinding loadingErrorState;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable local fields the
     * subclass may register.
     */
    protected MyBenefitDashboardOffersTabBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ItemMyBenefitDashboardActivatedBinding activatedCard,
            RecyclerListViewVB offersList, LinearLayout offersContainer,
            PartEmptyNewBinding emptyState, PartLoadingErrorFullscreenBinding loadingErrorState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activatedCard = activatedCard;
        this.offersList = offersList;
        this.offersContainer = offersContainer;
        this.emptyState = emptyState;
        this.loadingErrorState = loadingErrorState;
    }
}
