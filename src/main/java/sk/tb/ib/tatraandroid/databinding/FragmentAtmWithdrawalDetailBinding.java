/*
 * Wraps the ATM withdrawal detail layout so callers reach its child views through typed fields
 * instead of repeated id lookups. A caller either inflates the layout through inflate, which then
 * hands the new view to bind, or passes an existing view to bind directly. bind resolves every
 * child by id and builds the binding only when all of them are found. It fails with a
 * NullPointerException that names the first id it cannot find.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;

import stringpool.StringPool;

public final class FragmentAtmWithdrawalDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root view to FrameLayout, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmountCurrencyTextView amountCurrencyText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView atmNameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RowHolderLayout firstRowLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ContextMenu contextMenu;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RowHolderLayout secondRowLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private so that instances come only from bind, after every child view has been checked for
   * null.
   */
  private FragmentAtmWithdrawalDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AmountCurrencyTextView amountCurrencyText, @NonNull TextView addressText,
      @NonNull TextView atmNameText, @NonNull TextView codeText, @NonNull TextView dateText,
      @NonNull RowHolderLayout firstRowLayout, @NonNull View firstDivider,
      @NonNull TextView referenceText, @NonNull TextView statusText, @NonNull TextView feeText,
      @NonNull TextView noteText, @NonNull TextView totalText, @NonNull ContextMenu contextMenu,
      @NonNull LinearLayout detailsLayout, @NonNull RowHolderLayout secondRowLayout,
      @NonNull View secondDivider, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.amountCurrencyText = amountCurrencyText;
    this.addressText = addressText;
    this.atmNameText = atmNameText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.firstRowLayout = firstRowLayout;
    this.firstDivider = firstDivider;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.totalText = totalText;
    this.contextMenu = contextMenu;
    this.detailsLayout = detailsLayout;
    this.secondRowLayout = secondRowLayout;
    this.secondDivider = secondDivider;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so it gets the parent's layout params, but it is not
    // attached. With attachment, inflate would return the parent rather than the layout's own
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_atm_withdrawal_detail, parent, false);
    // Attaching by hand keeps the parent-derived layout params. When attachToParent is true,
    // parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is the same as calling bind on a view the caller inflated itself, so both entry
    // points enforce the same rule that every child must be present.
    return bind(root);
  }

  @NonNull
  public static FragmentAtmWithdrawalDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, and the error message is built from it.
    int id;
    // Each lookup breaks out of this labelled block on its first null result, so later ids are
    // never searched. Only a run in which all 17 views are found reaches the return statement.
    missingId: {
      // Views are searched in rootView's subtree by id. A view of the wrong class fails at the
      // assignment, because the generic lookup result is cast to the declared type.
      id = R.id.amountCurrencyText;
      AmountCurrencyTextView amountCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrencyText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.atmNameText;
      TextView atmNameText = ViewBindings.findChildViewById(rootView, id);
      if (atmNameText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.firstRowLayout;
      RowHolderLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.referenceText;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.contextMenu;
      ContextMenu contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.secondRowLayout;
      RowHolderLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null views. The fields are therefore never
      // null, which matches their @NonNull marks.
      return new FragmentAtmWithdrawalDetailBinding((FrameLayout) rootView, amountCurrencyText,
          addressText, atmNameText, codeText, dateText, firstRowLayout, firstDivider,
          referenceText, statusText, feeText, noteText, totalText, contextMenu, detailsLayout,
          secondRowLayout, secondDivider, footerLayout);
    }
    // Turns the numeric id into its full resource name (package:type/entry). For example, if
    // dateText was absent, id still equals R.id.dateText and its name ends in id/dateText.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a pooled prefix followed by the resource name, so the failure report states
    // exactly which view the layout lacks.
    throw new NullPointerException(StringPool.get(50259).concat(missingId));
  }
}
