/*
 * Concrete binding for the item_my_benefit_saving layout. mapBindings walks the inflated tree
 * once, putting the root in slot 0 and each view listed in sViewsWithIds at its slot, and the
 * private constructor hands those slots to the abstract class by index. No variables or
 * expressions are bound, so the dirty flag only records that a rebind is pending. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still nonzero.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemMyBenefitSavingBindingImpl extends ItemMyBenefitSavingBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   /**
    * Starts with every bit set; the constructor's call to invalidateAll narrows it to 1.
    */
   private long dirtyFlags = -1L;

   private final MaterialCardView cardRoot;

   public ItemMyBenefitSavingBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 10 is the slot count: slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private ItemMyBenefitSavingBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 0, (AmountCurrencyTextView) bindings[6],
          (TextView) bindings[7], (TextView) bindings[4], (View) bindings[5],
          (ImageView) bindings[2], (CardView) bindings[1], (TextView) bindings[3],
          (AmountCurrencyTextView) bindings[9], (TextView) bindings[8]);
      cardRoot = (MaterialCardView) bindings[0];
      // Clears the root view's tag, then setRootTag records this binding on the root.
      cardRoot.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Read under the same lock that invalidateAll and executeBindings hold when they write the
      // flag.
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1;
      }
      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int index, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Accepts any id and ignores the value; nothing in this class stores a variable.
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         dirtyFlags = 0;
      }
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.amountLayout, 1);
      sViewsWithIds.put(R.id.image, 2);
      sViewsWithIds.put(R.id.statusLayout, 3);
      sViewsWithIds.put(R.id.dateText, 4);
      sViewsWithIds.put(R.id.divider, 5);
      sViewsWithIds.put(R.id.amountText, 6);
      sViewsWithIds.put(R.id.labelText, 7);
      sViewsWithIds.put(R.id.statusText, 8);
      sViewsWithIds.put(R.id.nameText, 9);
   }
}
