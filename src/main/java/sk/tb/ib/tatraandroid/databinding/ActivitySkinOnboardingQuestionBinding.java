/*
 * Holds direct references to the views of the onboarding question layout so callers avoid lookups
 * by id. The generated subclass maps the inflated tree and passes each view and two
 * included-layout bindings to the protected constructor, which keeps them in public final fields.
 * The inflate methods return the binding with its root not yet attached to any parent.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySkinOnboardingQuestionBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final TextView titleText;

  public final AppCompatButton secondaryButton;

  public final TextView subtitleText;

  public final ImageView iconImage;

  /**
   * Binding of an included layout; its views are reached through it, and the outer binding drives
   * its rebinds.
   */
  public final PartLoadingErrorFullscreenBinding loadingErrorPart;

  public final ScrollView scrollContainer;

  /**
   * A second included binding, handled the same way as loadingErrorPart.
   */
  public final ToolbarProgressBinding toolbarProgressPart;

  /**
   * The subclass passes 2 as localFieldCount, one observable slot per included binding.
   */
  protected ActivitySkinOnboardingQuestionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, TextView titleText, AppCompatButton secondaryButton, TextView subtitleText, ImageView iconImage, PartLoadingErrorFullscreenBinding loadingErrorPart, ScrollView scrollContainer, ToolbarProgressBinding toolbarProgressPart) {
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.loadingErrorPart = loadingErrorPart;
    this.scrollContainer = scrollContainer;
    this.toolbarProgressPart = toolbarProgressPart;
  }

  @NonNull
  public static ActivitySkinOnboardingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinOnboardingQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the caller must attach getRoot()
    // before it is shown.
    return inflateInternal(inflater, 2131558511, null, false, bindingComponent);
  }
}
