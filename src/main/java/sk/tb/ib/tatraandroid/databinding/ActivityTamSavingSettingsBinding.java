/*
 * Declares the abstract data-binding holder for the activity_tam_saving_settings layout. It has
 * one public final reference per view that has an id, plus nested bindings for the two included
 * parts, toolbarContainer and errorBinding. A concrete subclass looks up the views and hands them
 * to the protected constructor, which only stores them. The static inflate methods inflate the
 * layout with no parent and let ViewDataBinding return the binding class that the framework maps
 * to that layout id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * Every field is final and marked NonNull, so the subclass must supply every view when it is
 * built. There is no setter, so a field cannot be re-pointed after construction.
 */
public abstract class ActivityTamSavingSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ValueSelectorView chooseSelector;

  /**
   * A nested binding for the included loading-error part, not a view. Its own views are reached
   * through this object.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding errorBinding;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TatraTextView footerText;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LabelEditText leInputAmount;

  @NonNull
  public final CheckBox pvSubtypeTamRevole;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final View tamRevOneLine;

  @NonNull
  public final View tamRevOneLine2;

  @NonNull
  public final View tamRevOneLine3;

  @NonNull
  public final View tamRevOneLine4;

  @NonNull
  public final View tamRevOneLine5;

  @NonNull
  public final View tamRevOneLine6;

  @NonNull
  public final View tamRevOneLine7;

  @NonNull
  public final View tamRevOneLine8;

  /**
   * A nested binding for the included toolbar part. Its invalidation and pending state are handled
   * together with this binding's.
   */
  @NonNull
  public final PartToolbarActivityBinding toolbarContainer;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final View toolbarOverlay;

  @NonNull
  public final TatraTextView toolbarTitle;

  @NonNull
  public final TatraTextView toolbarTitle2;

  @NonNull
  public final TextView tvCaptionMAS;

  @NonNull
  public final TextView tvCaptionMASZisk;

  @NonNull
  public final TextView tvCaptionMASdpoc;

  @NonNull
  public final TextView tvCaptionZisk;

  @NonNull
  public final TextView tvCaptionZiskPoplatky;

  @NonNull
  public final TextView tvValNesplnMAS;

  @NonNull
  public final AmountCurrencyTextView tvValNesplnMASIssued;

  @NonNull
  public final TextView tvValNesplnZisk;

  @NonNull
  public final TextView tvValNesplnZiskPoplatky;

  @NonNull
  public final TextView tvValNesplnZiskPoplatkyIssued;

  @NonNull
  public final AmountCurrencyTextView tvValNesplnZiskPoplatkyPrimary;

  @NonNull
  public final TextView tvValNesplnZiskPoplatkyRate;

  @NonNull
  public final TextView tvValZaloha;

  @NonNull
  public final TextView tvValZisk;

  @NonNull
  public final TextView tvZaloha;

  /**
   * Arguments come in a different order from the field declarations. A subclass must pass them in
   * this parameter order, because many neighbouring parameters share a type (View, TextView,
   * ConstraintLayout), and a swap would still compile while wiring the wrong view to a field.
   */
  protected ActivityTamSavingSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding toolbarContainer, View toolbarOverlay,
      PartLoadingErrorFullscreenBinding errorBinding, TatraTextView footerText,
      TatraTextView toolbarTitle, ConstraintLayout amountLayout, TatraTextView toolbarTitle2,
      ScrollView scrollContainer, CheckBox pvSubtypeTamRevole, ConstraintLayout toolbarLayout,
      ValueSelectorView chooseSelector, TextView tvCaptionMAS, TextView tvCaptionMASZisk,
      TextView tvCaptionMASdpoc, TextView tvCaptionZisk, TextView tvCaptionZiskPoplatky,
      ConstraintLayout footerLayout, TextView tvValNesplnMAS,
      AmountCurrencyTextView tvValNesplnMASIssued, TextView tvValNesplnZisk,
      TextView tvValNesplnZiskPoplatky, TextView tvValNesplnZiskPoplatkyIssued,
      AmountCurrencyTextView tvValNesplnZiskPoplatkyPrimary,
      TextView tvValNesplnZiskPoplatkyRate, TextView tvValZaloha, TextView tvValZisk,
      TextView tvZaloha, LabelEditText leInputAmount, View tamRevOneLine,
      View tamRevOneLine2, View tamRevOneLine3, View tamRevOneLine4, View tamRevOneLine5,
      View tamRevOneLine6, View tamRevOneLine7, View tamRevOneLine8, ImageView ivLogo,
      ConstraintLayout buttonLayout, AppCompatButton submitButton) {
    // The super call has to run first, because Java needs it before the fields are assigned.
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContainer = toolbarContainer;
    this.toolbarOverlay = toolbarOverlay;
    this.errorBinding = errorBinding;
    this.footerText = footerText;
    this.toolbarTitle = toolbarTitle;
    this.amountLayout = amountLayout;
    this.toolbarTitle2 = toolbarTitle2;
    this.scrollContainer = scrollContainer;
    this.pvSubtypeTamRevole = pvSubtypeTamRevole;
    this.toolbarLayout = toolbarLayout;
    this.chooseSelector = chooseSelector;
    this.tvCaptionMAS = tvCaptionMAS;
    this.tvCaptionMASZisk = tvCaptionMASZisk;
    this.tvCaptionMASdpoc = tvCaptionMASdpoc;
    this.tvCaptionZisk = tvCaptionZisk;
    this.tvCaptionZiskPoplatky = tvCaptionZiskPoplatky;
    this.footerLayout = footerLayout;
    this.tvValNesplnMAS = tvValNesplnMAS;
    this.tvValNesplnMASIssued = tvValNesplnMASIssued;
    this.tvValNesplnZisk = tvValNesplnZisk;
    this.tvValNesplnZiskPoplatky = tvValNesplnZiskPoplatky;
    this.tvValNesplnZiskPoplatkyIssued = tvValNesplnZiskPoplatkyIssued;
    this.tvValNesplnZiskPoplatkyPrimary = tvValNesplnZiskPoplatkyPrimary;
    this.tvValNesplnZiskPoplatkyRate = tvValNesplnZiskPoplatkyRate;
    this.tvValZaloha = tvValZaloha;
    this.tvValZisk = tvValZisk;
    this.tvZaloha = tvZaloha;
    this.leInputAmount = leInputAmount;
    this.tamRevOneLine = tamRevOneLine;
    this.tamRevOneLine2 = tamRevOneLine2;
    this.tamRevOneLine3 = tamRevOneLine3;
    this.tamRevOneLine4 = tamRevOneLine4;
    this.tamRevOneLine5 = tamRevOneLine5;
    this.tamRevOneLine6 = tamRevOneLine6;
    this.tamRevOneLine7 = tamRevOneLine7;
    this.tamRevOneLine8 = tamRevOneLine8;
    this.ivLogo = ivLogo;
    this.buttonLayout = buttonLayout;
    this.submitButton = submitButton;
  }

  /**
   * Uses the framework's default component, so callers that have no custom DataBindingComponent
   * can use this overload.
   */
  @NonNull
  public static ActivityTamSavingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument may be null. It is passed through to ViewDataBinding unchanged.
   */
  @NonNull
  public static ActivityTamSavingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and has no
    // parent layout params. The caller must attach it, for example as an activity content view.
    return ViewDataBinding.<ActivityTamSavingSettingsBinding>inflateInternal(inflater, R.layout.activity_tam_saving_settings, null, false, component);
  }
}
