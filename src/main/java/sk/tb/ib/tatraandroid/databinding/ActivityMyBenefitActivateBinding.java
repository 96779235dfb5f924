/*
 * Holds typed references to the views of the benefit-activation screen and inflates that layout
 * into a binding. The fields cover a terms checkbox, an activate button, an error-capable submit
 * button, message and reward areas, and two included bindings for the toolbar and a fullscreen
 * loading/error part. The subclass sets all of them once from the mapped slots.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.ErrorableButton;

public abstract class ActivityMyBenefitActivateBinding extends ViewDataBinding {

    /**
     * Included toolbar binding, which the subclass registers as a child.
     */
    public final PartToolbarActivityBinding toolbarBinding;
    public final LinearLayout rewardsLayout;
    public final AppCompatCheckBox termsCheckBox;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final AppCompatButton activateButton;
    public final ErrorableButton submitButton;
    public final LinearLayout messageLayout;
    public final TextView titleText;
    public final ImageView heroImage;
    /**
     * Included loading/error binding; the subclass observes it as local field 0.
     */
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;
    public final ScrollView scrollContainer;
    public final TextView messageText;

    protected ActivityMyBenefitActivateBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        PartToolbarActivityBinding toolbarBinding,
        LinearLayout rewardsLayout,
        AppCompatCheckBox termsCheckBox,
        ConstraintLayout contentLayout,
        View dividerView,
        AppCompatButton activateButton,
        ErrorableButton submitButton,
        LinearLayout messageLayout,
        TextView titleText,
        ImageView heroImage,
        PartLoadingErrorFullscreenBinding loadingErrorBinding,
        ScrollView scrollContainer,
        TextView messageText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.rewardsLayout = rewardsLayout;
        this.termsCheckBox = termsCheckBox;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.activateButton = activateButton;
        this.submitButton = submitButton;
        this.messageLayout = messageLayout;
        this.titleText = titleText;
        this.heroImage = heroImage;
        this.loadingErrorBinding = loadingErrorBinding;
        this.scrollContainer = scrollContainer;
        this.messageText = messageText;
    }

    public static ActivityMyBenefitActivateBinding inflateMyBenefitActivate(LayoutInflater inflater) {
        // Passes the default binding component from DataBindingUtil, which stays null unless one
        // was installed.
        return inflateMyBenefitActivateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBenefitActivateBinding inflateMyBenefitActivateWith(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        // Inflates with no parent and no attachment, then casts the binding created for that
        // layout resource; a resource bound to another type would fail at this cast.
        return (ActivityMyBenefitActivateBinding) ViewDataBinding.inflateInternal(inflater, 2131558468, null, false, bindingComponent);
    }
}
