/*
 * Concrete binding for item_processes. mapBindings fills nine slots: the LinearLayout root at 0, a
 * view at 1 that is not named in sViewsWithIds, and the views listed in sViewsWithIds at 2 to 8.
 * The constructor hands these to the abstract class by index and wraps slot 1 in a
 * DividerOffsetLeftBinding. No variables are bound, so the dirty flag only marks a pending rebind
 * between invalidateAll and executeBindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;

public class ItemProcessesBindingImpl extends ItemProcessesBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   private long dirtyFlags = -1L;

   private final DividerOffsetLeftBinding dividerBinding;

   private final LinearLayout rootLayout;

   public ItemProcessesBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private ItemProcessesBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 0, (TextView) bindings[5], (TatraTextView) bindings[4],
          (TextView) bindings[7], (TextView) bindings[6], (ConstraintLayout) bindings[2],
          (TextView) bindings[3], (TextView) bindings[8]);
      // An empty slot 1 leaves dividerBinding null instead of calling bind.
      dividerBinding = (bindings[1] != null) ? DividerOffsetLeftBinding.bind((View) bindings[1]) : null;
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
      // Accepts any id and drops the value; no variable feeds a view here.
      return true;
   }

   @Override
   protected void executeBindings() {
      // Only clears the flag, since no view in this class is updated from a binding expression.
      synchronized (this) {
         dirtyFlags = 0;
      }
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.contentLayout, 2);
      sViewsWithIds.put(R.id.dateText, 3);
      sViewsWithIds.put(R.id.statusText, 4);
      sViewsWithIds.put(R.id.titleText, 5);
      sViewsWithIds.put(R.id.referenceText, 6);
      sViewsWithIds.put(R.id.amountText, 7);
      sViewsWithIds.put(R.id.footerText, 8);
   }
}
