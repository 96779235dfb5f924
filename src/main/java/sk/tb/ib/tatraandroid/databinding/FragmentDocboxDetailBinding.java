/*
 * Holds direct references to the views of one inflated layout whose root is a FrameLayout, so
 * callers reach its buttons, row holders, containers and text views without repeated lookups.
 * inflate builds the view tree from a layout resource, adds it to the parent only on request, and
 * passes the root to bind. bind looks up twenty child views by id and builds the binding through
 * the private constructor only when every lookup succeeds. A missing view ends the lookups and
 * raises a NullPointerException that names that view's resource. All fields are final and set
 * once, so a binding never changes after construction.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

/**
 * Instances come only from bind, because the constructor is private; getRoot satisfies ViewBinding
 * by returning the root that bind received.
 */
public final class FragmentDocboxDetailBinding implements ViewBinding {
   /**
    * Kept private and typed as FrameLayout, which holds only because bind casts the root to
    * FrameLayout before constructing.
    */
   private final FrameLayout rootView;

   public final View topDivider;

   public final View bottomDivider;

   /**
    * The four AppCompatButton fields are filled from four separate lookups in bind, each with its
    * own id.
    */
   public final AppCompatButton firstButton;

   public final AppCompatButton secondButton;

   public final AppCompatButton thirdButton;

   public final AppCompatButton fourthButton;

   public final LinearLayout infoLayout;

   public final LinearLayout detailsLayout;

   public final View separatorView;

   /**
    * headerRow and summaryRow are RowHolderLayout views, so bind casts the views with their ids to
    * that class.
    */
   public final RowHolderLayout headerRow;

   public final LinearLayout bodyLayout;

   public final LinearLayout footerLayout;

   public final RowHolderLayout summaryRow;

   public final LinearLayout notesLayout;

   public final TextView titleText;

   /**
    * TatraFormattedTextView, not TextView: the layout view with this id must be of that class or
    * bind fails with ClassCastException rather than the missing-view NullPointerException.
    */
   public final TatraFormattedTextView contentText;

   public final TextView dateText;

   public final TextView numberText;

   public final TextView statusText;

   public final TextView typeText;

   /**
    * Private so that every instance passes through bind's null checks, which leaves all twenty
    * view fields non-null.
    */
   private FragmentDocboxDetailBinding(
      FrameLayout rootView,
      View topDivider,
      View bottomDivider,
      AppCompatButton firstButton,
      AppCompatButton secondButton,
      AppCompatButton thirdButton,
      AppCompatButton fourthButton,
      LinearLayout infoLayout,
      LinearLayout detailsLayout,
      View separatorView,
      RowHolderLayout headerRow,
      LinearLayout bodyLayout,
      LinearLayout footerLayout,
      RowHolderLayout summaryRow,
      LinearLayout notesLayout,
      TextView titleText,
      TatraFormattedTextView contentText,
      TextView dateText,
      TextView numberText,
      TextView statusText,
      TextView typeText
   ) {
      // No checks here; bind has already rejected any null view before calling.
      this.rootView = rootView;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.infoLayout = infoLayout;
      this.detailsLayout = detailsLayout;
      this.separatorView = separatorView;
      this.headerRow = headerRow;
      this.bodyLayout = bodyLayout;
      this.footerLayout = footerLayout;
      this.summaryRow = summaryRow;
      this.notesLayout = notesLayout;
      this.titleText = titleText;
      this.contentText = contentText;
      this.dateText = dateText;
      this.numberText = numberText;
      this.statusText = statusText;
      this.typeText = typeText;
   }

   @Override
   public FrameLayout getRoot() {
      // Returns the exact view given to bind, so after inflate it is the newly inflated root
      // whether or not it was attached.
      return rootView;
   }

