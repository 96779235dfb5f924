/*
 * Declares the title, subtitle and icon views of a single-choice skin header row, plus the static
 * inflate methods that create the concrete binding through ViewDataBinding.inflateInternal.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSkinSingleChoiceHeaderBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    /**
     * Only stores the three resolved views, after the superclass has taken the root and the local
     * field count.
     */
    protected ItemSkinSingleChoiceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public static ItemSkinSingleChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For callers without a component, it uses the one from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkinSingleChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // This overload does the work: the fixed resource id picks the layout, and the result is
        // cast to this type.
        return (ItemSkinSingleChoiceHeaderBinding) ViewDataBinding.inflateInternal(inflater, 2131559090, root, attachToRoot, component);
    }
}
