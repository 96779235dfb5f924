/*
 * Abstract data binding base for the layout R.layout.activity_payment_authorization_rejected. It
 * holds the toolbar include binding, a button, a TatraFormattedTextView and an ImageView, all
 * handed in by a generated subclass through the protected constructor. The inflate overloads
 * inflate the layout without attaching it to a parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ActivityPaymentAuthorizationRejectedBinding extends ViewDataBinding {
    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TatraFormattedTextView formattedTextView;
    @NonNull
    public final ImageView imageView;

    /**
     * The subclass must pass the four references in exactly this order; _localFieldCount sizes the
     * library's observer table.
     */
    protected ActivityPaymentAuthorizationRejectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartToolbarActivityBinding toolbarBinding
        , AppCompatButton button
        , TatraFormattedTextView formattedTextView
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.button = button;
        this.formattedTextView = formattedTextView;
        this.imageView = imageView;
    }

    @NonNull
    public static ActivityPaymentAuthorizationRejectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentAuthorizationRejectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // parent null and attachToParent false leave attaching the root view to the caller.
        return ((ActivityPaymentAuthorizationRejectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_authorization_rejected, null, false, bindingComponent));
    }

}
