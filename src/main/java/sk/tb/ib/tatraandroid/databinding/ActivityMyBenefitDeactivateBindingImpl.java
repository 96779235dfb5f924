/*
 * Concrete binding for the deactivate screen: it resolves views from the inflated tree, adopts the
 * toolbar and loading/error includes as child bindings, and tracks pending rebinds in a bit mask.
 * The static tables tell mapBindings which of the nine view slots come from includes (1 and 2) and
 * which come from view ids (3 to 8); slot 0 is the root. There are no variables, so binding only
 * clears the mask and runs the two children. Bit 1 marks the loading/error child, bit 2 the
 * toolbar, and bit 4 a full invalidation.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

public class ActivityMyBenefitDeactivateBindingImpl extends ActivityMyBenefitDeactivateBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
      includedLayouts = layouts;
      // views 1 and 2 are the included toolbar and loading/error layouts
      layouts.setIncludes(0, new String[]{NativeReporter.lookup(20017), NativeReporter.lookup(20018)}, new int[]{1, 2}, new int[]{2131559239, 2131559234});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      // Each id maps to a slot of the views array read by the private constructor; for example,
      // slot 3 is cast to the ScrollView.
      ids.put(2131364245, 3);
      viewIdMap.put(2131362841, 4);
      viewIdMap.put(2131362842, 5);
      viewIdMap.put(2131362840, 6);
      viewIdMap.put(2131362398, 7);
      viewIdMap.put(2131362839, 8);
   }

   public ActivityMyBenefitDeactivateBindingImpl(DataBindingComponent component, View root) {
      // mapBindings walks the root once and fills a nine-element array from the include and id
      // tables; the private constructor then picks each entry by index.
      this(component, root, ViewDataBinding.mapBindings(component, root, 9, includedLayouts, viewIdMap));
   }

   private ActivityMyBenefitDeactivateBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 2, (PartToolbarActivityBinding)views[1], (FrameLayout)views[7], (AppCompatButton)views[8], (TatraFormattedTextView)views[6], (ImageView)views[4], (TatraFormattedTextView)views[5], (PartLoadingErrorFullscreenBinding)views[2], (ScrollView)views[3]);
      // Starts with all bits set; invalidateAll below replaces this with 4.
      this.dirtyFlags = -1L;
      // Registering the includes as contained bindings routes their rebind requests through this
      // binding.
      this.setContainedBinding(super.toolbarBinding);
      this.setContainedBinding(super.loadingErrorBinding);
      ConstraintLayout layout = (ConstraintLayout)views[0];
      this.rootLayout = layout;
      // The root's tag was only needed to map it, so it is cleared; setRootTag then attaches this
      // binding to the root view.
      layout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Only a whole-object change (BR._all) marks bit 2 and reports the change as handled; any
    * narrower field id returns false.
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
    * Same rule as for the toolbar, but the loading/error include uses bit 1.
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
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
      ViewDataBinding.executeBindingsOn(this.toolbarBinding);
      ViewDataBinding.executeBindingsOn(this.loadingErrorBinding);
   }
}
