/*
 * Holds typed references to the views of a detail layout with one action button, two row holders,
 * several containers and text views, and an included loading and error part exposed as its own
 * binding. Fields are set once by the protected constructor, which the concrete data-binding
 * subclass calls with every view in a fixed order. The inflate overloads cast what
 * ViewDataBinding.inflateInternal builds for the layout id and use DataBindingUtil's default
 * component when none is given.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class FragmentDsaPrivateDetailBinding extends ViewDataBinding {
   public final View separatorView;

   public final AppCompatButton actionButton;

   public final LinearLayout detailsLayout;

   public final LinearLayout infoLayout;

   public final View dividerView;

   public final RowHolderLayout headerRow;

   public final LinearLayout bodyLayout;

   public final RowHolderLayout footerRow;

   public final LinearLayout footerLayout;

   /**
    * A binding of an included layout rather than a view; its own views are reached through this
    * field.
    */
   public final PartLoadingErrorFullscreenBinding loadingErrorState;

   public final TextView titleText;

   /**
    * descriptionText and notesText are TatraFormattedTextView, so the layout views with their ids
    * must be of that class for the cast to succeed.
    */
   public final TatraFormattedTextView descriptionText;

   public final TatraFormattedTextView notesText;

   public final TextView dateText;

   public final TextView numberText;

   public final TextView statusText;

   public final TextView typeText;

   /**
    * Positional parameters of repeated types (seven LinearLayout or TextView, two
    * RowHolderLayout), so a reordering compiles but binds the wrong view.
    */
   protected FragmentDsaPrivateDetailBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      View separatorView,
      AppCompatButton actionButton,
      LinearLayout detailsLayout,
      LinearLayout infoLayout,
      View dividerView,
      RowHolderLayout headerRow,
      LinearLayout bodyLayout,
      RowHolderLayout footerRow,
      LinearLayout footerLayout,
      PartLoadingErrorFullscreenBinding loadingErrorState,
      TextView titleText,
      TatraFormattedTextView descriptionText,
      TatraFormattedTextView notesText,
      TextView dateText,
      TextView numberText,
      TextView statusText,
      TextView typeText
   ) {
      // Passes _localFieldCount on unchanged to ViewDataBinding; this class stores only the views.
      super(_bindingComponent, _root, _localFieldCount);
      this.separatorView = separatorView;
      this.actionButton = actionButton;
      this.detailsLayout = detailsLayout;
      this.infoLayout = infoLayout;
      this.dividerView = dividerView;
      this.headerRow = headerRow;
      this.bodyLayout = bodyLayout;
      this.footerRow = footerRow;
      this.footerLayout = footerLayout;
      this.loadingErrorState = loadingErrorState;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.notesText = notesText;
      this.dateText = dateText;
      this.numberText = numberText;
      this.statusText = statusText;
      this.typeText = typeText;
   }

   public static FragmentDsaPrivateDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
      return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static FragmentDsaPrivateDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
      // The cast holds only because the library maps this layout id to a subclass of this type.
      return ((FragmentDsaPrivateDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131558778, root, attachToParent, component));
   }
}
