/*
 * Abstract data-binding base for a layout that exposes one AppCompatImageView; the concrete
 * subclass passes that view in through the protected constructor. Both static inflate methods hand
 * inflation to ViewDataBinding.inflateInternal, which builds the subclass, and the result is cast
 * back to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProductSelectionStaticBinding extends ViewDataBinding {

    @androidx.annotation.NonNull

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    protected ProductSelectionStaticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public static ProductSelectionStaticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductSelectionStaticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return (ProductSelectionStaticBinding) ViewDataBinding.inflateInternal(inflater, 2131559267, root, attachToRoot, component);
    }
}
