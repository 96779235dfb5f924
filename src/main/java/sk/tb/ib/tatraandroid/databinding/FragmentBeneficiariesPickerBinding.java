/*
 * Declares typed access to the beneficiaries picker layout. It holds a search field, an
 * empty-state text and a list inside a swipe-to-refresh container. The inflate methods let the
 * data binding runtime build FragmentBeneficiariesPickerBindingImpl, which fills these fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class FragmentBeneficiariesPickerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerListViewVB listView;

  @NonNull
  public final SearchView searchView;

  /**
   * The subclass passes 0 as the local field count, because this layout observes nothing.
   */
  protected FragmentBeneficiariesPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout refreshLayout, LinearLayout contentLayout,
      TextView emptyText, RecyclerListViewVB listView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.listView = listView;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentBeneficiariesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBeneficiariesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_beneficiaries_picker through the runtime and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beneficiaries_picker, root, attachToRoot, component);
  }
}
