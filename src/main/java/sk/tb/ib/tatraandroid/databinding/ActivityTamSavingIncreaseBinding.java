/*
 * Declares the handles for a screen layout with a header, an amount row, a date row, a note card,
 * a list, three buttons and a footer. It also holds three included data bindings (a toolbar plus
 * fullscreen and partial loading/error parts) and one included view binding. The static inflate
 * methods create the concrete binding from that layout, and the generated subclass fills every
 * field through the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityTamSavingIncreaseBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ImageView headerImage;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    /**
     * The toolbar and both loading/error parts are data bindings that the subclass registers as
     * children and rebinds.
     */
    public final PartToolbarActivityBinding toolbar;
    public final LinearLayout contentLayout;
    public final AppCompatButton primaryButton;
    public final RecyclerListViewVB recyclerList;
    public final AppCompatButton secondaryButton;
    public final PartLoadingErrorFullscreenBinding loadingErrorFullscreen;
    public final AppCompatButton tertiaryButton;
    /**
     * A plain view binding, not a child data binding. The subclass builds it from the include's
     * root view and passes null when that view is missing from the inflated tree.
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
    public final PartLoadingErrorPartialBinding loadingErrorPartial;
    public final NestedScrollView scrollView;
    /**
     * Takes 25 handles in a fixed parameter order. Each argument must match the slot the subclass
     * reads for it, or the cast fails or the wrong view is stored.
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
    }

    /**
     * Uses the DataBindingComponent set as default in DataBindingUtil.
     */
    public static ActivityTamSavingIncreaseBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * itself.
     */
    public static ActivityTamSavingIncreaseBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTamSavingIncreaseBinding)inflateInternal(inflater, 2131558544, null, false, bindingComponent);
    }
}
