/*
 * Declares typed handles for a success bottom sheet: a confirm button, an inner constraint layout,
 * a title, a Lottie animation view and a message text. Callers use either static inflate method,
 * and the concrete subclass supplies every view once through the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BottomSheetSuccessBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    /**
     * This is an inner layout supplied by the subclass, not the binding's root view.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final LottieAnimationView animationView;
    public final TextView messageText;

    protected BottomSheetSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton confirmButton, ConstraintLayout rootLayout, TextView titleText,
            LottieAnimationView animationView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    public static BottomSheetSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object _bindingComponent) {
        // The result is cast unchecked, so the layout must map to a subclass of this class.
        return ViewDataBinding.inflateInternal(inflater, 2131558591, parent, attachToParent, _bindingComponent);
    }
}
