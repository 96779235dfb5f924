/*
 * Binds a ChargesItem view to its two platform text children, text1 and text2. bind looks them up
 * by android.R ids in order and returns a holder whose fields never change, or throws a
 * NullPointerException naming the first missing id. The root is cast to ChargesItem only after
 * both children are found, so another view type fails there with ClassCastException.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.ChargesItem;

import strings.NativeReporter;

public final class ItemChargesBinding implements ViewBinding {
    private final ChargesItem rootView;

    public final TextView text1View;

    public final TextView text2View;

    private ItemChargesBinding(ChargesItem rootView, TextView text1View,
                               TextView text2View) {
        this.rootView = rootView;
        this.text1View = text1View;
        this.text2View = text2View;
    }

    @Override
    public ChargesItem getRoot() {
        return rootView;
    }

    public static ItemChargesBinding bind(View view) {
        // Leaves the block with the id of the first view that is missing
        int id;
        missingId: {
            id = android.R.id.text1;
            TextView text1View = ViewBindings.findChildViewById(view, id);
            if (text1View == null) {
                break missingId;
            }

            id = android.R.id.text2;
            TextView text2View = ViewBindings.findChildViewById(view, id);
            if (text2View == null) {
                break missingId;
            }

            // The cast comes last, so a missing child is reported before a wrong root type would
            // be.
            return new ItemChargesBinding((ChargesItem) view, text1View, text2View);
        }
        // For these framework ids getResourceName yields the android:id/text1 or android:id/text2
        // form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.getString(52809).concat(missingId));
    }
}
