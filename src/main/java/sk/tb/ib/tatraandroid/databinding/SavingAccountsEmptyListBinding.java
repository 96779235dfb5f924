/*
 * Abstract data-binding base for an empty-list layout that holds its LinearLayout root and a
 * TextView; the subclass supplies both views and the count of observed fields through the
 * protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public abstract class SavingAccountsEmptyListBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull

    public final android.widget.LinearLayout listLayout;
    @androidx.annotation.NonNull

    public final android.widget.TextView emptyTextView;

    protected SavingAccountsEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout listLayout
        , android.widget.TextView emptyTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.emptyTextView = emptyTextView;
    }
}
