package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the full-screen loading and error part: the progress, the error text with its report button, and the retry row (absent in some layouts).
 */
public abstract class PartLoadingErrorFullscreenBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final FrameLayout fullscreenContainer;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final Button reportButton;

    @Nullable
    public final LinearLayout retryLayout;

    protected PartLoadingErrorFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout, TextView errorText, FrameLayout fullscreenContainer, LinearLayout progressLayout, Button reportButton, LinearLayout retryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.fullscreenContainer = fullscreenContainer;
        this.progressLayout = progressLayout;
        this.reportButton = reportButton;
        this.retryLayout = retryLayout;
    }

    @NonNull
    public static PartLoadingErrorFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.part_loading_error_fullscreen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
