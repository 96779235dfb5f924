/*
 * Supplies the concrete binding for the benefit offer item. mapBindings places the root
 * MaterialCardView in slot 0 and eleven views found by id in slots 1 to 11. The private
 * constructor hands those slots to the base class in its parameter order rather than slot order.
 * No variables or observable fields are bound, so the remaining methods only set, test and clear a
 * dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;
import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public class ItemMyBenefitDashboardOfferBindingImpl
  extends ItemMyBenefitDashboardOfferBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot. The first key is read from the Lottie R class and the rest are
    // numeric, and twelve slots cover these eleven plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(2131362927, 2);
    sViewsWithIds.put(2131364262, 3);
    sViewsWithIds.put(2131362806, 4);
    sViewsWithIds.put(2131362880, 5);
    sViewsWithIds.put(2131362007, 6);
    sViewsWithIds.put(2131362009, 7);
    sViewsWithIds.put(2131362010, 8);
    sViewsWithIds.put(2131364660, 9);
    sViewsWithIds.put(2131364656, 10);
    sViewsWithIds.put(2131364666, 11);
  }
  @NonNull
  private final MaterialCardView rootCard;

  public ItemMyBenefitDashboardOfferBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemMyBenefitDashboardOfferBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot-to-field mapping is not sequential: for example, slot 6 becomes containerLayout and
    // slot 1 becomes arrowImage. These indexes and casts must stay aligned with sViewsWithIds.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TatraProgressView) bindings[10]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[9]);
    this.rootCard = (MaterialCardView) bindings[0];
    this.rootCard.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingLocalizedResourceIdFlagForFields) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
