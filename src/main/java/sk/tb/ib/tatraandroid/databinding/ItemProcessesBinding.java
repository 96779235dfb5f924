/*
 * Declares typed view handles for the item_processes layout: seven final fields set once by the
 * protected constructor from the views the concrete subclass supplies. The inflate overloads pass
 * that layout id to ViewDataBinding.inflateInternal, and the short one uses DataBindingUtil's
 * default component. Callers read the fields after inflation; this binding sets no values itself.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;

public abstract class ItemProcessesBinding extends ViewDataBinding {
   public final TextView titleText;

   public final TatraTextView statusText;

   public final TextView dateText;

   public final TextView referenceText;

   public final ConstraintLayout contentLayout;

   public final TextView amountText;

   public final TextView footerText;

   /**
    * The view parameters must be passed in exactly this order. Swapping two of the same type would
    * still compile but would bind the wrong views.
    */
   protected ItemProcessesBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextView titleText, TatraTextView statusText, TextView dateText, TextView referenceText,
       ConstraintLayout contentLayout, TextView amountText, TextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.statusText = statusText;
      this.dateText = dateText;
      this.referenceText = referenceText;
      this.contentLayout = contentLayout;
      this.amountText = amountText;
      this.footerText = footerText;
   }

   public static ItemProcessesBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   public static ItemProcessesBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      return ViewDataBinding.<ItemProcessesBinding>inflateInternal(inflater, R.layout.item_processes, root, attachToRoot, component);
    }
}
