/*
 * Binds a PendingPaymentItemView root and the nested ViewSharedAccountMovementBinding built from
 * its movementBinding child. bind returns as soon as the child is found; otherwise control falls
 * out of the block to the shared error path.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.item.PendingPaymentItemView;

import strings.NativeReporter;

public final class ItemPendingPaymentBinding implements ViewBinding {
   private final PendingPaymentItemView rootView;

   public final ViewSharedAccountMovementBinding movementBinding;

   private ItemPendingPaymentBinding(PendingPaymentItemView rootView,
       ViewSharedAccountMovementBinding movementBinding) {
      this.rootView = rootView;
      this.movementBinding = movementBinding;
   }

   @Override
   public PendingPaymentItemView getRoot() {
      return rootView;
   }

   public static ItemPendingPaymentBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.movementBinding;
        View movementBinding = ViewBindings.findChildViewById(rootView, id);
        if (movementBinding != null) {
          // Any exception thrown by the nested bind propagates from here, since nothing catches
          // it.
          ViewSharedAccountMovementBinding movementBinding_ = ViewSharedAccountMovementBinding.bind(movementBinding);
          return new ItemPendingPaymentBinding((PendingPaymentItemView) rootView, movementBinding_);
        }
      }
      // Reached only when the child is absent, because the block has no break. id still holds
      // R.id.movementBinding for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(NativeReporter.get(66912).concat(missingId));
    }
}
