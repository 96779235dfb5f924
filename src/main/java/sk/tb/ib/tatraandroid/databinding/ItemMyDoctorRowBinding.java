/*
 * Declares the abstract binding for a row with two icons and a title. The label and icon values
 * live in protected fields that the subclass setters fill before requesting a rebind, and the
 * three view fields are fixed at construction.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMyDoctorRowBinding extends ViewDataBinding {
   public final ImageView startIcon;

   public final ImageView endIcon;

   public final TextView titleText;

   protected String label;

   protected Drawable icon;

   public abstract void setIcon(Drawable icon);

   public abstract void setLabel(String label);

   protected ItemMyDoctorRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ImageView startIcon, ImageView endIcon, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.titleText = titleText;
   }
}
