/*
 * Typed holder for the views of the multi-choice onboarding layout. The generated subclass maps
 * the inflated tree and passes each view, together with two included-layout bindings, to the
 * protected constructor, which stores them in public final fields. The inflate methods return the
 * binding with its root still detached.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivitySkinOnboardingMultiChoiceBinding extends ViewDataBinding {
  public final RecyclerListViewVB recyclerList;

  public final AppCompatButton confirmButton;

  public final TextView titleText;

  /**
   * Filled by the subclass from slot 4 of the mapped views, not from slot 0; the actual root view
   * is kept privately by the subclass.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Bindings of included layouts; their views are reached through them, and the outer binding
   * forwards rebinds and lifecycle changes to them.
   */
  public final PartLoadingErrorFullscreenBinding loadingErrorPart;

  public final ToolbarProgressBinding toolbarProgressPart;

  /**
   * The subclass passes 2 as localFieldCount, one slot for each included binding.
   */
  protected ActivitySkinOnboardingMultiChoiceBinding(Object bindingComponent, View root, int localFieldCount, RecyclerListViewVB recyclerList, AppCompatButton confirmButton, TextView titleText, ConstraintLayout rootLayout, PartLoadingErrorFullscreenBinding loadingErrorPart, ToolbarProgressBinding toolbarProgressPart) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerList = recyclerList;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.loadingErrorPart = loadingErrorPart;
    this.toolbarProgressPart = toolbarProgressPart;
  }

  @NonNull
  public static ActivitySkinOnboardingMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinOnboardingMultiChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must attach getRoot() itself.
    return inflateInternal(inflater, 2131558510, null, false, bindingComponent);
  }
}
