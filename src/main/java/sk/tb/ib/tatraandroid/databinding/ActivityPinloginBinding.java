package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import sk.tb.ib.tatraandroid.view.NumPadView;
import sk.tb.ib.tatraandroid.view.iface.IOnNumKeyListener;
import sk.tb.ib.tatraandroid.vm.PINLoginViewModel;

/**
 * Typed holder for the PIN login screen: the included PIN field, the keypad and the biometrics button, with the view model and the two handlers that the screen sets.
 */
public abstract class ActivityPinloginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton biometricsButton;

    @NonNull
    public final NumPadView numPad;

    @NonNull
    public final PartPinInputBinding pinLayout;

    @Bindable
    protected PINLoginViewModel vm;

    @Bindable
    protected IOnNumKeyListener listener;

    @Bindable
    protected OnClickListener onBiometricsClick;

    protected ActivityPinloginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton biometricsButton, NumPadView numPad, PartPinInputBinding pinLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biometricsButton = biometricsButton;
        this.numPad = numPad;
        this.pinLayout = pinLayout;
    }

    public abstract void setVm(@Nullable PINLoginViewModel vm);

    @Nullable
    public PINLoginViewModel getVm() {
        return vm;
    }

    public abstract void setListener(@Nullable IOnNumKeyListener listener);

    @Nullable
    public IOnNumKeyListener getListener() {
        return listener;
    }

    public abstract void setOnBiometricsClick(@Nullable OnClickListener onBiometricsClick);

    @Nullable
    public OnClickListener getOnBiometricsClick() {
        return onBiometricsClick;
    }

    @NonNull
    public static ActivityPinloginBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.activity_pinlogin, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
