/*
 * Declares the views of a profile detail screen: seven text views, three linear layouts, a scroll
 * view, a context menu and an included loading-error binding. The constructor stores each view in
 * a public final field from one fixed positional order. The inflate overloads produce an instance
 * from a fixed layout, optionally attached to a parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import sk.tb.ib.tatraandroid.view.ContextMenu;

@SuppressWarnings("unchecked")
public abstract class FragmentViamoProfileDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ContextMenu contextMenu;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding, not a View, so code reaches its views through it.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding partLoadingError;

  /**
   * Seven TextView parameters are interleaved with other types, so a subclass must keep this exact
   * order; swapping two TextViews compiles but wires the wrong one.
   */
  protected FragmentViamoProfileDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, LinearLayout contentLayout, ScrollView scrollView,
      TextView nameText, TextView emailText, TextView phoneText, LinearLayout addressLayout,
      TextView addressText, TextView cityText, PartLoadingErrorFullscreenBinding partLoadingError,
      TextView statusText, ContextMenu contextMenu, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.cityText = cityText;
    this.partLoadingError = partLoadingError;
    this.statusText = statusText;
    this.contextMenu = contextMenu;
    this.footerLayout = footerLayout;
  }

  /**
   * Supplies DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static FragmentViamoProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of inflateInternal is cast to this type; the constant selects which layout is
   * inflated.
   */
  @NonNull
  public static FragmentViamoProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentViamoProfileDetailBinding)inflateInternal(inflater, 2131558841, root, attachToRoot, bindingComponent);
  }
}
