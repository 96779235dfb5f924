/*
 * Holds typed references to the views of the carbon-footprint detail screen for a movement and
 * inflates that layout into a binding. Besides plain views it exposes two included bindings, the
 * activity toolbar and a fullscreen loading/error part, which the subclass registers as children.
 * All fields are public final and are set once in the constructor from the mapped slots.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ActivityMovementCarbonFootprintDetailBinding extends ViewDataBinding {

    /**
     * Included toolbar layout binding; its views sit one level down, inside this binding.
     */
    public final PartToolbarActivityBinding toolbarBinding;
    public final AmountCurrencyTextView amountView;
    public final TextView amountLabel;
    public final TextView currencyLabel;
    public final TextView footprintLabel;
    public final MaterialCardView summaryCard;
    public final TextView valueText;
    public final AppCompatImageView primaryIcon;
    public final AppCompatImageView secondaryIcon;
    public final AppCompatImageView tertiaryIcon;
    public final MaterialCardView detailCard;
    public final TextView detailValueText;
    public final TextView detailLabelText;
    public final TextView detailNoteText;
    public final AppCompatButton actionButton;
    /**
     * Included fullscreen loading/error binding, which the subclass observes as a local field.
     */
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollContainer;
    public final View dividerView;

    /**
     * The argument order follows the field order, not the slot order; the subclass passes each
     * slot cast to the matching type.
     */
    protected ActivityMovementCarbonFootprintDetailBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        PartToolbarActivityBinding toolbarBinding,
        AmountCurrencyTextView amountView,
        TextView amountLabel,
        TextView currencyLabel,
        TextView footprintLabel,
        MaterialCardView summaryCard,
        TextView valueText,
        AppCompatImageView primaryIcon,
        AppCompatImageView secondaryIcon,
        AppCompatImageView tertiaryIcon,
        MaterialCardView detailCard,
        TextView detailValueText,
        TextView detailLabelText,
        TextView detailNoteText,
        AppCompatButton actionButton,
        PartLoadingErrorFullscreenBinding loadingErrorBinding,
        ConstraintLayout contentLayout,
        ScrollView scrollContainer,
        View dividerView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.amountView = amountView;
        this.amountLabel = amountLabel;
        this.currencyLabel = currencyLabel;
        this.footprintLabel = footprintLabel;
        this.summaryCard = summaryCard;
        this.valueText = valueText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.detailCard = detailCard;
        this.detailValueText = detailValueText;
        this.detailLabelText = detailLabelText;
        this.detailNoteText = detailNoteText;
        this.actionButton = actionButton;
        this.loadingErrorBinding = loadingErrorBinding;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.dividerView = dividerView;
    }

    public static ActivityMovementCarbonFootprintDetailBinding inflateCarbonFootprintDetail(LayoutInflater inflater) {
        // Delegates with the default binding component held by DataBindingUtil, which is null
        // unless one was set.
        return inflateCarbonFootprintDetailWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMovementCarbonFootprintDetailBinding inflateCarbonFootprintDetailWith(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        // Inflates the layout resource without a parent and without attaching it, then casts the
        // binding created for that resource to this type.
        return (ActivityMovementCarbonFootprintDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558467, null, false, bindingComponent);
    }
}
