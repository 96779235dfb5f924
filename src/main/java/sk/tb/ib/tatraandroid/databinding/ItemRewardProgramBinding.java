/*
 * Finds six required children of a ConstraintLayout item root and keeps them in final fields next
 * to the root: icon, subtitle, divider, image, container and title. inflate builds the view tree,
 * optionally attaches it and delegates to bind. bind checks the children one after another and
 * throws on the first that cannot be found, naming its resource.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

import strings.NativeReporter;

public final class ItemRewardProgramBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView icon;
    public final TextView subtitle;
    public final View divider;
    public final ImageView image;
    public final LinearLayout container;
    public final TextView title;

    /**
     * Private, so the only way to get an instance is through bind, after all six lookups have
     * returned non-null views.
     */
    private ItemRewardProgramBinding(ConstraintLayout rootView, ImageView icon, TextView subtitle, View divider, ImageView image, LinearLayout container, TextView title) {
        this.rootView = rootView;

        this.icon = icon;
        this.subtitle = subtitle;
        this.divider = divider;
        this.image = image;
        this.container = container;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups are nested, so none runs after a failure. id is updated just before each search,
     * so it always identifies the view that failed. For example, a missing subtitle leaves id at
     * the subtitle's value rather than the icon's. rootView must be a ConstraintLayout for the
     * final cast.
     */
    public static ItemRewardProgramBinding bind(View rootView) {
        int id;
        id = 2131362099;

        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = 2131362880;

            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = 2131362935;

                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.image;

                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = 2131364586;

                        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                        if (container != null) {
                            id = androidx.core.R.id.title;

                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new ItemRewardProgramBinding((ConstraintLayout) rootView, icon, subtitle, divider, image, container, title);
                            }
                        }
                    }
                }
            }
        }

        // a required child view is missing; id holds the one not found
        throw new NullPointerException(NativeReporter.a(44733).concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemRewardProgramBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resource;
        resource = 2131559072;

        // The view is inflated unattached but with parent's layout parameters. The addView below
        // attaches it only on request, and then parent must not be null.
        View view = inflater.inflate(resource, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attachment, so a missing child throws even though the view may
        // already have been added to parent.
        return bind(view);
    }
}
