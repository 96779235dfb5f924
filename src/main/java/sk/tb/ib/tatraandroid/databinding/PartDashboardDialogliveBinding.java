/*
 * Binds a ConstraintLayout holding a guideline, an icon and a title, finding each child by id.
 * bind either returns a binding with every child present or throws a NullPointerException naming
 * the missing one.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class PartDashboardDialogliveBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline guideline;

    public final ImageView icon;

    public final TextView title;

    public final ConstraintLayout contentLayout;

    private PartDashboardDialogliveBinding(ConstraintLayout rootView,
            Guideline guideline, ImageView icon, TextView title,
            ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.icon = icon;
        this.title = title;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each id is stored before its lookup, so after a break out of the labelled block the
     * exception names the view that was absent.
     */
    public static PartDashboardDialogliveBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            id = 2131362493;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131362800;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131362801;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // contentLayout needs no lookup because it is the root itself, so getRoot() and
            // contentLayout return the same object. Both casts throw ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new PartDashboardDialogliveBinding((ConstraintLayout) rootView, guideline, icon,
                    title, contentLayout);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.get(33454).concat(resourceName));
    }
}
