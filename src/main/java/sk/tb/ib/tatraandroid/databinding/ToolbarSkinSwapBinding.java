package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The skin swap screen's toolbar (an included part): its title.
 */
public abstract class ToolbarSkinSwapBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected ToolbarSkinSwapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ToolbarSkinSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.toolbar_skin_swap, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarSkinSwapBinding bind(@NonNull View view) {
        return new ToolbarSkinSwapBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
