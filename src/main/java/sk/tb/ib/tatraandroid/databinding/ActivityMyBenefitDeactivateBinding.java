/*
 * Declares the typed view handles for a data-binding screen and two static inflate entry points.
 * The screen has a toolbar include, a loading/error include, a scroll area, an icon, two formatted
 * texts and an action button. Every field is final and is set once, in the protected constructor,
 * by a subclass such as ActivityMyBenefitDeactivateBindingImpl. inflate hands the layout resource
 * to the data-binding library, which builds the binding instance.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ActivityMyBenefitDeactivateBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final ScrollView contentScroll;

    public final FrameLayout frameLayout;

    public final ImageView iconImage;

    public final TatraFormattedTextView infoText;

    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

    public final TatraFormattedTextView messageText;

    public final PartToolbarActivityBinding toolbarBinding;

    /**
     * localFieldCount is the number of observed slots the base class tracks;
     * ActivityMyBenefitDeactivateBindingImpl passes 2, one for each included binding.
     */
    protected ActivityMyBenefitDeactivateBinding(Object bindingComponent, View root, int localFieldCount,
            PartToolbarActivityBinding toolbarBinding, FrameLayout frameLayout, AppCompatButton actionButton,
            TatraFormattedTextView infoText, ImageView iconImage, TatraFormattedTextView messageText,
            PartLoadingErrorFullscreenBinding loadingErrorBinding, ScrollView contentScroll) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.loadingErrorBinding = loadingErrorBinding;
        this.contentScroll = contentScroll;
    }

    /**
     * Delegates with the process-wide default component registered through DataBindingUtil.
     */
    public static ActivityMyBenefitDeactivateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBenefitDeactivateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must place the returned root
        // itself; the cast holds only if the library maps this layout resource to a subclass of
        // this type.
        return (ActivityMyBenefitDeactivateBinding) ViewDataBinding.inflateInternal(inflater, 2131558470, null, false, bindingComponent);
    }
}
