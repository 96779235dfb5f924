/*
 * Abstract binding for a lighter account-detail layout that exposes only its scroll view. The
 * protected constructor passes the component, root and observed-field count to ViewDataBinding and
 * stores the scroll view once.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountDetailLiteBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;

    protected ActivityAccountDetailLiteBinding(
            @Nullable final Object bindingComponent,
            @NonNull final View root,
            final int localFieldCount,
            @NonNull final NestedScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount); 

        this.scrollView = scrollView;
    }
}
