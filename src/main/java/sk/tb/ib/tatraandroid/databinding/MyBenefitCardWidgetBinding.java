/*
 * Binds a card layout whose root is a ConstraintLayout by finding a divider, a nested status
 * section and two text views by id and keeping them in public final fields. The constructor is
 * private, so bind is the only way to build an instance. bind fails as a whole if any one view is
 * missing, so a returned binding never holds a null child.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class MyBenefitCardWidgetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final MyBenefitStatusContentBinding statusContent;

    public final TextView title;

    public final TextView subtitle;

    private MyBenefitCardWidgetBinding(ConstraintLayout rootView,
            View divider, MyBenefitStatusContentBinding statusContent,
            TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.statusContent = statusContent;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its id in id before searching. On a miss the labelled block is left with
     * id naming the absent view, and that view's resource name is appended to the exception
     * message. The final cast to ConstraintLayout throws ClassCastException if the root is of
     * another type.
     */
    public static MyBenefitCardWidgetBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            id = 2131362935;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131364244;
            View statusContent = ViewBindings.findChildViewById(rootView, id);
            if (statusContent == null) {
                break missingId;
            }
            // The nested section is bound at once, so a view missing inside it throws from
            // MyBenefitStatusContentBinding.bind before title and subtitle are looked up.
            MyBenefitStatusContentBinding binding_statusContent = MyBenefitStatusContentBinding.bind(statusContent);

            id = 2131364248;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131364254;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new MyBenefitCardWidgetBinding((ConstraintLayout) rootView, divider,
                    binding_statusContent, title, subtitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.get(47701).concat(resourceName));
    }
}
