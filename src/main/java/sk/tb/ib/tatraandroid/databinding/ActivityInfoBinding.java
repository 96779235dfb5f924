/*
 * Exposes typed handles to the info layout: its scroll view, the info text and the included
 * toolbar binding. Static helpers inflate the layout and return the matching binding. The fields
 * are assigned once in the protected constructor, which the concrete binding calls after mapping
 * the view tree.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final PartToolbarActivityBinding partToolbar;

  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, PartToolbarActivityBinding partToolbar, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.partToolbar = partToolbar;
    this.infoText = infoText;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated detached (null parent, false), so the caller attaches the returned
    // root; the cast relies on this layout resource mapping to this binding type.
    return (ActivityInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_info, null, false, bindingComponent);
    }}
