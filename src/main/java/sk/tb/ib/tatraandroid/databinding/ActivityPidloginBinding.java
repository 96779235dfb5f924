package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * Typed holder for the PID login screen: the PID and password inputs, the login and reset-password buttons, the activation hint and the scroll view around them.
 */
public abstract class ActivityPidloginBinding extends ViewDataBinding {

    @NonNull
    public final TextView activationHint;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final LabelEditText passwordInput;

    @NonNull
    public final LabelEditText pidInput;

    @NonNull
    public final AppCompatButton resetPasswordButton;

    @NonNull
    public final ScrollView scrollView;

    protected ActivityPidloginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activationHint, AppCompatButton loginButton, LabelEditText passwordInput, LabelEditText pidInput, AppCompatButton resetPasswordButton, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activationHint = activationHint;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.pidInput = pidInput;
        this.resetPasswordButton = resetPasswordButton;
        this.scrollView = scrollView;
    }

    @NonNull
    public static ActivityPidloginBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.activity_pidlogin, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
