/*
 * Plain view binding for one layout: it inflates the layout and looks up nine child views by id,
 * exposing them as final fields. Every inflate path ends in bind, which either finds all nine
 * views and builds the object or throws with the resource name of the first id it could not find.
 * It keeps no dirty state and does no rebinding; the fields stay fixed for the life of the
 * instance.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.CopyTextView;

import strings.NativeReporter;

public final class ActivityStatementsDetailBinding implements ViewBinding {

    /**
     * The inflated root; bind casts the root view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView dateText;

    /**
     * findChildViewById is generic, so the result takes the type of the local it is assigned to; a
     * layout view of another class fails at bind time with a ClassCastException.
     */
    @NonNull
    public final CopyTextView referenceText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final CopyTextView descriptionText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final CopyTextView detailText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Private, so instances come only from bind, which passes only views it actually found.
     */
    private ActivityStatementsDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView dateText, @NonNull CopyTextView referenceText,
            @NonNull TextView amountText, @NonNull TextView balanceText,
            @NonNull TextView currencyText, @NonNull CopyTextView descriptionText,
            @NonNull TextView noteText, @NonNull CopyTextView detailText,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.currencyText = currencyText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStatementsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes that depend on a container are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStatementsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while false keeps the inflater from attaching;
        // attaching is done by hand below. When attachToParent is true, parent must be non-null
        // because it is dereferenced.
        View root = inflater.inflate(2131558522, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStatementsDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump to the single error path below; id is set
        // before each lookup, so after a break it holds the id that failed.
        missingId: {
            id = 2131361865;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362039;
            CopyTextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }

            id = 2131362042;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = 2131362874;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = 2131362875;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = 2131363501;
            CopyTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131363816;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131364440;
            CopyTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131364442;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new ActivityStatementsDetailBinding((LinearLayout) rootView, dateText,
                    referenceText, amountText, balanceText, currencyText, descriptionText, noteText,
                    detailText, contentLayout);
        }
        // getResourceName turns the numeric id into its resource name, which is appended to a
        // fixed message; the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.get(60229).concat(missingId));
    }
}
