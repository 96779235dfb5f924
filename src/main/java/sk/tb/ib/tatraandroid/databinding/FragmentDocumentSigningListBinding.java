/*
 * Declares the typed references of a data-binding layout that holds an included part-list layout
 * and a SearchView. The overloads without a component pass DataBindingUtil's default component to
 * the ones that take one. Those hand the layout id to ViewDataBinding, and the result is cast to
 * this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class FragmentDocumentSigningListBinding extends ViewDataBinding {
   /**
    * A binding of an included layout rather than a view; the subclass passes null here when the
    * included view is absent.
    */
   public final PartListBinding partList;

   public final SearchView searchView;

   protected FragmentDocumentSigningListBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      PartListBinding partList,
      SearchView searchView
   ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.partList = partList;
      this.searchView = searchView;
   }

   public static FragmentDocumentSigningListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
      return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static FragmentDocumentSigningListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
      // Whether root gets the new view is decided by attachToParent inside inflateInternal.
      return ((FragmentDocumentSigningListBinding)ViewDataBinding.inflateInternal(inflater, 2131558776, root, attachToParent, component));
   }

   public static FragmentDocumentSigningListBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static FragmentDocumentSigningListBinding bind(View view, Object component) {
      // The cast holds only when view was inflated from this layout, so the library resolves a
      // subclass of this type.
      return (FragmentDocumentSigningListBinding)ViewDataBinding.bind(component, view, 2131558776);
   }
}
