/*
 * Declares the typed fields for the autopayment detail data-binding layout. An included
 * loading-error part is exposed as its own nested binding. The static inflate methods delegate to
 * the data binding runtime. For this layout the runtime creates
 * FragmentAutopaymentDetailBindingImpl, which fills these fields through the protected
 * constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class FragmentAutopaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final CopyTextView contentCopyText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ContextMenu contextMenu;

  @NonNull
  public final ImageView iconImage;

  /**
   * Binding of the included loading-error part rather than a view. Its own views are reached
   * through this object, and the subclass registers it as a contained binding.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding errorBinding;

  @NonNull
  public final CopyTextView secondCopyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusText;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the subclass passes 1, for errorBinding.
   */
  protected FragmentAutopaymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CopyTextView contentCopyText, TextView detailText,
      CopyTextView secondCopyText, TextView statusText, TextView amountText,
      ScrollView scrollView, ImageView iconImage, PartLoadingErrorFullscreenBinding errorBinding,
      ContextMenu contextMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCopyText = contentCopyText;
    this.detailText = detailText;
    this.secondCopyText = secondCopyText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.errorBinding = errorBinding;
    this.contextMenu = contextMenu;
  }

  @NonNull
  public static FragmentAutopaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutopaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and creates the matching implementation class. When
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autopayment_detail, root, attachToRoot, component);
  }
}
