/*
 * Concrete binding for the document-signing list layout, with no variables or expressions. The
 * constructor maps four views by slot, binds the included part list and the SearchView, clears the
 * tags on the root and the frame, and requests a first rebind. After that the rebind cycle only
 * clears dirtyFlags, which every method reads or writes inside synchronized(this).
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.SearchView;

public class FragmentDocumentSigningListBindingImpl extends FragmentDocumentSigningListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   private final LinearLayout rootLayout;

   private final FrameLayout contentFrame;

   private long dirtyFlags;

   public FragmentDocumentSigningListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
      // 4 is the size of the bindings array: slots 0 and 1 are the root LinearLayout and the
      // FrameLayout read below, and slots 2 and 3 come from the ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private FragmentDocumentSigningListBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      // 0 local fields because nothing is observed; when bindings[2] is null, partList is null and
      // PartListBinding.bind is not called.
      super(bindingComponent, root, 0
            , bindings[2] != null ? PartListBinding.bind((View) bindings[2]) : null
            , (SearchView) bindings[3]
            );
      // -1 marks every bit dirty until invalidateAll below narrows it to 1.
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout) bindings[0];
      // Clearing the tags removes the markers by which mapBindings located these views.
      this.rootLayout.setTag(null);
      this.contentFrame = (android.widget.FrameLayout) bindings[1];
      this.contentFrame.setTag(null);
      setRootTag(root);
      // Sets dirtyFlags to 1 and schedules executeBindings, so hasPendingBindings is true until
      // that runs.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return dirtyFlags != 0;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   /**
    * Nothing is stored; any id and value give true.
    */
   @Override
   public boolean setVariable(int localFieldId, Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

   return false;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Only clears the flag, since no expressions exist, and hasPendingBindings then turns
         // false.
         this.dirtyFlags = 0x0L;
      }
   }

   static {
      sIncludes = null;
      // Maps view resource ids to slots: the first id to slot 2, the included part list, and the
      // second to slot 3, the SearchView.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363884, 2);
      sViewsWithIds.put(2131364943, 3);
   }
}
