package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The toolbar part that activity layouts include: the screen's Toolbar.
 */
public abstract class PartToolbarActivityBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected PartToolbarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static PartToolbarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.part_toolbar_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PartToolbarActivityBinding bind(@NonNull View view) {
        return new PartToolbarActivityBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
