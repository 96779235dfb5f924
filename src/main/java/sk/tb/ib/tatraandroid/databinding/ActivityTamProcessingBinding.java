/*
 * Holds typed references to the activity_tam_processing layout's toolbar binding, two text views
 * and a progress bar, set once by the constructor, plus inflate methods that build the binding
 * from that layout. The toolbar binding is public here, so callers can reach the toolbar's own
 * views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityTamProcessingBinding extends ViewDataBinding {
    @NonNull
    public final PartToolbarActivityBinding toolbar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView2;

    /**
     * The subclass passes toolbar from slot 1, textView1 from slot 4, progressBar from slot 2 and
     * textView2 from slot 3.
     */
    protected ActivityTamProcessingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PartToolbarActivityBinding toolbar, TextView textView1,
        ProgressBar progressBar, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.progressBar = progressBar;
        this.textView2 = textView2;
    }

    @NonNull
    public static ActivityTamProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTamProcessingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityTamProcessingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tam_processing, null, false, component);
    }
}
