/*
 * Declares the data-binding holder for a picker row: an icon, a card and three text views, which
 * the protected constructor stores once as nullable public fields. The static inflate methods
 * build it through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemBeneficiaryPickerBinding extends ViewDataBinding {
  @Nullable
  public final ImageView icon;

  @Nullable
  public final MaterialCardView card;

  @Nullable
  public final TextView nameView;

  @Nullable
  public final TextView detailView;

  @Nullable
  public final TextView valueView;

  protected ItemBeneficiaryPickerBinding(Object object, View view, int bindingLocalFieldCount,
      ImageView icon, MaterialCardView card, TextView nameView, TextView detailView,
      TextView valueView) {
    super(object, view, bindingLocalFieldCount);
    this.icon = icon;
    this.card = card;
    this.nameView = nameView;
    this.detailView = detailView;
    this.valueView = valueView;
  }

  @NonNull
  public static ItemBeneficiaryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which can be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBeneficiaryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent. A result of another
    // binding type fails the cast with ClassCastException.
    return (ItemBeneficiaryPickerBinding)ViewDataBinding.inflateInternal(inflater, 2131558928, parent, attachToParent, component);
  }
}
