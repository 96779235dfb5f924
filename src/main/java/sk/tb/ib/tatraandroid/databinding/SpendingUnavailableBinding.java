/*
 * View binding for a LinearLayout root that holds a single TextView. bind looks the text view up
 * by id and returns a binding with both views when it is found; otherwise it throws a
 * NullPointerException carrying the resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class SpendingUnavailableBinding implements androidx.viewbinding.ViewBinding {

    private SpendingUnavailableBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView
        , @androidx.annotation.NonNull android.widget.TextView textView
         ) {
      this.rootLayout = rootView;
      this.textView = textView;
    }

    private final android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull

    public final android.widget.TextView textView;

    @androidx.annotation.NonNull
    public static SpendingUnavailableBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // With only one lookup, the labeled block still routes a failure to the throw below.
        missingId: {
            id = 2131363086;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type fails with a
            // ClassCastException.
            return new SpendingUnavailableBinding((android.widget.LinearLayout) rootView, textView
                );
        }
        // id still holds the text view's id here, the only one looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(43762).concat(missingId));
    }


    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

}
