/*
 * Binds a layout whose root is a BMailCommon view and exposes its label and footer texts, copyable
 * value views, amount views and the row containers that hold them as typed fields. bind resolves
 * thirty-four children by resource id in one fixed order. It fails with a NullPointerException
 * naming the first absent child, and it calls the private constructor only when all of them are
 * found. The constructor stores those views and also looks up two more views by id on the root
 * itself, so those two are outside bind's checks. getRoot returns the root typed as BMailCommon.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.settings.bmail.BMailCommon;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

import strings.NativeReporter;

public final class BmailCommonBinding implements ViewBinding {
  /**
   * Root of the layout, held as BMailCommon so getRoot can return that type directly. bind casts
   * the incoming View to this type before calling the constructor.
   */
  private final BMailCommon rootView;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final CopyTextView firstValue;

  public final CopyTextView secondValue;

  public final CopyTextView thirdValue;

  public final CopyTextView fourthValue;

  public final LinearLayout fourthRow;

  public final CopyTextView fifthValue;

  public final CopyTextView sixthValue;

  public final CopyTextView seventhValue;

  public final AmountCurrencyTextView firstAmount;

  public final RowHolderLayout firstAmountRow;

  public final LinearLayout fifthRow;

  public final LinearLayout sixthRow;

  public final AmountCurrencyTextView secondAmount;

  public final RowHolderLayout secondAmountRow;

  public final TextView secondaryText;

  public final AmountCurrencyTextView thirdAmount;

  public final RowHolderLayout thirdAmountRow;

  public final AmountCurrencyTextView fourthAmount;

  public final RowHolderLayout fourthAmountRow;

  public final LinearLayout seventhRow;

  public final LinearLayout eighthRow;

  public final TextView labelText;

  public final RowHolderLayout fifthAmountRow;

  public final RowHolderLayout sixthAmountRow;

  public final RowHolderLayout seventhAmountRow;

  public final RowHolderLayout eighthAmountRow;

  public final CopyTextView eighthValue;

  public final LinearLayout ninthRow;

  public final CopyTextView ninthValue;

  public final LinearLayout tenthRow;

  public final TextView footerText;

  // The tenth row's value and the due-date reminder's status, found by id in the inflated layout.
  public final CopyTextView tenthValue;

  /**
   * May be null. The constructor fills it with findViewById, which returns null when no view under
   * the root has that id, and bind never checks it. Callers should test it before use, and the
   * same applies to tenthValue.
   */
  public final TextView statusText;

  /**
   * Every argument except the two looked up here is expected to be non-null, as guaranteed by
   * bind. The parameter order must match the constructor call at the end of bind exactly. Most
   * parameters share a type, so swapping two would still compile but would wire the wrong view to
   * a field.
   */
  private BmailCommonBinding(BMailCommon rootView, LinearLayout firstRow,
      LinearLayout secondRow, LinearLayout thirdRow,
      CopyTextView firstValue, CopyTextView secondValue,
      CopyTextView thirdValue, CopyTextView fourthValue,
      LinearLayout fourthRow, CopyTextView fifthValue,
      CopyTextView sixthValue, CopyTextView seventhValue,
      AmountCurrencyTextView firstAmount, RowHolderLayout firstAmountRow,
      LinearLayout fifthRow, LinearLayout sixthRow,
      AmountCurrencyTextView secondAmount, RowHolderLayout secondAmountRow,
      TextView secondaryText, AmountCurrencyTextView thirdAmount,
      RowHolderLayout thirdAmountRow, AmountCurrencyTextView fourthAmount,
      RowHolderLayout fourthAmountRow, LinearLayout seventhRow,
      LinearLayout eighthRow, TextView labelText,
      RowHolderLayout fifthAmountRow, RowHolderLayout sixthAmountRow,
      RowHolderLayout seventhAmountRow, RowHolderLayout eighthAmountRow,
      CopyTextView eighthValue, LinearLayout ninthRow,
      CopyTextView ninthValue, LinearLayout tenthRow,
      TextView footerText) {
    this.rootView = rootView;
    // These lookups depend only on rootView, which is already set. Their position before the plain
    // assignments therefore has no effect on the result.
    this.tenthValue = rootView.findViewById(sk.tb.ib.tatraandroid.R.id.tenth_value);
    this.statusText = rootView.findViewById(sk.tb.ib.tatraandroid.R.id.status_text);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fourthRow = fourthRow;
    this.fifthValue = fifthValue;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
    this.firstAmount = firstAmount;
    this.firstAmountRow = firstAmountRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.secondAmount = secondAmount;
    this.secondAmountRow = secondAmountRow;
    this.secondaryText = secondaryText;
    this.thirdAmount = thirdAmount;
    this.thirdAmountRow = thirdAmountRow;
    this.fourthAmount = fourthAmount;
    this.fourthAmountRow = fourthAmountRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.labelText = labelText;
    this.fifthAmountRow = fifthAmountRow;
    this.sixthAmountRow = sixthAmountRow;
    this.seventhAmountRow = seventhAmountRow;
    this.eighthAmountRow = eighthAmountRow;
    this.eighthValue = eighthValue;
    this.ninthRow = ninthRow;
    this.ninthValue = ninthValue;
    this.tenthRow = tenthRow;
    this.footerText = footerText;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the BMailCommon type, so callers need
   * no cast to reach that view's own methods.
   */
  @Override
  public BMailCommon getRoot() {
    return rootView;
  }

  /**
   * Runs a labelled block of lookups. Each null result breaks out with id still holding that
   * lookup's id, so the code after the block knows which view was missing. Views are checked one
   * at a time. A layout missing several of them therefore reports only the first in this order,
   * and the remaining lookups never run.
   */
  public static BmailCommonBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361858;
      // Each cast assumes the view found under this id has the declared class. A view of a
      // different class throws ClassCastException at the cast rather than the NullPointerException
      // built at the end of bind.
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131361867;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131362736;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131362785;
      CopyTextView firstValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = 2131362872;
      CopyTextView secondValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = 2131362875;
      CopyTextView thirdValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = 2131363008;
      CopyTextView fourthValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = 2131363010;
      LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = 2131363122;
      CopyTextView fifthValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = 2131363221;
      CopyTextView sixthValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = 2131363816;
      CopyTextView seventhValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhValue == null) {
        break missingId;
      }

      id = 2131363872;
      AmountCurrencyTextView firstAmount = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstAmount == null) {
        break missingId;
      }

      id = 2131363873;
      // Rows and their value views are resolved as separate entries. A row container being present
      // does not satisfy the check for the amount view inside it, and the reverse holds too.
      RowHolderLayout firstAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstAmountRow == null) {
        break missingId;
      }

      id = 2131363874;
      LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = 2131363963;
      LinearLayout sixthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = 2131364117;
      AmountCurrencyTextView secondAmount = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondAmount == null) {
        break missingId;
      }

      id = 2131364119;
      // The lookup for 2131364119 runs before the one for 2131364118. If both views are absent,
      // the error names the resource for 2131364119. Reordering these lookups changes which name a
      // broken layout reports.
      RowHolderLayout secondAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondAmountRow == null) {
        break missingId;
      }

      id = 2131364118;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131364121;
      AmountCurrencyTextView thirdAmount = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdAmount == null) {
        break missingId;
      }

      id = 2131364122;
      RowHolderLayout thirdAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdAmountRow == null) {
        break missingId;
      }

      id = 2131364124;
      AmountCurrencyTextView fourthAmount = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthAmount == null) {
        break missingId;
      }

      id = 2131364125;
      RowHolderLayout fourthAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthAmountRow == null) {
        break missingId;
      }

      id = 2131364130;
      LinearLayout seventhRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }

      id = 2131364274;
      LinearLayout eighthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eighthRow == null) {
        break missingId;
      }

      id = 2131364276;
      // labelText, secondaryText and footerText are plain TextViews, unlike the CopyTextView value
      // fields. Code that relies on behaviour specific to CopyTextView cannot use them that way.
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131364298;
      RowHolderLayout fifthAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthAmountRow == null) {
        break missingId;
      }

      id = 2131364299;
      RowHolderLayout sixthAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthAmountRow == null) {
        break missingId;
      }

      id = 2131364300;
      RowHolderLayout seventhAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventhAmountRow == null) {
        break missingId;
      }

      id = 2131364301;
      RowHolderLayout eighthAmountRow = (RowHolderLayout) ViewBindings.findChildViewById(rootView, id);
      if (eighthAmountRow == null) {
        break missingId;
      }

      id = 2131364572;
      CopyTextView eighthValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthValue == null) {
        break missingId;
      }

      id = 2131364574;
      LinearLayout ninthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ninthRow == null) {
        break missingId;
      }

      id = 2131365199;
      CopyTextView ninthValue = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthValue == null) {
        break missingId;
      }

      id = 2131365200;
      LinearLayout tenthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tenthRow == null) {
        break missingId;
      }

      id = 2131365203;
      // Last lookup in the chain. If it succeeds, every one of the thirty-four views is known to
      // be non-null when the constructor runs.
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The argument order here mirrors the
      // constructor's parameter list one-for-one. The cast requires the view passed to bind to be
      // a BMailCommon.
      return new BmailCommonBinding((BMailCommon) rootView, firstRow, secondRow, thirdRow,
          firstValue, secondValue, thirdValue, fourthValue, fourthRow, fifthValue, sixthValue,
          seventhValue, firstAmount, firstAmountRow, fifthRow, sixthRow, secondAmount,
          secondAmountRow, secondaryText, thirdAmount, thirdAmountRow, fourthAmount,
          fourthAmountRow, seventhRow, eighthRow, labelText, fifthAmountRow, sixthAmountRow,
          seventhAmountRow, eighthAmountRow, eighthValue, ninthRow, ninthValue, tenthRow,
          footerText);
    }
    // Turns the integer left in id into its resource name, so the message identifies the view. For
    // example, a null result at the very first lookup reports the name registered for 2131361858.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object. The
    // message is a text fetched by a fixed key with the resource name appended.
    throw new NullPointerException(NativeReporter.getString(38098).concat(missingId));
  }
}
