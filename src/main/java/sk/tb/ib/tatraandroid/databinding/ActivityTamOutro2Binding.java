/*
 * Holds typed references to the six views of the activity_tam_outro2 layout that code uses, and
 * two inflate methods that build the binding from that layout. Unlike the processing and
 * open-account bindings, it exposes no toolbar field; the included toolbar binding stays private
 * to ActivityTamOutro2BindingImpl.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityTamOutro2Binding extends ViewDataBinding {
    @NonNull
    public final TextView textView1;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView textView3;

    /**
     * Parameter order must match the subclass's super call, which picks each view from its mapped
     * slot; nothing is checked beyond the casts.
     */
    protected ActivityTamOutro2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView textView1,
        AppCompatButton button1, TextView textView2, View divider1, ImageView imageView1,
        TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.button1 = button1;
        this.textView2 = textView2;
        this.divider1 = divider1;
        this.imageView1 = imageView1;
        this.textView3 = textView3;
    }

    @NonNull
    public static ActivityTamOutro2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller places the returned root; the
     * cast fails if a binding of another type comes back.
     */
    @NonNull
    public static ActivityTamOutro2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityTamOutro2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tam_outro2, null, false, component);
    }
}
