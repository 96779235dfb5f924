package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the in-place loading and error part: the loading overlay and containers, the error text with its error-code button, and the retry row.
 */
public abstract class PartLoadingErrorPartialBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View content;

    @NonNull
    public final Button errorCodeButton;

    @NonNull
    public final View errorContainer;

    @NonNull
    public final View errorLayout;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final View firstFrame;

    @NonNull
    public final View fullscreenContainer;

    @NonNull
    public final View loadingContainer;

    @NonNull
    public final View loadingLayout;

    @NonNull
    public final View loadingOverlay;

    @NonNull
    public final View overlay;

    @NonNull
    public final View progressLayout;

    @NonNull
    public final View progressOverlay;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final View retryLayout;

    protected PartLoadingErrorPartialBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, View content, Button errorCodeButton, View errorContainer, View errorLayout, TextView errorMessage, TextView errorText, View firstFrame, View fullscreenContainer, View loadingContainer, View loadingLayout, View loadingOverlay, View overlay, View progressLayout, View progressOverlay, Button retryButton, View retryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.content = content;
        this.errorCodeButton = errorCodeButton;
        this.errorContainer = errorContainer;
        this.errorLayout = errorLayout;
        this.errorMessage = errorMessage;
        this.errorText = errorText;
        this.firstFrame = firstFrame;
        this.fullscreenContainer = fullscreenContainer;
        this.loadingContainer = loadingContainer;
        this.loadingLayout = loadingLayout;
        this.loadingOverlay = loadingOverlay;
        this.overlay = overlay;
        this.progressLayout = progressLayout;
        this.progressOverlay = progressOverlay;
        this.retryButton = retryButton;
        this.retryLayout = retryLayout;
    }

    @NonNull
    public static PartLoadingErrorPartialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.part_loading_error_partial, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PartLoadingErrorPartialBinding bind(@NonNull View view) {
        return (PartLoadingErrorPartialBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                sk.tb.ib.tatraandroid.R.layout.part_loading_error_partial);
    }

}
