package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AuthorizationView;
import sk.tb.ib.tatraandroid.view.edit.LabelEditPin;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * Typed holder for the authorization item: its two inputs and the PIN input, and the variables
 * the layout binds (the owning view, the enabled flag, the status and the request).
 */
public abstract class ItemAuthorizationBinding extends ViewDataBinding {

    @NonNull
    public final LabelEditText firstInput;

    @NonNull
    public final LabelEditText secondInput;

    @NonNull
    public final LabelEditPin pinInput;

    @Bindable
    protected AuthorizationView authorizationView;

    @Bindable
    protected ObservableField statusObservable;

    @Bindable
    protected ObservableBoolean enabledObservable;

    @Bindable
    protected ObservableField requestObservable;

    protected ItemAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LabelEditText firstInput, LabelEditText secondInput, LabelEditPin pinInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.pinInput = pinInput;
    }

    public abstract void setAuthorizationView(@Nullable AuthorizationView authorizationView);

    public abstract void setStatusField(@Nullable ObservableField statusField);

    public abstract void setEnabled(@Nullable ObservableBoolean enabled);

    public abstract void setRequestField(@Nullable ObservableField requestField);
}
