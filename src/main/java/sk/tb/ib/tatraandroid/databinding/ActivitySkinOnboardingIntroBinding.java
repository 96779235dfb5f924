/*
 * Typed holder for the views of the skin onboarding intro layout. The inflate methods inflate that
 * layout with no parent. The generated subclass then passes every mapped view to the protected
 * constructor, which keeps each one in a public final field. Callers read these fields after
 * inflation instead of looking views up by id. One field, loadingErrorPart, is a binding for an
 * included layout rather than a plain view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.ErrorableButton;

public abstract class ActivitySkinOnboardingIntroBinding extends ViewDataBinding {
  public final ErrorableButton actionButton;

  public final AppCompatButton confirmButton;

  public final TextView titleText;

  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout contentLayout;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final TextView descriptionText;

  /**
   * A binding of an included layout, so its own views are reached through this object and its
   * rebinds are driven by the outer binding.
   */
  public final PartLoadingErrorFullscreenBinding loadingErrorPart;

  public final ScrollView scrollContainer;

  public final ConstraintLayout bottomLayout;

  /**
   * localFieldCount tells ViewDataBinding how many observable slots to track; the generated
   * subclass passes 1, for loadingErrorPart alone.
   */
  protected ActivitySkinOnboardingIntroBinding(Object bindingComponent, View root, int localFieldCount, ErrorableButton actionButton, AppCompatButton confirmButton, TextView titleText, AppCompatCheckBox checkBox, ConstraintLayout contentLayout, TextView subtitleText, ImageView iconImage, TextView descriptionText, PartLoadingErrorFullscreenBinding loadingErrorPart, ScrollView scrollContainer, ConstraintLayout bottomLayout) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.loadingErrorPart = loadingErrorPart;
    this.scrollContainer = scrollContainer;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static ActivitySkinOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, 2131558509, null, false, bindingComponent);
  }
}
