/*
 * Holds final references to a layout's included toolbar binding, three CardViews, five title
 * TextViews, three icon ImageViews, a ScrollView, a FrameLayout and a continue button. A subclass
 * passes each one to the constructor, which stores it once. The two inflate methods create that
 * subclass from layout 2131558487.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentRequestMethodBinding extends ViewDataBinding {
    /**
     * The only sub-binding here. ActivityPaymentRequestMethodBindingImpl takes it from slot 1, the
     * included layout, and treats it as local field 0.
     */
    @NonNull
    public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;
    /**
     * Cards come from slots 13, 7 and 3 for first to third, so the numbered names do not follow
     * slot order.
     */
    @NonNull
    public final androidx.cardview.widget.CardView firstCard;
    @NonNull
    public final androidx.cardview.widget.CardView secondCard;
    @NonNull
    public final androidx.cardview.widget.CardView thirdCard;
    /**
     * Title views fill slots 5, 6, 9, 10 and 11 for first to fifth; icon views fill slots 4, 14
     * and 8 for first to third.
     */
    @NonNull
    public final android.widget.TextView firstTitleView;
    @NonNull
    public final android.widget.ImageView firstIconView;
    @NonNull
    public final android.widget.TextView secondTitleView;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton continueButton;
    @NonNull
    public final android.widget.ImageView secondIconView;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.TextView thirdTitleView;
    @NonNull
    public final android.widget.ImageView thirdIconView;
    @NonNull
    public final android.widget.TextView fourthTitleView;
    @NonNull
    public final android.widget.TextView fifthTitleView;
    /**
     * Arguments match by position only. Several share TextView or ImageView, so a reorder here
     * without the same change in the Impl's super call would still compile.
     */
    protected ActivityPaymentRequestMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar
        , androidx.cardview.widget.CardView firstCard
        , androidx.cardview.widget.CardView secondCard
        , androidx.cardview.widget.CardView thirdCard
        , android.widget.TextView firstTitleView
        , android.widget.ImageView firstIconView
        , android.widget.TextView secondTitleView
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.AppCompatButton continueButton
        , android.widget.ImageView secondIconView
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView thirdTitleView
        , android.widget.ImageView thirdIconView
        , android.widget.TextView fourthTitleView
        , android.widget.TextView fifthTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstTitleView = firstTitleView;
        this.firstIconView = firstIconView;
        this.secondTitleView = secondTitleView;
        this.scrollView = scrollView;
        this.continueButton = continueButton;
        this.secondIconView = secondIconView;
        this.frameLayout = frameLayout;
        this.thirdTitleView = thirdTitleView;
        this.thirdIconView = thirdIconView;
        this.fourthTitleView = fourthTitleView;
        this.fifthTitleView = fifthTitleView;
    }

    public static ActivityPaymentRequestMethodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentRequestMethodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false: the binding's root stays detached until the caller
        // adds it.
        return (ActivityPaymentRequestMethodBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558487, null, false, bindingComponent);
    }
}
