/*
 * Binds a layout whose LinearLayout root holds one SingleChoiceListView carrying the platform list
 * id. inflate inflates without attaching, adds the view to the parent only on request, then calls
 * bind, which either returns a binding or throws a NullPointerException naming the missing id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.SingleChoiceListView;

import strings.NativeReporter;

public final class FragmentDocboxListBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final SingleChoiceListView listView;

   private FragmentDocboxListBinding(
      LinearLayout rootView,
      SingleChoiceListView listView
   ) {
      this.rootView = rootView;
      this.listView = listView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentDocboxListBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(2131558775, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentDocboxListBinding bind(View rootView) {
      int id;
      missingId: {
         // The platform id android.R.id.list, not an app id, so the layout must give the list view
         // that id.
         id = android.R.id.list;
         SingleChoiceListView listView = (SingleChoiceListView)ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }
         return new FragmentDocboxListBinding((LinearLayout) rootView, listView);
      }
      // Reached only when the list view is absent; the message is built like the detail binding's
      // but with key 40137.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(NativeReporter.getString(40137).concat(missingId));
   }
}
