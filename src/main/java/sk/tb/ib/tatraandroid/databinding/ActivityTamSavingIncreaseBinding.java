package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import sk.tb.ib.tatraandroid.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

/**
 * Holds every view of the increase screen. Of the 25 fields, four are bindings of included layouts
 * rather than views.
 */
public abstract class ActivityTamSavingIncreaseBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ImageView headerImage;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final PartToolbarActivityBinding toolbar;
    public final LinearLayout contentLayout;
    public final AppCompatButton primaryButton;
    public final RecyclerListViewVB recyclerList;
    public final AppCompatButton secondaryButton;
    public final PartLoadingErrorFullscreenBinding loadingErrorFullscreen;
    public final AppCompatButton tertiaryButton;
    /**
     * This is null when the layout has no root view for this include. Callers must check for null
     * before use.
     */
    public final TamSavingIncreaseNewBinding increaseNew;
    public final ImageView iconImage;
    public final ConstraintLayout amountLayout;
    public final TextView amountText;
    public final ImageView amountIcon;
    public final TextView dateText;
    public final ConstraintLayout dateLayout;
    public final ImageView dateIcon;
    public final ImageView noteIcon;
    public final MaterialCardView cardView;
    public final TextView noteText;
    public final LinearLayout footerLayout;
    /**
     * Unlike increaseNew, this and the other two Part bindings are observed by the implementation
     * for changes.
     */
    public final PartLoadingErrorPartialBinding loadingErrorPartial;
    public final NestedScrollView scrollView;
    // The rows of the increase form that the screen reads beside the ones above, found by id in the
    // inflated layout.
    public final View create;
    public final Button buttonCreateStandingOrder;
    public final Button buttonModifyStandingOrder;
    public final TextView textProductName;
    public final TextView textProductInfo;
    public final TextView creationProcess;
    public final TextView open;
    public final LinearLayout formContainer;
    public final LinearLayout accountContainerCardView;
    public final LinearLayout noAccountsContainer;
    public final LinearLayout cardViewAccount;
    public final TextView updateError;
    public final ProgressBar formViewProgressBar;
    public final TextView textAccountName;
    public final TextView accountIban;
    /**
     * Parameters follow field declaration order, not slot order. Each argument comes from a
     * different slot of the bindings array.
     */
    protected ActivityTamSavingIncreaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout headerLayout, ImageView headerImage, TextView headerTitle, TextView headerSubtitle, PartToolbarActivityBinding toolbar, LinearLayout contentLayout, AppCompatButton primaryButton, RecyclerListViewVB recyclerList, AppCompatButton secondaryButton, PartLoadingErrorFullscreenBinding loadingErrorFullscreen, AppCompatButton tertiaryButton, TamSavingIncreaseNewBinding increaseNew, ImageView iconImage, ConstraintLayout amountLayout, TextView amountText, ImageView amountIcon, TextView dateText, ConstraintLayout dateLayout, ImageView dateIcon, ImageView noteIcon, MaterialCardView cardView, TextView noteText, LinearLayout footerLayout, PartLoadingErrorPartialBinding loadingErrorPartial, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.recyclerList = recyclerList;
        this.secondaryButton = secondaryButton;
        this.loadingErrorFullscreen = loadingErrorFullscreen;
        this.tertiaryButton = tertiaryButton;
        this.increaseNew = increaseNew;
        this.iconImage = iconImage;
        this.amountLayout = amountLayout;
        this.amountText = amountText;
        this.amountIcon = amountIcon;
        this.dateText = dateText;
        this.dateLayout = dateLayout;
        this.dateIcon = dateIcon;
        this.noteIcon = noteIcon;
        this.cardView = cardView;
        this.noteText = noteText;
        this.footerLayout = footerLayout;
        this.loadingErrorPartial = loadingErrorPartial;
        this.scrollView = scrollView;
        this.create = _root.findViewById(R.id.create);
        this.buttonCreateStandingOrder = _root.findViewById(R.id.button_create_standing_order);
        this.buttonModifyStandingOrder = _root.findViewById(R.id.button_modify_standing_order);
        this.textProductName = _root.findViewById(R.id.text_product_name);
        this.textProductInfo = _root.findViewById(R.id.text_product_info);
        this.creationProcess = _root.findViewById(R.id.creation_process);
        this.open = _root.findViewById(R.id.open);
        this.formContainer = _root.findViewById(R.id.form_container);
        this.accountContainerCardView = _root.findViewById(R.id.account_container_card_view);
        this.noAccountsContainer = _root.findViewById(R.id.no_accounts_container);
        this.cardViewAccount = _root.findViewById(R.id.card_view_account);
        this.updateError = _root.findViewById(R.id.update_error);
        this.formViewProgressBar = _root.findViewById(R.id.form_view_progress_bar);
        this.textAccountName = _root.findViewById(R.id.text_account_name);
        this.accountIban = _root.findViewById(R.id.account_iban);
    }

    public static ActivityTamSavingIncreaseBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTamSavingIncreaseBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached, with no parent, so the caller must attach the root view itself.
        return (ActivityTamSavingIncreaseBinding)inflateInternal(inflater, 2131558544, null, false, bindingComponent);
    }
}
