/*
 * Binds a label string to titleText and an icon drawable to endIcon for the row layout. Each
 * setter stores its value, sets one bit in dirtyFlags under the object lock, notifies observers of
 * the property and requests a rebind. executeBindings later snapshots and clears the flags, then
 * updates only the views whose bits are set. Bit 1 is the label, bit 2 the icon, and bit 4, set by
 * invalidateAll, forces both.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sk.tb.ib.tatraandroid.R;

public class ItemMyDoctorRowBindingImpl extends ItemMyDoctorRowBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;

   private long dirtyFlags = -1L;

   private final ConstraintLayout rootLayout;

   public ItemMyDoctorRowBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Four slots: the root in 0, endIcon and titleText in 1 and 2 (filled by mapBindings from
      // the views' binding tags), and imageLayout in 3 from sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ItemMyDoctorRowBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1],
          (TextView) bindings[2]);
      // The tags are cleared once mapBindings has used them to locate these views.
      endIcon.setTag(null);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      titleText.setTag(null);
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
         // Sets bit 4 alone. Both masks in executeBindings include that bit, so the next pass
         // rewrites both the image and the text.
         dirtyFlags = 4;
      }
      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int index, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // binding variable ids: 21 is the label, 20 the icon
      boolean variableSet = true;
      if (21 == variableId) {
         setLabel((String) value);
      } else if (20 == variableId) {
         setIcon((Drawable) value);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setIcon(Drawable icon) {
      this.icon = icon;
      synchronized (this) {
         // OR-ing keeps any bit already pending, so a label change made before the rebind runs is
         // not lost.
         dirtyFlags |= 2;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
   }

   @Override
   public void setLabel(String label) {
      this.label = label;
      synchronized (this) {
         dirtyFlags |= 1;
      }
      notifyPropertyChanged(21);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      // Copying and clearing the flags in one locked step means a setter called during the view
      // updates sets a fresh bit and triggers another pass instead of being wiped.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      java.lang.String label = this.label;
      android.graphics.drawable.Drawable icon = this.icon;

      // Example: after setIcon alone the flags are 2. Since 2 & 6 = 2 the drawable is set, and
      // since 2 & 5 = 0 the text is left as is.
      if ((dirtyFlags & 0b110) != 0) {
         ImageViewBindingAdapter.setImageDrawable(endIcon, icon);
      }
      if ((dirtyFlags & 0b101) != 0) {
         TextViewBindingAdapter.setText(titleText, label);
      }
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.imageLayout, 3);
   }
}
