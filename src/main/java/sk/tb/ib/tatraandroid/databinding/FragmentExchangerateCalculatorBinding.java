/*
 * Binds the calculator layout to public fields: a FrameLayout root holding twenty-two named views,
 * among them two amount inputs, currency texts, flag and swap images, rate texts and a footer.
 * inflate creates the tree from the layout resource and calls bind. bind fetches each view by id
 * in one fixed sequence and builds the binding only when every lookup has succeeded. getRoot gives
 * the whole screen.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class FragmentExchangerateCalculatorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public field below points at one of its
   * descendants.
   */
  private final FrameLayout rootView;

  public final TatraTextView headerText;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final LabelEditText fromAmountInput;

  public final LabelEditText toAmountInput;

  public final TextView fromCurrencyLabel;

  public final TextView toCurrencyLabel;

  public final TatraTextView fromCurrencyText;

  public final ImageView fromFlagImage;

  public final TatraTextView toCurrencyText;

  public final LinearLayout toCurrencyLayout;

  public final TextView toRateLabel;

  public final ValueSelectorView valueSelector;

  public final ImageView swapImage;

  public final TatraTextView rateText;

  public final TextView rateLabel;

  public final ConstraintLayout resultLayout;

  public final ScrollView scrollContainer;

  public final ImageView infoIcon;

  public final LinearLayout infoLayout;

  public final ImageView closeIcon;

  public final LinearLayout footerLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind exactly, because neighbouring parameters often
   * share a type and a swap would still compile.
   */
  private FragmentExchangerateCalculatorBinding(FrameLayout rootView,
      TatraTextView headerText, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, LabelEditText fromAmountInput,
      LabelEditText toAmountInput, TextView fromCurrencyLabel,
      TextView toCurrencyLabel, TatraTextView fromCurrencyText,
      ImageView fromFlagImage, TatraTextView toCurrencyText,
      LinearLayout toCurrencyLayout, TextView toRateLabel,
      ValueSelectorView valueSelector, ImageView swapImage,
      TatraTextView rateText, TextView rateLabel,
      ConstraintLayout resultLayout, ScrollView scrollContainer,
      ImageView infoIcon, LinearLayout infoLayout, ImageView closeIcon,
      LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.fromAmountInput = fromAmountInput;
    this.toAmountInput = toAmountInput;
    this.fromCurrencyLabel = fromCurrencyLabel;
    this.toCurrencyLabel = toCurrencyLabel;
    this.fromCurrencyText = fromCurrencyText;
    this.fromFlagImage = fromFlagImage;
    this.toCurrencyText = toCurrencyText;
    this.toCurrencyLayout = toCurrencyLayout;
    this.toRateLabel = toRateLabel;
    this.valueSelector = valueSelector;
    this.swapImage = swapImage;
    this.rateText = rateText;
    this.rateLabel = rateLabel;
    this.resultLayout = resultLayout;
    this.scrollContainer = scrollContainer;
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
    this.closeIcon = closeIcon;
    this.footerLayout = footerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangerateCalculatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters during inflation. The view is attached
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131558784, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, so a layout that lacks any expected view throws from here
    // too.
    return bind(root);
  }

  public static FragmentExchangerateCalculatorBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so breaking out of this labelled block leaves id pointing
    // at the missing view, which the code after the block reports.
    missingId: {
      id = 2131362762;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id. The result is cast to the declared type, so a view of another class fails
      // with ClassCastException.
      TatraTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362763;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362764;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363097;
      // fromAmountInput and toAmountInput share the LabelEditText type, as do several TextView and
      // TatraTextView neighbours. A mix-up between adjacent ids would therefore compile and show
      // up only at run time.
      LabelEditText fromAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (fromAmountInput == null) {
        break missingId;
      }

      id = 2131363098;
      LabelEditText toAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (toAmountInput == null) {
        break missingId;
      }

      id = 2131363099;
      TextView fromCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrencyLabel == null) {
        break missingId;
      }

      id = 2131363100;
      TextView toCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (toCurrencyLabel == null) {
        break missingId;
      }

      id = 2131363101;
      TatraTextView fromCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrencyText == null) {
        break missingId;
      }

      id = 2131363103;
      ImageView fromFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (fromFlagImage == null) {
        break missingId;
      }

      id = 2131363104;
      TatraTextView toCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (toCurrencyText == null) {
        break missingId;
      }

      // The lookup sequence is not in ascending id order here, nor at closeIcon and footerLayout.
      // When several views are missing, only the first one in this sequence is reported.
      id = 2131363102;
      LinearLayout toCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (toCurrencyLayout == null) {
        break missingId;
      }

      id = 2131363105;
      TextView toRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (toRateLabel == null) {
        break missingId;
      }

      id = 2131363106;
      ValueSelectorView valueSelector = ViewBindings.findChildViewById(rootView, id);
      if (valueSelector == null) {
        break missingId;
      }

      id = 2131363107;
      ImageView swapImage = ViewBindings.findChildViewById(rootView, id);
      if (swapImage == null) {
        break missingId;
      }

      id = 2131363108;
      TatraTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = 2131363109;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = 2131363110;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = 2131363289;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131363533;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // infoLayout is looked up far from infoIcon in this sequence, yet both are required; a
      // layout missing either one makes bind throw.
      id = 2131364672;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131365025;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131365024;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The cast requires the layout root
      // to be a FrameLayout, otherwise ClassCastException is thrown.
      return new FragmentExchangerateCalculatorBinding((FrameLayout) rootView, headerText,
          headerLayout, contentLayout, fromAmountInput, toAmountInput, fromCurrencyLabel,
          toCurrencyLabel, fromCurrencyText, fromFlagImage, toCurrencyText, toCurrencyLayout,
          toRateLabel, valueSelector, swapImage, rateText, rateLabel, resultLayout, scrollContainer,
          infoIcon, infoLayout, closeIcon, footerLayout);
    }
    // getResourceName converts the numeric id into its resource name, and the message is that name
    // appended to a text from NativeReporter. The exception is unchecked, so callers see it as a
    // plain NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(25202).concat(missingId));
  }
}
