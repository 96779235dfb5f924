package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

/**
 * The toolbar of the onboarding questions: back and close buttons, the title and the progress through the questions.
 */
public abstract class ToolbarProgressBinding extends ViewDataBinding {

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TatraProgressView progressView;

    protected ToolbarProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backButton,
            TextView toolbarTitle,
            Button closeButton,
            TatraProgressView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        this.closeButton = closeButton;
        this.progressView = progressView;
    }

    @NonNull
    public static ToolbarProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.toolbar_progress, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarProgressBinding bind(@NonNull View view) {
        return new ToolbarProgressBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
