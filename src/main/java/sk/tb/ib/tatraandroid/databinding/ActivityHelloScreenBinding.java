package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavel.GoodPagerIndicator;
import sk.tb.ib.tatraandroid.view.ViewPagerCustomDuration;

/**
 * Typed holder for the hello screens: the pager with its indicator, the page title, description and CLID button, the next and close buttons and the loading/error part.
 */
public abstract class ActivityHelloScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton clidButton;

    @NonNull
    public final FrameLayout closeButton;

    @NonNull
    public final TextView closeButtonText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingError;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final ViewPagerCustomDuration pager;

    @NonNull
    public final GoodPagerIndicator pagerIndicator;

    @NonNull
    public final TextView titleText;

    protected ActivityHelloScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton clidButton, FrameLayout closeButton, TextView closeButtonText, TextView descriptionText, PartLoadingErrorFullscreenBinding loadingError, AppCompatButton nextButton, ViewPagerCustomDuration pager, GoodPagerIndicator pagerIndicator, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clidButton = clidButton;
        this.closeButton = closeButton;
        this.closeButtonText = closeButtonText;
        this.descriptionText = descriptionText;
        this.loadingError = loadingError;
        this.nextButton = nextButton;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityHelloScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.activity_hello_screen, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
