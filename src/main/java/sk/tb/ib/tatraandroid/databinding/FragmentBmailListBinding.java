package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

/**
 * The B-mail list: the payer selector above the list of the payer's B-mails (the part_list list).
 */
public abstract class FragmentBmailListBinding extends ViewDataBinding {

    @NonNull
    public final IncludeAccountSelectorBinding accountSelector;

    protected FragmentBmailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeAccountSelectorBinding accountSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSelector = accountSelector;
    }

    @NonNull
    public static FragmentBmailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBmailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.fragment_bmail_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBmailListBinding bind(@NonNull View view) {
        return new FragmentBmailListBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
