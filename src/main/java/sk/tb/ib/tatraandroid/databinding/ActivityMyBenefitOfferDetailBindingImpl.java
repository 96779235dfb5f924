/*
 * Concrete binding for the offer detail screen: it maps fourteen view slots from the inflated tree
 * and adopts four includes as child bindings. Two views carry includes. The root (slot 0) holds
 * the toolbar at slot 2 and the loading/error layout at slot 5. The LinearLayout at slot 1 holds
 * the header at slot 3 and the e-shop card at slot 4. Slots 6 to 13 come from view ids. A dirty
 * mask records changes: bit 1 for loading/error, 2 for the e-shop card, 4 for the toolbar, 8 for
 * the header and 16 for a full invalidation.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.CollapsibleTextView;

import strings.NativeReporter;

public class ActivityMyBenefitOfferDetailBindingImpl extends ActivityMyBenefitOfferDetailBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   /**
    * Held from slot 1; it is the view that contains the header and e-shop card includes.
    */
   private final LinearLayout containerLayout;
   private final ConstraintLayout rootLayout;

   static {
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
      includedLayouts = layouts;
      // the root holds the toolbar and loading/error layouts, view 1 holds the header and e-shop card
      layouts.setIncludes(0, new String[]{NativeReporter.lookup(61059), NativeReporter.lookup(61060)}, new int[]{2, 5}, new int[]{2131559239, 2131559234});
      // These includes are registered under slot 1, so mapBindings binds them while walking that
      // container and not the root.
      layouts.setIncludes(1, new String[]{NativeReporter.lookup(61061), NativeReporter.lookup(61062)}, new int[]{3, 4}, new int[]{2131559049, 2131559048});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      // Each id maps to a slot; for example, the first goes to slot 6, which the constructor casts
      // to the SwipeRefreshLayout.
      ids.put(2131365250, 6);
      viewIdMap.put(2131364252, 7);
      viewIdMap.put(2131362889, 8);
      viewIdMap.put(2131361817, 9);
      viewIdMap.put(2131364803, 10);
      viewIdMap.put(2131362649, 11);
      viewIdMap.put(2131365050, 12);
      viewIdMap.put(2131363490, 13);
   }

   public ActivityMyBenefitOfferDetailBindingImpl(DataBindingComponent component, View root) {
      // The array must hold fourteen entries, one for each slot from 0 to 13.
      this(component, root, ViewDataBinding.mapBindings(component, root, 14, includedLayouts, viewIdMap));
   }

   private ActivityMyBenefitOfferDetailBindingImpl(DataBindingComponent component, View root, Object[] views) {
      // Passes 4 as the local field count, one per include. The slots go to the base constructor
      // in its parameter order, for example slot 9 first as summaryText and slot 6 last as
      // refreshLayout.
      super(component, root, 4, (CollapsibleTextView)views[9], (PartToolbarActivityBinding)views[2], (CollapsibleTextView)views[11], (LinearLayout)views[8], (ItemMyBenefitOfferDetailHeaderBinding)views[3], (ItemMyBenefitOfferDetailEshopCardBinding)views[4], (CollapsibleTextView)views[13], (PartLoadingErrorFullscreenBinding)views[5], (NestedScrollView)views[7], (CollapsibleTextView)views[10], (CollapsibleTextView)views[12], (SwipeRefreshLayout)views[6]);
      this.dirtyFlags = -1L;
      // All four includes become contained bindings before invalidateAll, which calls into each of
      // them.
      this.setContainedBinding(super.toolbarBinding);
      this.setContainedBinding(super.headerBinding);
      this.setContainedBinding(super.eshopCardBinding);
      this.setContainedBinding(super.loadingErrorBinding);
      ConstraintLayout layout = (ConstraintLayout)views[0];
      this.rootLayout = layout;
      layout.setTag((Object)null);
      // Both mapped containers have their tags cleared once they are resolved.
      LinearLayout container = (LinearLayout)views[1];
      this.containerLayout = container;
      container.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * A whole-object (BR._all) toolbar change sets bit 4; narrower ids return false.
    */
   private boolean onChangeToolbar(PartToolbarActivityBinding binding, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * The header uses bit 8 under the same rule.
    */
   private boolean onChangeHeader(ItemMyBenefitOfferDetailHeaderBinding binding, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   /**
    * The e-shop card uses bit 2.
    */
   private boolean onChangeEshopCard(ItemMyBenefitOfferDetailEshopCardBinding binding, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * The loading/error include uses bit 1.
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
      if (this.headerBinding.hasPendingBindings()) {
         return true;
      }
      if (this.eshopCardBinding.hasPendingBindings()) {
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
         // 16 sits above the four child bits, so a full invalidation stays distinct from any child
         // change; setting it also drops those bits.
         this.dirtyFlags = 16L;
      }
      this.toolbarBinding.invalidateAll();
      this.headerBinding.invalidateAll();
      this.eshopCardBinding.invalidateAll();
      this.loadingErrorBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return localFieldId != 3 ? false : this.onChangeHeader((ItemMyBenefitOfferDetailHeaderBinding)object, fieldId);
            } else {
               return this.onChangeToolbar((PartToolbarActivityBinding)object, fieldId);
            }
         } else {
            return this.onChangeEshopCard((ItemMyBenefitOfferDetailEshopCardBinding)object, fieldId);
         }
      } else {
         return this.onChangeLoadingError((PartLoadingErrorFullscreenBinding)object, fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.toolbarBinding.setLifecycleOwner(owner);
      this.headerBinding.setLifecycleOwner(owner);
      this.eshopCardBinding.setLifecycleOwner(owner);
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
      ViewDataBinding.executeBindingsOn(this.headerBinding);
      ViewDataBinding.executeBindingsOn(this.eshopCardBinding);
      ViewDataBinding.executeBindingsOn(this.loadingErrorBinding);
   }
}
