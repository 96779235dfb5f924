/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its title, tab layout and
 * three included sub-layouts as typed fields. The caller passes the inflated root to bind. bind
 * finds each required child by resource id and wraps each included child in its own binding class.
 * It throws if any child is absent. The private constructor only stores what bind found.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import strings.NativeReporter;

public final class BluePlanetWidgetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CarbonFootprintWidgetBinding carbonFootprintWidget;

  public final DividerBinding divider;

  public final MyBenefitStatusContentBinding myBenefitStatusContent;

  public final TabLayout tabLayout;

  public final TextView title;

  private BluePlanetWidgetBinding(LinearLayout rootView,
      CarbonFootprintWidgetBinding carbonFootprintWidget,
      DividerBinding divider, MyBenefitStatusContentBinding myBenefitStatusContent,
      TabLayout tabLayout, TextView title) {
    this.rootView = rootView;
    this.carbonFootprintWidget = carbonFootprintWidget;
    this.divider = divider;
    this.myBenefitStatusContent = myBenefitStatusContent;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order inside the labelled block. The first lookup that
   * returns null breaks out with id still set to that child's id, so the exception names exactly
   * that view and later children are never looked up. rootView must be a LinearLayout, or the cast
   * in the final return throws ClassCastException after every lookup has succeeded.
   */
  public static BluePlanetWidgetBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362429;
      View carbonFootprintWidget = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintWidget == null) {
        break missingId;
      }
      // The included child is wrapped in its own binding here, so the parent only holds the nested
      // binding object and not the raw view.
      CarbonFootprintWidgetBinding binding_carbonFootprintWidget = CarbonFootprintWidgetBinding.bind(carbonFootprintWidget);

      id = 2131362935;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = 2131364244;
      View myBenefitStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (myBenefitStatusContent == null) {
        break missingId;
      }
      MyBenefitStatusContentBinding binding_myBenefitStatusContent = MyBenefitStatusContentBinding.bind(myBenefitStatusContent);

      id = 2131365289;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BluePlanetWidgetBinding((LinearLayout) rootView, binding_carbonFootprintWidget,
          binding_divider, binding_myBenefitStatusContent, tabLayout, title);
    }
    // Reached only through a break. getResourceName turns the integer left in id into its resource
    // name, so a missing divider is reported by the name registered for 2131362935 rather than by
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(53095).concat(missingId));
  }
}
