/*
 * View binding for the debug_menu layout: a LinearLayout root with an included toolbar, an action
 * button and eleven Switch views. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and passes it to bind. bind looks up each child by id in a fixed order and
 * binds the toolbar through PartToolbarActivityBinding.bind. It returns a binding only when all
 * thirteen lookups succeed, and otherwise throws with the resource name of the first id it cannot
 * find.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class DebugMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Binding for the included toolbar, built from the view with id toolbarRoot rather than kept as
   * a plain view.
   */
  @NonNull
  public final PartToolbarActivityBinding toolbarBinding;

  /**
   * Found under the id debugActionButton, not actionButton.
   */
  @NonNull
  public final Button actionButton;

  /**
   * switch1 to switch11 are each found by the id of the same name.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final Switch switch5;

  @NonNull
  public final Switch switch6;

  @NonNull
  public final Switch switch7;

  @NonNull
  public final Switch switch8;

  @NonNull
  public final Switch switch9;

  @NonNull
  public final Switch switch10;

  @NonNull
  public final Switch switch11;

  private DebugMenuBinding(@NonNull LinearLayout root, @NonNull PartToolbarActivityBinding toolbarBinding,
      @NonNull Button actionButton, @NonNull Switch switch1, @NonNull Switch switch2,
      @NonNull Switch switch3, @NonNull Switch switch4, @NonNull Switch switch5,
      @NonNull Switch switch6, @NonNull Switch switch7, @NonNull Switch switch8,
      @NonNull Switch switch9, @NonNull Switch switch10, @NonNull Switch switch11) {
    this.root = root;
    this.toolbarBinding = toolbarBinding;
    this.actionButton = actionButton;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.switch7 = switch7;
    this.switch8 = switch8;
    this.switch9 = switch9;
    this.switch10 = switch10;
    this.switch11 = switch11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the new root, not the parent; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugMenuBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which goes into the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the exception names the first,
      // starting with toolbarRoot.
      id = R.id.toolbarRoot;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception from the toolbar's own
      // bind surfaces before any switch is checked.
      PartToolbarActivityBinding toolbarBinding = PartToolbarActivityBinding.bind(toolbarRoot);

      id = R.id.debugActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      Switch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      Switch switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch5;
      Switch switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.switch6;
      Switch switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.switch7;
      Switch switch7 = ViewBindings.findChildViewById(rootView, id);
      if (switch7 == null) {
        break missingId;
      }

      id = R.id.switch8;
      Switch switch8 = ViewBindings.findChildViewById(rootView, id);
      if (switch8 == null) {
        break missingId;
      }

      id = R.id.switch9;
      Switch switch9 = ViewBindings.findChildViewById(rootView, id);
      if (switch9 == null) {
        break missingId;
      }

      id = R.id.switch10;
      Switch switch10 = ViewBindings.findChildViewById(rootView, id);
      if (switch10 == null) {
        break missingId;
      }

      id = R.id.switch11;
      Switch switch11 = ViewBindings.findChildViewById(rootView, id);
      if (switch11 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; casting rootView to LinearLayout throws
      // ClassCastException for any other root type.
      return new DebugMenuBinding((LinearLayout) rootView, toolbarBinding, actionButton, switch1,
          switch2, switch3, switch4, switch5, switch6, switch7, switch8, switch9, switch10,
          switch11);
    }
    // id still holds the last id tried, which is the missing one; for example a missing switch7
    // reports the name of R.id.switch7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(6202).concat(missingId));
  }
}
