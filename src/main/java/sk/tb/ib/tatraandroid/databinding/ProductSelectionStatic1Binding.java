package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for a layout whose only view is its root TextView.
 */
public abstract class ProductSelectionStatic1Binding extends ViewDataBinding {

    protected ProductSelectionStatic1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
