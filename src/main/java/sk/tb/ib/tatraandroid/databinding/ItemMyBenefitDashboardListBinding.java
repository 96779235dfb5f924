/*
 * Binds a benefit list section: a ConstraintLayout root containing a title, a RecyclerListViewVB
 * and a footer. inflate builds the tree from item_my_benefit_dashboard_list and passes it to bind.
 * bind resolves the three children by id and wraps them, or throws NullPointerException naming the
 * first one it cannot find.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

import strings.NativeReporter;

public final class ItemMyBenefitDashboardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerListViewVB recyclerList;

  @NonNull
  public final TextView footerText;

  private ItemMyBenefitDashboardListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull RecyclerListViewVB recyclerList,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMyBenefitDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which bind casts to
    // ConstraintLayout, while parent still provides layout parameters. Attachment happens on the
    // next lines.
    View root = inflater.inflate(R.layout.item_my_benefit_dashboard_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBenefitDashboardListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362547;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364335;
      RecyclerListViewVB recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131365056;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Lookups run title, list, footer in that order; the order only decides which id is reported
      // when several are missing.
      return new ItemMyBenefitDashboardListBinding((ConstraintLayout) rootView, titleText,
          recyclerList, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the prefix from NativeReporter.lookup with the resource name.
    throw new NullPointerException(NativeReporter.lookup(66881).concat(missingId));
  }
}