   public static FragmentDocboxDetailBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToRoot is false, so parent only supplies layout parameters and inflate returns the
      // inflated view itself rather than the parent; bind needs that view as its root.
      View root = inflater.inflate(2131558774, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Accepts any view whose descendants carry all twenty ids; the view itself must also be a
    * FrameLayout for the final cast.
    */
   public static FragmentDocboxDetailBinding bind(View rootView) {
      // Stops at the first view missing from the layout and reports its id.
      int id;
      // Each step stores its id in id before searching, so when a break leaves this block, id
      // still holds the id that was not found; if titleText's lookup returns null, the exception
      // names that id, not an earlier one.
      missingId: {
         id = 2131361824;
         // findChildViewById returns null when no descendant of rootView has the id, which is the
         // case that triggers the break.
         View topDivider = ViewBindings.findChildViewById(rootView, id);
         if (topDivider == null) {
            break missingId;
         }

         id = 2131362254;
         View bottomDivider = ViewBindings.findChildViewById(rootView, id);
         if (bottomDivider == null) {
            break missingId;
         }

         id = 2131362388;
         // A view with the right id but another class fails this cast with ClassCastException;
         // only an absent view takes the break path.
         AppCompatButton firstButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (firstButton == null) {
            break missingId;
         }

         id = 2131362390;
         AppCompatButton secondButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (secondButton == null) {
            break missingId;
         }

         id = 2131362391;
         AppCompatButton thirdButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (thirdButton == null) {
            break missingId;
         }

         id = 2131362392;
         AppCompatButton fourthButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (fourthButton == null) {
            break missingId;
         }

         id = 2131362679;
         LinearLayout infoLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (infoLayout == null) {
            break missingId;
         }

         id = 2131362680;
         LinearLayout detailsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (detailsLayout == null) {
            break missingId;
         }

         id = 2131363193;
         View separatorView = ViewBindings.findChildViewById(rootView, id);
         if (separatorView == null) {
            break missingId;
         }

         id = 2131363395;
         RowHolderLayout headerRow = (RowHolderLayout)ViewBindings.findChildViewById(rootView, id);
         if (headerRow == null) {
            break missingId;
         }

         id = 2131363396;
         LinearLayout bodyLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (bodyLayout == null) {
            break missingId;
         }

         id = 2131363397;
         LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (footerLayout == null) {
            break missingId;
         }

         id = 2131363398;
         RowHolderLayout summaryRow = (RowHolderLayout)ViewBindings.findChildViewById(rootView, id);
         if (summaryRow == null) {
            break missingId;
         }

         id = 2131363400;
         LinearLayout notesLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (notesLayout == null) {
            break missingId;
         }

         id = 2131365596;
         TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = 2131365597;
         TatraFormattedTextView contentText = (TatraFormattedTextView)ViewBindings.findChildViewById(rootView, id);
         if (contentText == null) {
            break missingId;
         }

         id = 2131365600;
         TextView dateText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (dateText == null) {
            break missingId;
         }

         id = 2131365601;
         TextView numberText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (numberText == null) {
            break missingId;
         }

         id = 2131365605;
         TextView statusText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (statusText == null) {
            break missingId;
         }

         id = 2131365606;
         TextView typeText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (typeText == null) {
            break missingId;
         }

         // Reached only after all twenty lookups returned views; the FrameLayout cast throws
         // ClassCastException if the root is a different type.
         return new FragmentDocboxDetailBinding((FrameLayout) rootView, topDivider, bottomDivider, firstButton, secondButton, thirdButton, fourthButton, infoLayout, detailsLayout, separatorView, headerRow, bodyLayout, footerLayout, summaryRow, notesLayout, titleText, contentText, dateText, numberText, statusText, typeText);
      }

      // Runs only after a break; getResourceName turns the numeric id into its resource name and
      // throws Resources.NotFoundException for an id unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the string that NativeReporter.getString returns for key 35058, followed
      // directly by the resource name with no separator added here.
      throw new NullPointerException(NativeReporter.getString(35058).concat(missingId));
   }
}
