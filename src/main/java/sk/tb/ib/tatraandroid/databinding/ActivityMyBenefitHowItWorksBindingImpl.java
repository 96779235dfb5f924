/*
 * Concrete binding for the how-it-works screen. It maps five view slots from the inflated tree,
 * adopts the toolbar and loading/error includes as child bindings, and keeps a dirty mask that
 * drives rebinding. Slot 0 is the root LinearLayout, slots 1 and 2 are the includes, and slots 3
 * and 4 come from view ids. Bit 1 stands for the loading/error child, bit 2 for the toolbar and
 * bit 4 for a full invalidation. With no variables, executing bindings only clears the mask and
 * runs the children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityMyBenefitHowItWorksBindingImpl extends ActivityMyBenefitHowItWorksBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final LinearLayout rootLayout;

   static {
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(5);
      includedLayouts = layouts;
      // views 1 and 2 are the included toolbar and loading/error layouts
      layouts.setIncludes(0, new String[]{NativeReporter.lookup(13205), NativeReporter.lookup(13206)}, new int[]{1, 2}, new int[]{2131559239, 2131559234});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      // In the private constructor, slot 3 becomes the ScrollView and slot 4 the content
      // LinearLayout.
      ids.put(2131364249, 3);
      viewIdMap.put(2131365513, 4);
   }

   public ActivityMyBenefitHowItWorksBindingImpl(DataBindingComponent component, View root) {
      // mapBindings fills a five-element array from the two tables; the size must cover the
      // highest slot, 4, plus one.
      this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, viewIdMap));
   }

   private ActivityMyBenefitHowItWorksBindingImpl(DataBindingComponent component, View root, Object[] views) {
      // Passes 2 as the local field count, one observed slot per include; slots 1 to 4 are cast in
      // the order the base constructor expects.
      super(component, root, 2, (PartToolbarActivityBinding)views[1], (PartLoadingErrorFullscreenBinding)views[2], (ScrollView)views[3], (LinearLayout)views[4]);
      this.dirtyFlags = -1L;
      // Registering the includes as contained bindings routes their rebind requests through this
      // binding.
      this.setContainedBinding(super.toolbarBinding);
      this.setContainedBinding(super.loadingErrorBinding);
      LinearLayout layout = (LinearLayout)views[0];
      this.rootLayout = layout;
      layout.setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll replaces the all-ones start value with 4 and requests the first bind.
      this.invalidateAll();
   }

   /**
    * Only a whole-object change (BR._all) marks bit 2; any other field id is reported as
    * unhandled.
    */
   private boolean onChangeToolbar(PartToolbarActivityBinding binding, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * The loading/error include marks bit 1 under the same rule.
    */
   private boolean onChangeLoadingError(PartLoadingErrorFullscreenBinding binding, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }
      if (this.loadingErrorBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Sets the mask to exactly 4, which clears both child bits, because a full rebind covers
         // them.
         this.dirtyFlags = 4L;
      }
      this.toolbarBinding.invalidateAll();
      this.loadingErrorBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return localFieldId != 1 ? false : this.onChangeToolbar((PartToolbarActivityBinding)object, fieldId);
      } else {
         return this.onChangeLoadingError((PartLoadingErrorFullscreenBinding)object, fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.toolbarBinding.setLifecycleOwner(owner);
      this.loadingErrorBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }

   @Override
   protected void executeBindings() {
      // The mask is cleared before the children run, so changes raised during their pass register
      // as pending again.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
      ViewDataBinding.executeBindingsOn(this.toolbarBinding);
      ViewDataBinding.executeBindingsOn(this.loadingErrorBinding);
   }
}
