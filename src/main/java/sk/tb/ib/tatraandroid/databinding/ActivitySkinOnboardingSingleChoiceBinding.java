/*
 * Gives typed access to the single-choice onboarding layout: a list view plus two included
 * bindings, all passed in by the generated subclass through the protected constructor after
 * inflate.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivitySkinOnboardingSingleChoiceBinding extends ViewDataBinding {
  public final RecyclerListViewVB recyclerList;

  /**
   * Included-layout bindings; the outer binding forwards rebinds and lifecycle changes to both of
   * them.
   */
  public final PartLoadingErrorFullscreenBinding loadingErrorPart;

  public final ToolbarProgressBinding toolbarProgressPart;

  protected ActivitySkinOnboardingSingleChoiceBinding(Object bindingComponent, View root, int localFieldCount, RecyclerListViewVB recyclerList, PartLoadingErrorFullscreenBinding loadingErrorPart, ToolbarProgressBinding toolbarProgressPart) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerList = recyclerList;
    this.loadingErrorPart = loadingErrorPart;
    this.toolbarProgressPart = toolbarProgressPart;
  }

  @NonNull
  public static ActivitySkinOnboardingSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinOnboardingSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached, with no parent, so the caller attaches getRoot().
    return inflateInternal(inflater, 2131558512, null, false, bindingComponent);
  }
}
