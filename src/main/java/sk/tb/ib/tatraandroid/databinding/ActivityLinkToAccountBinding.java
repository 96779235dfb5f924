/*
 * Describes the link-to-account layout as typed fields: an included toolbar, a search view, an
 * image, a text, a recycler list and a button. The abstract class only stores these references.
 * inflate loads the layout resource and returns the concrete binding that filled them in.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class ActivityLinkToAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerListViewVB listView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final PartToolbarActivityBinding partToolbar;

  /**
   * Parameters arrive in slot-mapping order rather than in field order; each one is stored once
   * and never reassigned.
   */
  protected ActivityLinkToAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding partToolbar, AppCompatButton button, ImageView imageView, TextView textView,
      RecyclerListViewVB listView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partToolbar = partToolbar;
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
    this.listView = listView;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityLinkToAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component when the caller passes none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinkToAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and without attaching; the cast holds only because this layout
    // resource maps to this binding type.
    return (ActivityLinkToAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_link_to_account, null, false, bindingComponent);
    }}
