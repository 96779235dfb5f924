package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The data binding of part_empty_wrapped_new, included by another layout: nothing reads its views.
 */
public abstract class PartEmptyWrappedNewBinding extends ViewDataBinding {

    protected PartEmptyWrappedNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
