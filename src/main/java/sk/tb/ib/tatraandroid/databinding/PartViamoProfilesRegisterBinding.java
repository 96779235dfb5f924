package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The data binding of part_viamo_profiles_register, included by another layout: nothing reads its views.
 */
public abstract class PartViamoProfilesRegisterBinding extends ViewDataBinding {

    protected PartViamoProfilesRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
