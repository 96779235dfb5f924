package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A form's pill field: its label and the row of pills under it.
 */
public abstract class PillFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout pillsContainer;

    protected PillFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText,
            LinearLayout pillsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.pillsContainer = pillsContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) super.getRoot();
    }

    @NonNull
    public static PillFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PillFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.pill_field, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PillFieldBinding bind(@NonNull View view) {
        return new PillFieldBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
