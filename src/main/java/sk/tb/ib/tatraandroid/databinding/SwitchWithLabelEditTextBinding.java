/*
 * View binding for a compound view whose root is itself a SwitchWithLabelEditText, with a
 * LabelEditText, a FrameLayout and a TatraSwitch beneath it. bind fetches the three children by id
 * in that order and stops at the first missing one. It then throws a NullPointerException whose
 * message ends with that id's resource name. getRoot returns the root with its custom type rather
 * than as a plain View.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class SwitchWithLabelEditTextBinding implements androidx.viewbinding.ViewBinding {

    private SwitchWithLabelEditTextBinding(@androidx.annotation.NonNull sk.tb.ib.tatraandroid.view.label_edit.SwitchWithLabelEditText rootView
        , @androidx.annotation.NonNull sk.tb.ib.tatraandroid.view.label_edit.LabelEditText labelEditText
        , @androidx.annotation.NonNull android.widget.FrameLayout frameLayout
        , @androidx.annotation.NonNull sk.tb.ib.tatraandroid.view.edit.TatraSwitch switchView
         ) {
      this.rootView = rootView;
      this.labelEditText = labelEditText;
      this.frameLayout = frameLayout;
      this.switchView = switchView;
    }

    private final sk.tb.ib.tatraandroid.view.label_edit.SwitchWithLabelEditText rootView;

    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText labelEditText;
    @androidx.annotation.NonNull

    public final android.widget.FrameLayout frameLayout;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.view.edit.TatraSwitch switchView;

    @androidx.annotation.NonNull
    public static SwitchWithLabelEditTextBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // labelEditText is checked first, then frameLayout, then switchView; if only the switch is
        // absent, id is left at the third value and the error names that resource.
        missingId: {
            id = 2131362998;
            sk.tb.ib.tatraandroid.view.label_edit.LabelEditText labelEditText = ViewBindings.findChildViewById(rootView, id);
            if (labelEditText == null) {
                break missingId;
            }

            id = 2131362999;
            android.widget.FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131365422;
            sk.tb.ib.tatraandroid.view.edit.TatraSwitch switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // The root is cast, not searched, so bind must receive the SwitchWithLabelEditText
            // itself.
            return new SwitchWithLabelEditTextBinding((sk.tb.ib.tatraandroid.view.label_edit.SwitchWithLabelEditText) rootView, labelEditText
                , frameLayout, switchView);
        }
        // Reached only through a break; id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(33648).concat(missingId));
    }


    @androidx.annotation.NonNull
    @Override
    public sk.tb.ib.tatraandroid.view.label_edit.SwitchWithLabelEditText getRoot() {
        return rootView;
    }

}
