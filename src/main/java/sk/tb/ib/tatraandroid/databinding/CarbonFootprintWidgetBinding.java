/*
 * View binding for the carbon-footprint widget container, a LinearLayout holding three included
 * sub-layouts: the activated card, the deactivated card and a loading-error part. bind finds each
 * included root by id and binds it at once with that part's own bind method. The three child
 * bindings are therefore built in a fixed order and kept as fields of this one.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class CarbonFootprintWidgetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CarbonFootprintWidgetActivatedBinding activatedBinding;

  public final CarbonFootprintWidgetDeactivatedBinding deactivatedBinding;

  public final PartLoadingErrorPartialBinding errorBinding;

  private CarbonFootprintWidgetBinding(LinearLayout rootView,
      CarbonFootprintWidgetActivatedBinding activatedBinding,
      CarbonFootprintWidgetDeactivatedBinding deactivatedBinding,
      PartLoadingErrorPartialBinding errorBinding) {
    this.rootView = rootView;
    this.activatedBinding = activatedBinding;
    this.deactivatedBinding = deactivatedBinding;
    this.errorBinding = errorBinding;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CarbonFootprintWidgetBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362430;
      View activatedBinding = ViewBindings.findChildViewById(rootView, id);
      if (activatedBinding == null) {
        break missingId;
      }
      // The child bind runs before the next lookup; if the included layout lacks one of its own
      // views, its NullPointerException propagates from here and the remaining parts are never
      // looked up.
      CarbonFootprintWidgetActivatedBinding binding_activatedBinding = CarbonFootprintWidgetActivatedBinding.bind(activatedBinding);

      id = 2131362442;
      View deactivatedBinding = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedBinding == null) {
        break missingId;
      }
      CarbonFootprintWidgetDeactivatedBinding binding_deactivatedBinding = CarbonFootprintWidgetDeactivatedBinding.bind(deactivatedBinding);

      id = 2131362457;
      View errorBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorBinding == null) {
        break missingId;
      }
      PartLoadingErrorPartialBinding binding_errorBinding = PartLoadingErrorPartialBinding.bind(errorBinding);

      // Casting the root to LinearLayout happens only after all three children were bound, so a
      // wrong root type surfaces last.
      return new CarbonFootprintWidgetBinding((LinearLayout) rootView, binding_activatedBinding,
          binding_deactivatedBinding, binding_errorBinding);
    }
    // Reached only when one of the three included roots is itself absent; id then holds that
    // include's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(16836).concat(missingId));
  }
}
