package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The data binding of include_card_contactless_setting, included by another layout: nothing reads its views.
 */
public abstract class IncludeCardContactlessSettingBinding extends ViewDataBinding {

    protected IncludeCardContactlessSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
