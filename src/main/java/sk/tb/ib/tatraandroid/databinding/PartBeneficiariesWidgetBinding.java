/*
 * Holds typed references to the views of a beneficiaries widget. These are containers for the
 * list, header and footer, a loading indicator, a horizontal list, the root layout and three text
 * views. All fields are final and filled once by a subclass through the constructor, which passes
 * the binding component, root and local field count to ViewDataBinding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.HorizontalRecyclerListView;

public abstract class PartBeneficiariesWidgetBinding extends ViewDataBinding {
    public final LinearLayout beneficiariesContainer;

    public final LinearLayout headerContainer;

    public final LinearLayout footerContainer;

    public final ProgressBar loadingProgress;

    public final HorizontalRecyclerListView beneficiariesList;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView countText;

    public final TextView emptyText;

    /**
     * _localFieldCount is the number of observed fields the subclass registers. In the Impl,
     * rootLayout comes from slot 0, which is the root view itself.
     */
    protected PartBeneficiariesWidgetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout beneficiariesContainer,
            LinearLayout headerContainer, LinearLayout footerContainer,
            ProgressBar loadingProgress, HorizontalRecyclerListView beneficiariesList,
            LinearLayout rootLayout, TextView titleText, TextView countText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beneficiariesContainer = beneficiariesContainer;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.loadingProgress = loadingProgress;
        this.beneficiariesList = beneficiariesList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.emptyText = emptyText;
    }
}
