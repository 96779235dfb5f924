/*
 * Concrete binding for item_payment_authorization. mapBindings fills a six-slot array with the
 * LinearLayout root at 0 and the five views from sViewsWithIds at 1 to 5, which the constructor
 * passes by index to the abstract class. Nothing is bound from variables, so the dirty flag only
 * tracks whether a rebind is pending: invalidateAll raises it and requests one, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;

public class ItemPaymentAuthorizationBindingImpl extends ItemPaymentAuthorizationBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   /**
    * Starts with every bit set; invalidateAll in the constructor narrows it to 1.
    */
   private long dirtyFlags = -1L;

   private final LinearLayout rootLayout;

   public ItemPaymentAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 6 is the root slot plus one slot per sViewsWithIds entry, so adding a view to the map
      // requires raising this count.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private ItemPaymentAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 0, (AmountCurrencyTextView) bindings[1],
          (TatraTextView) bindings[2], (TatraTextView) bindings[3], (TextView) bindings[4],
          (TatraTextView) bindings[5]);
      rootLayout = (LinearLayout) bindings[0];
      rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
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
      // Returns true for every id and keeps nothing.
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
      sViewsWithIds.put(R.id.amountPayment, 1);
      sViewsWithIds.put(R.id.authorizationDescriptionPayment, 2);
      sViewsWithIds.put(R.id.authorizationLabelPayment, 3);
      sViewsWithIds.put(R.id.authorizationHintPayment, 4);
      sViewsWithIds.put(R.id.nonPayablePaymentLayout, 5);
   }
}
