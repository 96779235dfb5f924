package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the home screen: the lite skin's menu and the full skin's bottom bar around the fragment container.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final HomeBottomBarBinding bottomBar;

    @NonNull
    public final HomeLiteMenuBinding liteMenu;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeBottomBarBinding bottomBar, HomeLiteMenuBinding liteMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.liteMenu = liteMenu;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.activity_home, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
