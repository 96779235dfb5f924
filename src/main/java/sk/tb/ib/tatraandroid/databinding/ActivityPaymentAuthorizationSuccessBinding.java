/*
 * Holds final references to a layout's included toolbar binding, its button, two message text
 * views and an icon, each stored once by the constructor from values a subclass passes. The static
 * inflate methods create the concrete binding for layout 2131558485.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentAuthorizationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton continueButton;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedMessageView;
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * Arguments are matched by position; ActivityPaymentAuthorizationSuccessBindingImpl passes 1
     * as _localFieldCount, for the toolbar.
     */
    protected ActivityPaymentAuthorizationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar
        , androidx.appcompat.widget.AppCompatButton continueButton
        , android.widget.TextView messageView
        , sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedMessageView
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.continueButton = continueButton;
        this.messageView = messageView;
        this.formattedMessageView = formattedMessageView;
        this.iconView = iconView;
    }

    public static ActivityPaymentAuthorizationSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentAuthorizationSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the returned root stays detached until the caller
        // adds it; the cast expects the runtime to return this layout's binding type.
        return (ActivityPaymentAuthorizationSuccessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558485, null, false, bindingComponent);
    }
}
