package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the empty-state part: its container, the empty layout and the message.
 */
public abstract class PartEmptyNewBinding extends ViewDataBinding {

    @NonNull
    public final View container;

    @NonNull
    public final ConstraintLayout emptyContainer;

    @NonNull
    public final View emptyLayout;

    @NonNull
    public final TextView message;

    protected PartEmptyNewBinding(Object _bindingComponent, View _root, int _localFieldCount, View container, ConstraintLayout emptyContainer, View emptyLayout, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyContainer = emptyContainer;
        this.emptyLayout = emptyLayout;
        this.message = message;
    }

    @NonNull
    public static PartEmptyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.part_empty_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PartEmptyNewBinding bind(@NonNull View view) {
        return (PartEmptyNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                sk.tb.ib.tatraandroid.R.layout.part_empty_new);
    }

}
