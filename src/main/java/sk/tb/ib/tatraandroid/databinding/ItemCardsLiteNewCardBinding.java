/*
 * Abstract data-binding holder for a new-card item exposing one ImageView. Construction goes
 * through bind on an already inflated view, which delegates to ViewDataBinding.bind with a fixed
 * layout id and the default or a supplied component; a generated subclass fills iconView.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardsLiteNewCardBinding extends ViewDataBinding {
    public final ImageView iconView;

    protected ItemCardsLiteNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public static ItemCardsLiteNewCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardsLiteNewCardBinding bind(View view, Object component) {
        return (ItemCardsLiteNewCardBinding) ViewDataBinding.bind(component, view, 2131558960);
    }
}
