/*
 * Keeps direct references to the views of the monthly saving layout. These include two slider
 * fields, an expandable hint, cancel and save buttons, several text rows, three divider views, and
 * the binding of the included toolbar. inflate passes the data binding library's default component
 * to inflateWithComponent, which has ViewDataBinding.inflateInternal build both the view tree and
 * the binding. A concrete subclass sets every field once through the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ExpandableHintView;
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView;

public abstract class ActivityTamMonthSaveBinding extends ViewDataBinding {
   public final PartToolbarActivityBinding toolbar;

   public final SliderFieldView sliderView;

   public final TextView titleText;

   public final TextView subtitleText;

   public final LinearLayout headerLayout;

   public final View dividerOne;

   public final View dividerTwo;

   public final View dividerThree;

   public final ExpandableHintView hintView;

   public final TextView hintText;

   public final LinearLayout rowLayout;

   public final AppCompatButton cancelButton;

   public final AppCompatButton saveButton;

   public final TextView amountLabel;

   public final LinearLayout amountRow;

   public final TextView balanceText;

   public final SliderFieldView secondSliderView;

   public final TextView noteText;

   public final LinearLayout footerLayout;

   /**
    * The parameters follow the field declaration order. Several share a type: two SliderFieldView,
    * three View, two AppCompatButton, four LinearLayout and six TextView. Swapping two of them
    * still compiles but binds the wrong view, for example cancelButton against saveButton.
    */
   protected ActivityTamMonthSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
       PartToolbarActivityBinding toolbar, SliderFieldView sliderView, TextView titleText,
       TextView subtitleText, LinearLayout headerLayout, View dividerOne, View dividerTwo,
       View dividerThree, ExpandableHintView hintView, TextView hintText, LinearLayout rowLayout,
       AppCompatButton cancelButton, AppCompatButton saveButton, TextView amountLabel,
       LinearLayout amountRow, TextView balanceText, SliderFieldView secondSliderView,
       TextView noteText, LinearLayout footerLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.sliderView = sliderView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.headerLayout = headerLayout;
      this.dividerOne = dividerOne;
      this.dividerTwo = dividerTwo;
      this.dividerThree = dividerThree;
      this.hintView = hintView;
      this.hintText = hintText;
      this.rowLayout = rowLayout;
      this.cancelButton = cancelButton;
      this.saveButton = saveButton;
      this.amountLabel = amountLabel;
      this.amountRow = amountRow;
      this.balanceText = balanceText;
      this.secondSliderView = secondSliderView;
      this.noteText = noteText;
      this.footerLayout = footerLayout;
   }

   @NonNull
   public static ActivityTamMonthSaveBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the library's default component, so callers that have no custom DataBindingComponent
      // can use this overload.
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityTamMonthSaveBinding inflateWithComponent(
       @NonNull LayoutInflater inflater, @Nullable Object component) {
      // The layout is inflated with a null parent and attachToParent false, so the root comes back
      // detached and the caller must attach it. The cast holds only if the binding built for this
      // layout is this class or a subclass.
      return (ActivityTamMonthSaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tam_month_save, null, false, component);
   }
}
