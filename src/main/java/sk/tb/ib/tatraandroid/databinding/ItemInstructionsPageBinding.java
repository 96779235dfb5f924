/*
 * Declares the binding type for the item_instructions_page layout and exposes the one ImageView it
 * holds. The inflate overloads inflate that resource and return its binding, while the concrete
 * subclass fills the view field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ItemInstructionsPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pageImage;

    protected ItemInstructionsPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView pageImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageImage = pageImage;
    }

    @NonNull
    public static ItemInstructionsPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false and a non-null root, LayoutInflater gives the new view layout params
     * from root but does not add it to root.
     */
    @NonNull
    public static ItemInstructionsPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_instructions_page, root, attachToRoot, component);
    }

}
