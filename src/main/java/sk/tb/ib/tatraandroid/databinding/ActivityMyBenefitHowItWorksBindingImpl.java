package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivityMyBenefitHowItWorksBindingImpl extends ActivityMyBenefitHowItWorksBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   private static final SparseIntArray viewIdMap;
   private long dirtyFlags;
   private final LinearLayout rootLayout;

   static {
      // Five slots: 0 is the root, 1 and 2 are the includes, and 3 and 4 are the views mapped
      // below. The constructor passes the same count to H.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(5);
      includedLayouts = layouts;
      // views 1 and 2 are the included toolbar and loading/error layouts
      layouts.a(0, new String[]{NativeReporter.lookup(13205), NativeReporter.lookup(13206)}, new int[]{1, 2}, new int[]{2131559239, 2131559234});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(2131364249, 3);
      viewIdMap.put(2131365513, 4);
   }

   public ActivityMyBenefitHowItWorksBindingImpl(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.H(component, root, 5, includedLayouts, viewIdMap));
   }

   private ActivityMyBenefitHowItWorksBindingImpl(DataBindingComponent component, View root, Object[] views) {
      // Slots 3 and 4 are the scroll view and content layout. The 2 is one local field per
      // include.
      super(component, root, 2, (PartToolbarActivityBinding)views[1], (PartLoadingErrorFullscreenBinding)views[2], (ScrollView)views[3], (LinearLayout)views[4]);
      // All bits are set until the first pass.
      this.dirtyFlags = -1L;
      this.Q(super.toolbarBinding);
      this.Q(super.loadingErrorBinding);
      LinearLayout layout = (LinearLayout)views[0];
      this.rootLayout = layout;
      layout.setTag((Object)null);
      this.T(root);
      // Runs last, once both includes are assigned.
      this.E();
   }

   /**
    * Toolbar changes set bit 2, only for field id 0.
    */
   private boolean onChangeToolbar(PartToolbarActivityBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * Loading/error changes set bit 1, only for field id 0.
    */
   private boolean onChangeLoadingError(PartLoadingErrorFullscreenBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean C() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.toolbarBinding.C()) {
         return true;
      }
      if (this.loadingErrorBinding.C()) {
         return true;
      }
      return false;
   }

   @Override
   public void E() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.toolbarBinding.E();
      this.loadingErrorBinding.E();
      this.N();
   }

   @Override
   protected boolean J(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return localFieldId != 1 ? false : this.onChangeToolbar((PartToolbarActivityBinding)object, fieldId);
      } else {
         return this.onChangeLoadingError((PartLoadingErrorFullscreenBinding)object, fieldId);
      }
   }

   @Override
   public void S(LifecycleOwner owner) {
      super.S(owner);
      this.toolbarBinding.S(owner);
      this.loadingErrorBinding.S(owner);
   }

   @Override
   public boolean W(int variableId, Object value) {
      return true;
   }

   @Override
   protected void q() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
      ViewDataBinding.s(this.toolbarBinding);
      ViewDataBinding.s(this.loadingErrorBinding);
   }
}
