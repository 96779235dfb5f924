/*
 * Binds a plain view-binding layout. It looks up a toolbar include, a title, a body text and two
 * buttons by id and keeps them in final fields. inflate creates the layout, attaches it to the
 * parent if asked, and then calls bind. bind checks each required child in a fixed order and stops
 * at the first one that is missing. getRoot returns the ConstraintLayout the lookups started from.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class ActivityMyBenefitDocumentBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton firstButton;

    public final TextView bodyText;

    public final AppCompatButton secondButton;

    public final PartToolbarActivityBinding toolbarBinding;

    public final TextView titleText;

    private ActivityMyBenefitDocumentBinding(ConstraintLayout root,
            PartToolbarActivityBinding toolbarBinding, AppCompatButton firstButton,
            TextView bodyText, AppCompatButton secondButton, TextView titleText) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.firstButton = firstButton;
        this.bodyText = bodyText;
        this.secondButton = secondButton;
        this.titleText = titleText;
    }

    /**
     * rootView must be the ConstraintLayout root, since it is cast without a check at the end. The
     * lookups are nested so that, on failure, id still names the first view not found. For
     * example, if the toolbar and first button exist but the body text does not, the exception
     * names the body text's resource.
     */
    public static ActivityMyBenefitDocumentBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id = 2131362026;
        View toolbarBinding = ViewBindings.findChildViewById(rootView, 2131362026);
        if (toolbarBinding != null) {
            // The toolbar is an include, so it is wrapped in its own binding rather than stored as
            // a raw View.
            PartToolbarActivityBinding binding_toolbarBinding = PartToolbarActivityBinding.bind(toolbarBinding);
            id = 2131362045;
            AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362045);
            if (firstButton != null) {
                id = 2131362880;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, 2131362880);
                if (bodyText != null) {
                    id = 2131362925;
                    AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362925);
                    if (secondButton != null) {
                        // The title is looked up with an id from androidx.core's R class, not from
                        // this app's own ids.
                        id = R.id.title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (titleText != null) {
                            return new ActivityMyBenefitDocumentBinding((ConstraintLayout)rootView,
                                    binding_toolbarBinding, firstButton, bodyText, secondButton, titleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.lookup(24909).concat(resourceName));
    }

    public static ActivityMyBenefitDocumentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not taken from any parent and the view
        // is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMyBenefitDocumentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so bind always receives the new
        // root and not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558471, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
